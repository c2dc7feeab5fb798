/*
 * Holds the nested RecyclerView that shows one page of episode cells.
 */
package app.drama.list

import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.EpisodeListBinding

class EpisodeListViewHolder(binding: EpisodeListBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    val episodeList: RecyclerView = binding.rcyEpisode
}
