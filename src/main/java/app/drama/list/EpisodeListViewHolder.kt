package app.drama.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.EpisodeListBinding

class EpisodeListViewHolder(binding: EpisodeListBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    val episodeList: RecyclerView = binding.rcyEpisode
}
