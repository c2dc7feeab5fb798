/*
 * Lists SortData entries as tags: the title comes from a string resource, and the hot icon appears
 * only for id -2. Callers fill items and notify the adapter themselves. Clicks reach the shared
 * listener with the constant 5. Rows are inflated by hand, and each required child is checked
 * before the binding is built.
 */
package app.drama.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.databinding.HotTagItemBinding
import app.ui.callbacks.ListenerAction
import com.sysaro.rapid.drama.show.data.SortData

class HotTagAdapter(
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<SortData> = ArrayList()
    var listener: ((Any?, Any?) -> Any?)? = null

    /**
     * Counts the caller-filled items list directly, so the row count changes only after callers
     * add or remove entries and notify.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as HotTagViewHolder
        val item = items[position]

        itemHolder.apply {
            name.text = ContextCompat.getString(context, item.title)
            // Setting isVisible to false makes the icon GONE, so for any id other than -2 (for
            // example -3) it takes no space.
            hotIcon.isVisible = item.id == -2L
            // The listener captures this bind's item and position, and it reads listener only
            // when the row is tapped.
            itemView.setOnClickListener(ItemClickListener(position, 5, this@HotTagAdapter, item))
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.hot_tag_item, parent, false)
        // The ID is updated before each lookup, so the exception names whichever required child
        // was missing first; the root must be a ConstraintLayout for the cast to succeed.
        var missingId = R.id.hot
        val hotView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.hot) as AppCompatImageView?
        if (hotView != null) {
            missingId = R.id.name
            val nameView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name) as AppCompatTextView?
            if (nameView != null) {
                val binding = HotTagItemBinding(view as ConstraintLayout, hotView, nameView, 1)
                return HotTagViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

}
