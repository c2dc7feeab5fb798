/*
 * Shows each EpisodeIndexData range as a row that holds its own grid of episode cells. Every bind
 * builds a fresh EpisodeNumberAdapter from currentEpisode and watchIndexes as they stand at that
 * moment, so later changes appear only after a rebind.
 */
package app.drama.list

import android.content.Context
import android.util.SparseIntArray
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import app.ui.callbacks.ActivityCallback

import com.chad.library.adapter4.BaseQuickAdapter
import com.sysaro.rapid.drama.show.data.EpisodeIndexData

class EpisodeRowAdapter(layoutId : Int ) : BaseQuickAdapter<EpisodeIndexData, EpisodeRowViewHolder>() {
    var currentEpisode = 0
    /**
     * Must be assigned before the first bind, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var watchIndexes : SparseIntArray
    var listener : ActivityCallback? = null

    override fun onBindViewHolder(holder: EpisodeRowViewHolder, position: Int, item: EpisodeIndexData?) {
        // A null item leaves the row showing whichever inner adapter it had before.
        item?.apply {
            val itemAdapter = EpisodeNumberAdapter(currentEpisode, watchIndexes, item)
            holder.binding.episodeList.adapter = itemAdapter
            // A picked cell goes straight to this adapter's listener.
            itemAdapter.listener = listener
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): EpisodeRowViewHolder {
        val result = EpisodeRowViewHolder(parent)
        result.binding.episodeList.apply {
            // The inner list lays out five episode cells per row.
            layoutManager = GridLayoutManager(context, 5)

        }
        return result
    }

}
