/*
 * Exposes the name text and selection mark of one language row to the adapter.
 */
package app.drama.list

import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.LanguageItemBinding

class LanguageViewHolder(binding: LanguageItemBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    val icSelect = binding.icSelect
    val tvName = binding.tvName
}
