/*
 * Wraps an EpisodeInfoBinding for one episode-number cell; the secondary constructor inflates that
 * binding from the parent's context.
 */
package app.drama.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sysaro.rapid.drama.show.databinding.EpisodeInfoBinding

class EpisodeViewHolder(val binding: EpisodeInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor (parent : ViewGroup) : this(EpisodeInfoBinding.inflate(LayoutInflater.from(parent.context), parent ))
}
