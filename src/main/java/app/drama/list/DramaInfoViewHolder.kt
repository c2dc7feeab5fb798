/*
 * Caches the cover image, title, status text and tag icon views from a DramaInfoBinding, so
 * binders reach them directly.
 */
package app.drama.list

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.sysaro.rapid.drama.show.databinding.DramaInfoBinding

class DramaInfoViewHolder(binding: DramaInfoBinding) : RecyclerView.ViewHolder(binding.root)  {
    val coverView : AppCompatImageView = binding.image
    val titleView: AppCompatTextView = binding.title
    val statusView : AppCompatTextView = binding.status
    val tagIconView : AppCompatImageView = binding.tag
}
