/*
 * Holds an AdBodyBinding and exposes its flowTag view for tag text.
 */
package app.drama.list

import androidx.recyclerview.widget.RecyclerView

import com.sysaro.rapid.drama.show.databinding.AdBodyBinding

class TagViewHolder(binding: AdBodyBinding) : RecyclerView.ViewHolder(binding.root){
    val tagView = binding.flowTag
}
