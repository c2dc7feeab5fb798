package app.drama.list

import androidx.recyclerview.widget.RecyclerView
import ads.core.FooterBinding

class FooterViewHolder(val binding: FooterBinding) : RecyclerView.ViewHolder(binding.root)
