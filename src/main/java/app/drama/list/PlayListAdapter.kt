/*
 * Binds ShortPlay items into drama info rows, with a corner tag whose picture depends on the list
 * type fixed at construction. Each bind loads the cover through Glide with a center crop and
 * batchOrChapterIndicator as the corner radius. It then fills the title and an episode status
 * line. Clicks go to the shared listener with the constant 3.
 */
package app.drama.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.sysaro.rapid.drama.show.databinding.DramaInfoBinding
import app.ui.callbacks.ListenerAction
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter4.BaseQuickAdapter
import com.sysaro.rapid.drama.show.R

class PlayListAdapter(
    val mContext: Context,
    val batchOrChapterIndicator: Int,
    val type: Long
) : BaseQuickAdapter<ShortPlay, ShortPlayTagViewHolder>() {


    var listener: ListenerAction? = null

    override fun onBindViewHolder(
        holder: ShortPlayTagViewHolder,
        position: Int,
        item: ShortPlay?
    ) {

        // type is fixed for the whole adapter, so every row shows the same tag: -2 sets the hot
        // background, -1 sets the up icon, and any other value hides the tag.
        when (type) {
            -2L -> {
                holder.tagImage.isVisible = true
                holder.tagImage.setBackgroundResource(R.drawable.hot_white_bg)
            }
            -1L -> {
                holder.tagImage.isVisible = true
                holder.tagImage.setBackgroundResource(R.drawable.up_icon)
            }
            else -> {
                holder.tagImage.isVisible = false
            }
        }


        Glide.with(mContext)
            .load(item?.coverImage)
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(batchOrChapterIndicator))
            ).dontAnimate()
            .disallowHardwareConfig()
            .into(holder.coverImage)


        holder.title.text = item?.title
        // A null item falls through to the "updating" text. Example: progressState 1 and total 24
        // give the "already updated" string, then " · 24EP".
        holder.status.text = buildString {
            append(
                if (item != null && item.progressState == 1) {
                    ContextCompat.getString(
                        mContext,
                        R.string.drama_already_updated
                    )
                } else {
                    ContextCompat.getString(mContext,R.string.drama_updating)
                }
            )
            append(" · ")
            append(item?.total)
            append("EP")
        }

        // Clicks pass the item, this adapter, the bound position and 3 to the listener; nothing
        // happens while listener is null.
        holder.itemView.setOnClickListener(ItemClickListener(item, this, position, 3))
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ShortPlayTagViewHolder {

        val binding = DramaInfoBinding.inflate(LayoutInflater.from(parent.context), parent)

        return ShortPlayTagViewHolder(binding)
    }
}
