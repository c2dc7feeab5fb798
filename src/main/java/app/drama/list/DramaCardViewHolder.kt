/*
 * Builds the drama card binding by inflating drama_card into the parent without attaching it, then
 * checking its child views by ID.
 */
package app.drama.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.sysaro.rapid.drama.show.R

import com.sysaro.rapid.drama.show.databinding.DramaCardBinding

class DramaCardViewHolder(val binding: DramaCardBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(inflateDramaCard(parent))
}

private fun inflateDramaCard(parent: ViewGroup): DramaCardBinding {
    val root = LayoutInflater.from(parent.context).inflate(R.layout.drama_card, parent,  false)
    // Any lookup that comes back null aborts with a NullPointerException naming the missing
    // resource. The tag view is checked this way but is not kept in the binding.
    val image = ViewBindings.a(R.id.image, root) as AppCompatImageView?
        ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.image)}")
    val status = ViewBindings.a(R.id.status, root) as AppCompatTextView?
        ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.status)}")
    ViewBindings.a(R.id.tag, root) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tag)}")
    val title = ViewBindings.a(R.id.title, root) as AppCompatTextView?
        ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title)}")
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return DramaCardBinding((root as ConstraintLayout), image, status, title)
}
