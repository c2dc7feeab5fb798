/*
 * Holds the cover, title, detail and episode views of one history card.
 */
package app.drama.list

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.ItemCardBinding

class HistoryViewHolder(binding: ItemCardBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    /**
     * The casts run at construction, so if the layout changes these views' types, holder creation
     * fails with ClassCastException.
     */
    val coverImage = binding.view1 as AppCompatImageView
    val titleText = binding.view4 as AppCompatTextView
    val detailText = binding.view2 as AppCompatTextView
    val episodeText = binding.view3 as AppCompatTextView
}
