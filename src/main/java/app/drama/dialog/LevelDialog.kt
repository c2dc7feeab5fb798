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
    val activity: MainActivity

    init {
        this.activity = mContext
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    var level: Int = 0
    lateinit var bing: DialogLevelBinding
    var listener: ActivityCallback? = null
    fun updateLevel(level: Int) {
        this.level = level
        bing.g.setImageResource(if (level >= 1) R.drawable.icon_bt_enable else R.drawable.icon_bt_disable)
        bing.h.setImageResource(if (level >= 2) R.drawable.icon_bt_enable else R.drawable.icon_bt_disable)
        bing.i.setImageResource(if (level >= 3) R.drawable.icon_bt_enable else R.drawable.icon_bt_disable)
        bing.j.setImageResource(if (level >= 4) R.drawable.icon_bt_enable else R.drawable.icon_bt_disable)
        bing.k.setImageResource(if (level >= 5) R.drawable.icon_bt_enable else R.drawable.icon_bt_disable)
        if (level == 0) {
            bing.p.setVisibility(View.GONE)
            bing.d.setVisibility(View.GONE)
            bing.l.setText(ContextCompat.getString(activity,R.string.get_vip))
            bing.b.setText(ContextCompat.getString(activity,R.string.allow_and_access_limit))
            bing.b.setTextColor(ContextCompat.getColor(activity,R.color.light_theme_color))
            bing.e.setBackgroundResource(R.drawable.permission_bg_vip0)
            bing.b.setTypeface(ResourcesCompat.getFont(activity,R.font.roboto_medium))
        } else if (level <= 4 && level > 0) {
            bing.p.setVisibility(View.VISIBLE)
            bing.d.setVisibility(View.VISIBLE)
            bing.p.setText(ContextCompat.getString(activity,R.string.vip_level))
            bing.l.setText(ContextCompat.getString(activity,R.string.upgrade_your_book_to_view_premium_drama))
            bing.b.setText(ContextCompat.getString(activity,R.string.allow_premium_drama_access))
            bing.d.setBackgroundResource(R.drawable.permission_bg_limit)
            bing.b.setTextColor(ContextCompat.getColor(activity,R.color.white))
            bing.e.setBackgroundResource(R.drawable.permission_bg_vip)
            bing.b.setTypeface(ResourcesCompat.getFont(activity,R.font.inter_semi_bold))
        } else {
            bing.p.setVisibility(View.VISIBLE)
            bing.d.setVisibility(View.VISIBLE)
            bing.p.setText(ContextCompat.getString(activity,R.string.top_vip))
            bing.l.setText(ContextCompat.getString(activity,R.string.upgrade_your_book_to_view_top_drama))
            bing.b.setText(ContextCompat.getString(activity,R.string.allow_top_drama_access))
            bing.d.setBackgroundResource(R.drawable.permission_bg_limit_v6)
            bing.b.setTextColor(ContextCompat.getColor(activity,R.color.white))
            bing.e.setBackgroundResource(R.drawable.permission_bg_vip)
            bing.b.setTypeface(ResourcesCompat.getFont(activity,R.font.inter_semi_bold))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bing = DialogLevelBinding.inflate(layoutInflater)
        setContentView(bing.root)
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
        updateLevel(0)
        level = 0
        bing.g.setOnClickListener(DialogActionListener(this, 0))
        bing.h.setOnClickListener(DialogActionListener(this, 1))
        bing.i.setOnClickListener(DialogActionListener(this, 2))
        bing.j.setOnClickListener(DialogActionListener(this, 3))
        bing.k.setOnClickListener(DialogActionListener(this, 4))
        bing.e.setOnClickListener(DialogActionListener(this, 5))
        bing.c.setOnClickListener(DialogActionListener(this, 6))
    }
}
