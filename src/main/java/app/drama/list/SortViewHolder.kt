/*
 * Keeps the name text, the selection light icon and the fire icon of one SortItemBinding row, so
 * SortAdapter can restyle them on both full and partial binds.
 */
package app.drama.list

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.SortItemBinding

class SortViewHolder(binding: SortItemBinding) : RecyclerView.ViewHolder(binding.b) {
    val name: AppCompatTextView = binding.d
    val lightIcon: AppCompatImageView = binding.e as AppCompatImageView
    val fireIcon: AppCompatImageView = binding.c
}
