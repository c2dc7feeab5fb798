/*
 * Builds an episode range row from a parent group. The companion inflates the item view, checks
 * that the indicator and label children exist, and wraps them in an EpisodeIndexItemBinding. The
 * holder keeps that binding for the adapter to style.
 */
package app.drama.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.databinding.EpisodeIndexItemBinding

class EpisodeIndexViewHolder2 private constructor(val binding: EpisodeIndexItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * This is the only public constructor, so every holder is inflated against its parent without
     * being attached to it.
     */
    constructor(group: ViewGroup) : this(inflateBinding(group))

    companion object {
        private fun inflateBinding(group: ViewGroup): EpisodeIndexItemBinding {
            val view = LayoutInflater.from(group.context).inflate(R.layout.episode_range_item, group, false)
            var missingId = R.id.indicator
            val indicatorView = ViewBindings.findChildViewById<View>(view, R.id.indicator)
            if (indicatorView != null) {
                missingId = R.id.range_label
                val labelView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.range_label)
                if (labelView != null) {
                    return EpisodeIndexItemBinding(view as ConstraintLayout, indicatorView, labelView, 2)
                }
            }
            // Each lookup updates missingId first, so the exception names the first child that was
            // not found.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }
    }
}
