package app.drama.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.CollectItemBinding

/** Holds the cover, title, detail and heart views of one favourites row. */
class CollectViewHolder(binding: CollectItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val coverImage: ImageView = binding.coverImage
    val titleText: TextView = binding.titleText
    val detailText: TextView = binding.detailText
    val collectText: View = binding.collectText
}
