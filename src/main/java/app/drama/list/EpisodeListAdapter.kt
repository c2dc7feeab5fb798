/*
 * Lays out episode pages as rows, each row a nested five-column grid run by its own
 * EpisodeIndexAdapter. Every bind builds a new inner adapter from that row's page data, the shared
 * currentEpisode and the shared watchedIndexes map. Changes to either reach the grids only after
 * this adapter is notified and rebinds.
 */
package app.drama.list

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.EpisodeListBinding
import app.ui.callbacks.ActivityCallback
import com.sysaro.rapid.drama.show.data.EpisodeIndexData

class EpisodeListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val dataList: MutableList<EpisodeIndexData> = ArrayList<EpisodeIndexData>()
    var currentEpisode = 1
    /**
     * Passed to each inner adapter by reference, so every inner grid reads this same map rather
     * than a copy.
     */
    var watchedIndexes = SparseIntArray()

    var listener: ActivityCallback? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = EpisodeListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        val holder = EpisodeListViewHolder(binding)
        // Set once per holder: recycled rows keep this grid and only swap their adapter.
        val lm = GridLayoutManager(viewGroup.getContext(), 5)
        holder.episodeList.setLayoutManager(lm)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val holder = holder as EpisodeListViewHolder
        val adapter = EpisodeIndexAdapter()
        adapter.currentIndex = 1
        adapter.watchedIndexes = SparseIntArray()
        adapter.indexData = dataList[i]
        adapter.currentIndex = currentEpisode
        adapter.watchedIndexes = this.watchedIndexes
        adapter.notifyDataSetChanged()
        holder.episodeList.setAdapter(adapter)
        adapter.listener = ActivityCallback(5, this)
    }
}
