/*
 * Shows a dialog that cannot be cancelled and that lists a fixed set of sort categories in a
 * two-column grid. onCreate inflates the content and looks up the image view and then the recycler
 * view. It wraps both in the binding, stretches the window and fills a HotTagAdapter with
 * seventeen SortData entries. If either lookup fails, it throws before any content is set and
 * names the id that was not found.
 */
package app.drama.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.SortData
import com.sysaro.rapid.drama.show.databinding.EpisodeIndexItemBinding
import app.drama.list.HotTagAdapter
import app.drama.player.PlayPanelAction

class DialogHolderAlt(val mContext: Context) : Dialog(mContext, R.style.Dialog_BottomShow) {
    /**
     * Assigned only after both child lookups in onCreate succeed; as a lateinit property, reading
     * it before then throws.
     */
    lateinit var binding: EpisodeIndexItemBinding
    var callback: PlayPanelAction? = null
    init {
        // Back presses and outside touches are both ignored, so the click listener set on the
        // image view in onCreate is the only path to dismiss().
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super<Dialog>.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_category, null, false)
        // Id of the child looked up last, reported if it is missing
        var missingId = R.id.iv_close
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_close)
        if (imageView != null) {
            missingId = R.id.rv_category
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_category)
            if (recyclerView != null) {
                val layout = view as ConstraintLayout
                binding = EpisodeIndexItemBinding(layout, imageView, recyclerView, 1)
                setContentView(layout)
                // The attributes are read, changed and assigned back so that the new width, height
                // and gravity reach the window; the safe call skips all of this when window is
                // null.
                window?.apply {
                    attributes = attributes.apply {
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        height = WindowManager.LayoutParams.MATCH_PARENT
                        gravity = Gravity.CENTER
                    }
                }
                (binding.recyclerView as RecyclerView).layoutManager = GridLayoutManager(mContext, 2)
                val mAdapter = HotTagAdapter(mContext)
                (binding.recyclerView as RecyclerView).adapter = mAdapter
                // Entries go in display order, keyed -3 to -1 and then 1 to 14 with no 0; only the
                // first entry is created with its third argument true, and the other sixteen get
                // false.
                val list = mutableListOf<SortData>()
                    .apply {
                        add(SortData(-3, R.string.typeStr, true))
                        add(SortData(-2, R.string.areaStr, false))
                        add(SortData(-1, R.string.beliefs, false))
                        add(SortData(1, R.string.yearStr, false))
                        add(SortData(2, R.string.actor, false))
                        add(SortData(3, R.string.subtitleLanguage, false))
                        add(SortData(4, R.string.lang, false))
                        add(SortData(5, R.string.BE, false))
                        add(SortData(6, R.string.bh, false))
                        add(SortData(7, R.string.re, false))
                        add(SortData(8, R.string.component, false))
                        add(SortData(9, R.string.revenge, false))
                        add(SortData(10, R.string.confidenceStr, false))
                        add(SortData(11, R.string.golden, false))
                        add(SortData(12, R.string.defenceStr, false))
                        add(SortData(13, R.string.dark, false))
                        add(SortData(14, R.string.outputStr, false))
                    }
                // The adapter's list is cleared and refilled in place rather than replaced, and
                // notifyDataSetChanged then makes the grid rebind all seventeen entries.
                val items = mAdapter.items
                items.clear()
                items.addAll(list)
                mAdapter.notifyDataSetChanged()
                // A picked category closes the dialog and selects that sort on the home tab.
                mAdapter.listener = { _, data ->
                    dismiss()
                    callback?.invoke(data)
                }
                (binding.imageView as AppCompatImageView).setOnClickListener {
                    dismiss()
                }
                return
            }
        }
        // Reached only when a lookup returned null; missingId then holds that lookup's id, e.g.
        // the recycler view id when the image view was found but the grid was not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
