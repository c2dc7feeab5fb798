/*
 * Binds one inclusive range of episode numbers from EpisodeIndexData into numbered cells. Each
 * cell is styled by whether it is the current episode and by its value in watchIndexes, and each
 * gets a click listener carrying its own episode number.
 */
package app.drama.list

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.callbacks.ActivityCallback

import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.EpisodeIndexData

class EpisodeNumberAdapter(val currentEpisode : Int, val watchIndexes : SparseIntArray, val episodeData: EpisodeIndexData) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener : ActivityCallback? = null
    override fun getItemCount(): Int {
        // The range is inclusive: start 1 and end 30 give 30 cells, and position 0 shows episode
        // 1.
        return episodeData.end  - episodeData.start + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns an EpisodeViewHolder.
        val viewHolder = holder as EpisodeViewHolder
        val currentIndex = episodeData.start + position
        viewHolder.binding.apply {
            numberText.text = (currentIndex).toString()
            if (currentIndex == currentEpisode) {
                playingAnim.visibility = View.VISIBLE
                indicatorImage.visibility = View.GONE
                container.setBackgroundResource(R.drawable.episode_item_selected_bg)
            } else {
                playingAnim.visibility = View.GONE
                val watchType = watchIndexes.get(currentIndex, 0)
                // Missing keys read as 0, so only episodes stored with value 1 get the unlocked
                // background and never show the indicator.
                if (watchType != 1) {
                    container.setBackgroundResource(R.drawable.episode_item_free_bg)
                    // The indicator shows for episodes at least two past the current one whose
                    // previous episode is not 1 in watchIndexes. With currentEpisode 5, episode 6
                    // never shows it, and episode 8 shows it unless entry 7 is 1.
                    if (currentIndex > currentEpisode + 1 && watchIndexes.get(if (currentIndex > 1) currentIndex - 1 else 1) != 1) {
                        indicatorImage.visibility = View.VISIBLE
                    } else {
                        indicatorImage.visibility = View.GONE
                    }
                } else {
                    container.setBackgroundResource(R.drawable.episode_item_unlocked_bg)
                    indicatorImage.visibility = View.GONE
                }
            }
            root.setOnClickListener(AdapterClickListener(this@EpisodeNumberAdapter,currentIndex, 1))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EpisodeViewHolder(parent)
    }
}
