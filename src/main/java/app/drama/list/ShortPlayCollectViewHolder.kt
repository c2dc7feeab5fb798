/*
 * Keeps the cover, title, status and collect icon views of one DramaInfoBinding row, so an adapter
 * can fill them without looking them up again on each bind.
 */
package app.drama.list

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.DramaInfoBinding

class ShortPlayCollectViewHolder(binding: DramaInfoBinding) : RecyclerView.ViewHolder(binding.b) {
    val coverImage: AppCompatImageView = binding.c
    val title: AppCompatTextView = binding.f
    val status: AppCompatTextView = binding.d
    val collectIcon: AppCompatImageView = binding.e
}
