/*
 * Shows a fullscreen dialog in MainActivity that the back key and outside touches cannot dismiss.
 * It displays five level icons and a block of texts and backgrounds that updateLevel switches
 * between three states: level 0, levels 1 to 4, and anything else. onCreate inflates the binding,
 * stretches the window to fill the screen, starts at level 0 and attaches a DialogActionListener
 * with codes 0 to 6 to seven views. updateLevel touches binding, so it can run only after
 * onCreate.
 */
package app.drama.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.callbacks.ActivityCallback
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.ui.activity.MainActivity
import com.sysaro.rapid.drama.show.databinding.DialogLevelBinding

class LevelDialog(mContext: MainActivity) : Dialog(mContext, R.style.FullscreenDialogTheme) {
    /**
     * Used for every string, colour and font lookup in updateLevel.
     */
    val activity: MainActivity

    init {
        this.activity = mContext
        // With both flags false, neither back presses nor outside touches close the dialog, so
        // only code can dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Holds the value last given to updateLevel; onCreate resets it to 0.
     */
    var level: Int = 0
    lateinit var binding: DialogLevelBinding
    var listener: ActivityCallback? = null
    /**
     * Icons g to k are enabled when level is at least 1 to 5 respectively. For example, level 3
     * enables g, h and i and disables j and k. Any value above 4, and also any negative value,
     * falls into the last branch.
     */
    fun updateLevel(level: Int) {
        this.level = level
        binding.g.setImageResource(if (level >= 1) R.drawable.icon_bt_enable else R.drawable.icon_bt_disable)
        binding.h.setImageResource(if (level >= 2) R.drawable.icon_bt_enable else R.drawable.icon_bt_disable)
        binding.i.setImageResource(if (level >= 3) R.drawable.icon_bt_enable else R.drawable.icon_bt_disable)
        binding.j.setImageResource(if (level >= 4) R.drawable.icon_bt_enable else R.drawable.icon_bt_disable)
        binding.k.setImageResource(if (level >= 5) R.drawable.icon_bt_enable else R.drawable.icon_bt_disable)
        // In the level-0 state p and d are hidden, so only l, b and e are restyled.
        if (level == 0) {
            binding.p.setVisibility(View.GONE)
            binding.d.setVisibility(View.GONE)
            binding.l.setText(ContextCompat.getString(activity,R.string.get_vip))
            binding.b.setText(ContextCompat.getString(activity,R.string.allow_and_access_limit))
            binding.b.setTextColor(ContextCompat.getColor(activity,R.color.light_theme_color))
            binding.e.setBackgroundResource(R.drawable.permission_bg_vip0)
            binding.b.setTypeface(ResourcesCompat.getFont(activity,R.font.roboto_medium))
        } else if (level <= 4 && level > 0) {
            binding.p.setVisibility(View.VISIBLE)
            binding.d.setVisibility(View.VISIBLE)
            binding.p.setText(ContextCompat.getString(activity,R.string.vip_level))
            binding.l.setText(ContextCompat.getString(activity,R.string.upgrade_your_book_to_view_premium_drama))
            binding.b.setText(ContextCompat.getString(activity,R.string.allow_premium_drama_access))
            binding.d.setBackgroundResource(R.drawable.permission_bg_limit)
            binding.b.setTextColor(ContextCompat.getColor(activity,R.color.white))
            binding.e.setBackgroundResource(R.drawable.permission_bg_vip)
            binding.b.setTypeface(ResourcesCompat.getFont(activity,R.font.inter_semi_bold))
        } else {
            binding.p.setVisibility(View.VISIBLE)
            binding.d.setVisibility(View.VISIBLE)
            binding.p.setText(ContextCompat.getString(activity,R.string.top_vip))
            binding.l.setText(ContextCompat.getString(activity,R.string.upgrade_your_book_to_view_top_drama))
            binding.b.setText(ContextCompat.getString(activity,R.string.allow_top_drama_access))
            binding.d.setBackgroundResource(R.drawable.permission_bg_limit_v6)
            binding.b.setTextColor(ContextCompat.getColor(activity,R.color.white))
            binding.e.setBackgroundResource(R.drawable.permission_bg_vip)
            binding.b.setTypeface(ResourcesCompat.getFont(activity,R.font.inter_semi_bold))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both dimensions are set to MATCH_PARENT, so the dialog fills the screen whatever size
        // the theme gives the window.
        val window = window
        if (window != null) {
            val windowParams = window.attributes

            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.MATCH_PARENT
            windowParams.width = width
            windowParams.height = height
            windowParams.gravity = Gravity.CENTER
            window.attributes = windowParams
        }
        // Must follow inflation, because updateLevel writes into binding.
        updateLevel(0)
        level = 0
        // Icons g to k get codes 0 to 4 in order, and e and c get codes 5 and 6. Each listener
        // receives this dialog together with its code.
        binding.g.setOnClickListener(DialogActionListener(this, 0))
        binding.h.setOnClickListener(DialogActionListener(this, 1))
        binding.i.setOnClickListener(DialogActionListener(this, 2))
        binding.j.setOnClickListener(DialogActionListener(this, 3))
        binding.k.setOnClickListener(DialogActionListener(this, 4))
        binding.e.setOnClickListener(DialogActionListener(this, 5))
        binding.c.setOnClickListener(DialogActionListener(this, 6))
    }
}
