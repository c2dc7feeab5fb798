/*
 * Holds the cover, title, status and tag views of one DramaInfoBinding row, so PlayListAdapter can
 * bind a ShortPlay without looking the views up again.
 */
package app.drama.list

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.DramaInfoBinding

class ShortPlayTagViewHolder(binding: DramaInfoBinding) : RecyclerView.ViewHolder(binding.b) {

    val coverImage: AppCompatImageView = binding.c
    val title: AppCompatTextView = binding.f
    val status: AppCompatTextView = binding.d
    val tagImage:AppCompatImageView=binding.e

}
