/*
 * Holds the four views of one episode cell, cast to the types the adapter drives.
 */
package app.drama.list

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.EpisodeCellBinding
import com.airbnb.lottie.LottieAnimationView

class EpisodeIndexViewHolder(binding: EpisodeCellBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    /**
     * These casts run when the holder is built, so if a layout's views change type, creation fails
     * with ClassCastException.
     */
    val episodeLayout = binding.view3 as ConstraintLayout
    val indexText: AppCompatTextView = binding.view2
    val playingView = binding.view4 as LottieAnimationView
    val lockIcon = binding.view1 as AppCompatImageView
}
