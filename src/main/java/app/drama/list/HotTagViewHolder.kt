/*
 * Keeps the name text and hot icon of one HotTagItemBinding row for HotTagAdapter to bind.
 */
package app.drama.list

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.HotTagItemBinding

class HotTagViewHolder(binding: HotTagItemBinding):RecyclerView.ViewHolder(binding.b) {

    val name: AppCompatTextView = binding.d
    val hotIcon: AppCompatImageView = binding.c

}
