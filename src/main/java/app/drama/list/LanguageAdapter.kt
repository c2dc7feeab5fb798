/*
 * Lists languages by name with a selection mark, and supports a light rebind that refreshes only
 * the mark. A full bind sets the name, the mark and the click listener. When the adapter is
 * notified with payload 1, the payload overload updates only the mark. Any other payload, or none,
 * falls back to a full bind.
 */
package app.drama.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.LanguageItemBinding
import app.ui.callbacks.ListenerAction
import com.sysaro.rapid.drama.show.data.LanguageData

class LanguageAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<LanguageData>()

    var selectListener: ListenerAction? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LanguageItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(com.sysaro.rapid.drama.show.R.layout.language_item, parent, false)
        )
        return LanguageViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as LanguageViewHolder
        val item = items[position]
        holder.tvName.text = item.name
        holder.icSelect.isSelected = item.selected

        // The listener captures position at bind time, and a payload-1 update leaves it as is;
        // only a full bind replaces it.
        holder.itemView.setOnClickListener(ItemClickListener(position, 1, this, item))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val holder = holder as LanguageViewHolder
        if (payloads.isEmpty()) {
            // The base implementation forwards to the two-argument onBindViewHolder, which gives a
            // full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == 1) {
            // Only the first payload is checked, so a call to notifyItemChanged(position, 1) takes
            // this branch.
            holder.icSelect.isSelected = items[position].selected
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
