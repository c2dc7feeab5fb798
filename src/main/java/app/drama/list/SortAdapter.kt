/*
 * Shows SortData entries as selectable tabs. Each tab has a title from a string resource, a fire
 * icon chosen by id, and a highlighted style when check is set. Callers fill items directly and
 * notify the adapter themselves; a payload of 1 rebinds only the icon and styling. Rows are
 * inflated by hand: each required child is looked up and wrapped in a SortItemBinding. Clicks go
 * to the shared listener with the constant 4.
 */
package app.drama.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sysaro.rapid.drama.show.databinding.SortItemBinding
import app.ui.callbacks.ListenerAction
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.SortData

class SortAdapter(
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned and changed by callers; the adapter never notifies itself, so every change needs a
     * matching notify call.
     */
    val items: ArrayList<SortData> = ArrayList()
    var listener: ListenerAction? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holderViewHolder = holder as SortViewHolder

        val item = items[position]

        // Example: id -3 shows hot_icon and -2 shows the fire drawable. Any other id makes the
        // icon invisible, so it still keeps its space in the layout.
        when (item.id) {
            -3L -> {
                holderViewHolder.fireIcon.isVisible=true
                holderViewHolder.fireIcon.setImageResource(R.drawable.hot_icon)
            }
            -2L -> {
                holderViewHolder.fireIcon.isVisible=true
                holderViewHolder.fireIcon.setImageResource(R.drawable.ic_baseline_fire_24)
            }
            else -> {
                holderViewHolder.fireIcon.isInvisible=true
            }
        }
        holderViewHolder.apply {

            // item.title is a string resource ID, resolved again on each bind.
            name.text = ContextCompat.getString(context, item.title)
            // Checked rows get the light icon, red text and the bold font; unchecked rows lose the
            // icon and get gray text with the regular font. Text size is 14 either way.
            if (item.check) {
                lightIcon.isVisible = true
                name.setTextColor(ContextCompat.getColor(context, R.color.red_color))
                name.textSize = 14f
                name.typeface = ResourcesCompat.getFont(context, R.font.ali_bold)
            } else {
                lightIcon.isVisible = false
                name.textSize = 14f
                name.setTextColor(ContextCompat.getColor(context, R.color.text_gray_black))
                name.typeface = ResourcesCompat.getFont(context, R.font.ali_regular)
            }

            // The listener captures this bind's item and position and is replaced on every full
            // bind.
            holder.itemView.setOnClickListener(ItemClickListener(position, 4, this@SortAdapter, item))
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val holderViewHolder = holder as SortViewHolder
        // Empty payloads, or a first payload other than the Int 1, fall back to super, which runs
        // the full bind above. A Long 1L does not equal the Int 1, so it also takes the full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holderViewHolder, position, payloads)
        } else if (payloads[0] == 1) {
            // Payload 1 refreshes only the icon and the selection state
            when (items[position].id) {
                -3L -> {
                    holderViewHolder.fireIcon.isVisible=true
                    holderViewHolder.fireIcon.setImageResource(R.drawable.hot_icon)
                }
                -2L -> {
                    holderViewHolder.fireIcon.isVisible=true
                    holderViewHolder.fireIcon.setImageResource(R.drawable.ic_baseline_fire_24)
                }
                else -> {
                    holderViewHolder.fireIcon.isInvisible=true
                }
            }
            holderViewHolder.apply {
                if (items[position].check) {
                    lightIcon.isVisible = true
                    name.setTextColor(ContextCompat.getColor(context, R.color.red_color))
                    name.textSize = 14f
                    name.typeface = ResourcesCompat.getFont(context, R.font.ali_bold)
                } else {
                    lightIcon.isVisible = false
                    name.textSize = 14f
                    name.setTextColor(ContextCompat.getColor(context, R.color.text_gray_black))
                    name.typeface = ResourcesCompat.getFont(context, R.font.ali_regular)
                }
            }
        } else {
            super.onBindViewHolder(holderViewHolder, position, payloads)
        }
    }


   /**
    * missingId moves forward before each lookup, so when one returns null the exception names the
    * first missing child. The root must be a ConstraintLayout or the cast throws.
    */
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sort_item, parent, false)
        var missingId = R.id.fire
        val fireView = ViewBindings.findChildViewById<android.view.View>(view, R.id.fire) as AppCompatImageView?
        if (fireView != null) {
            missingId = R.id.light
            val lightView = ViewBindings.findChildViewById<android.view.View>(view, R.id.light) as AppCompatImageView?
            if (lightView != null) {
                missingId = R.id.name
                val nameView = ViewBindings.findChildViewById<android.view.View>(view, R.id.name) as AppCompatTextView?
                if (nameView != null) {
                    val binding = SortItemBinding(view as ConstraintLayout, fireView, lightView, nameView)
                    return SortViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
}
