/*
 * Shows one page of episode numbers as a grid of cells, each marked as playing, watched or locked.
 * The page's inclusive start and end come from indexData, and currentIndex names the episode being
 * played. watchedIndexes maps an episode number to 1 when it has been watched. EpisodeListAdapter
 * sets all of these before attaching a new instance to each page row.
 */
package app.drama.list

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.EpisodeCellBinding
import app.ui.callbacks.ActivityCallback
import com.sysaro.rapid.drama.show.data.EpisodeIndexData

class EpisodeIndexAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var indexData: EpisodeIndexData? = null
    var currentIndex = 0
    /**
     * Must be assigned before the first bind, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var watchedIndexes: SparseIntArray
    var listener: ActivityCallback? = null
    override fun getItemCount(): Int {
        // The range is inclusive: a start of 31 and an end of 60 give 30 cells. With no page data
        // the grid is empty.
        return if (indexData == null) 0 else indexData!!.end - indexData!!.start + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = EpisodeCellBinding.inflate(LayoutInflater.from(parent.context), parent)
        return EpisodeIndexViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val holder = holder as EpisodeIndexViewHolder
        // Cells carry absolute episode numbers: with a start of 31, position 4 is episode 35.
        // Without page data, numbering would begin at 1.
        val currentEpisode = (if (indexData != null) indexData!!.start else 1) + i
        holder.indexText.setText(currentEpisode.toString())
        val playingView = holder.playingView
        val episodeLayout = holder.episodeLayout
        val lockIcon = holder.lockIcon

        if (currentEpisode == currentIndex) {
            playingView.setVisibility(View.VISIBLE)
            lockIcon.setVisibility(View.GONE)
            episodeLayout.setBackgroundResource(com.sysaro.rapid.drama.show.R.drawable.episode_selected_bg)
        } else {
            playingView.setVisibility(View.GONE)
            // Missing keys read as 0, so an episode counts as watched only when its value is
            // exactly 1.
            if (watchedIndexes.get(currentEpisode, 0) != 1) {
                episodeLayout.setBackgroundResource(com.sysaro.rapid.drama.show.R.drawable.episode_locked_bg)
                // 当前集的下一集不显示锁图标
                if (currentEpisode == currentIndex + 1) {
                    lockIcon.setVisibility(View.GONE)
                } else {
                    lockIcon.setVisibility(View.VISIBLE)
                }
            } else {
                episodeLayout.setBackgroundResource(com.sysaro.rapid.drama.show.R.drawable.episode_watched_bg)
                lockIcon.setVisibility(View.GONE)
            }
        }
        // The listener gets the absolute episode number, not the cell position.
        episodeLayout.setOnClickListener(AdapterClickListener(this, currentEpisode, 0))
    }
}
