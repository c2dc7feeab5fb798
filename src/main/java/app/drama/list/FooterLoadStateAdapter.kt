/*
 * Draws the trailing footer of a paged list from its load state, switching between a loading
 * container and an end-of-list container. Each new LoadState reaches onBindViewHolder. That method
 * sets the visibility of both containers every time, so a recycled footer never keeps a stale
 * view.
 */
package app.drama.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.FooterBinding
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

class FooterLoadStateAdapter(displayMode: Int) : TrailingLoadStateAdapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        val binding = FooterBinding.bind(
            LayoutInflater.from(parent.context).inflate(com.sysaro.rapid.drama.show.R.layout.footer, parent, false)
        )
        return FooterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        val binding = (holder as FooterViewHolder).binding
        when (loadState) {
            is LoadState.Loading -> {
                binding.loadingContainer.visibility = View.VISIBLE
                binding.endContainer.visibility = View.GONE
            }

            is LoadState.NotLoading -> {
                // Only a finished load that has reached the last page shows the end container. A
                // finished load with more pages left shows neither container.
                if (loadState.endOfPaginationReached) {
                    binding.loadingContainer.visibility = View.GONE
                    binding.endContainer.visibility = View.VISIBLE
                } else {
                    binding.loadingContainer.visibility = View.GONE
                    binding.endContainer.visibility = View.GONE
                }
            }

            else -> {
                // Any other state, such as a failed load, hides both containers.
                binding.loadingContainer.visibility = View.GONE
                binding.endContainer.visibility = View.GONE
            }
        }
    }
}
