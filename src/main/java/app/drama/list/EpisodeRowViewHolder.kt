/*
 * Wraps an EpisodeRowBinding for one row of episodes; the secondary constructor inflates it from
 * the parent's context.
 */
package app.drama.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sysaro.rapid.drama.show.databinding.EpisodeRowBinding

class EpisodeRowViewHolder(val binding: EpisodeRowBinding): RecyclerView.ViewHolder(binding.root){
    constructor(parent : ViewGroup) : this(EpisodeRowBinding.inflate(LayoutInflater.from(parent.context), parent ))
}
