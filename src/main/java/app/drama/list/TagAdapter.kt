/*
 * Shows plain strings as tags, inflating ad_body for every row and requiring its flow_tag text
 * view.
 */
package app.drama.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.chad.library.adapter4.BaseQuickAdapter
import com.sysaro.rapid.drama.show.R

import com.sysaro.rapid.drama.show.databinding.AdBodyBinding

class TagAdapter(layoutId : Int) : BaseQuickAdapter<String, TagViewHolder>() {

    override fun onBindViewHolder(holder: TagViewHolder, position: Int, item: String?) {
        // A null item is shown as the text null, because toString on a null String? yields that.
        holder.tagView.text = item.toString()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ad_body, parent, false)
        // A missing flow_tag view throws NullPointerException with its resource name, and the root
        // must be a ConstraintLayout for the cast below.
        val flowTag = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.flow_tag) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.flow_tag)}")
        return TagViewHolder(AdBodyBinding(view as ConstraintLayout, flowTag, 1))
    }

}
