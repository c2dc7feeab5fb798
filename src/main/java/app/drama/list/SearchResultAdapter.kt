/*
 * Binds search results into drama info rows. Cover, title and episode status come from the item's
 * shortPlay, or from its lpAsData fields when shortPlay is null. Covers load through Glide with a
 * center crop, using batchOrChapterIndicator as the corner radius. Each row sends clicks to the
 * shared listener with the constant 2. Rows are made by inflating DramaInfoBinding and wrapping it
 * in a ShortPlayTagViewHolder.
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
import com.chad.library.adapter4.BaseQuickAdapter
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.SearchResultData
import com.sysaro.rapid.drama.show.ui.activity.SearchActivity

class SearchResultAdapter(
    val activity: SearchActivity,
    val batchOrChapterIndicator: Int
) : BaseQuickAdapter<SearchResultData, ShortPlayTagViewHolder>() {

    /**
     * Set by the owner after construction; while it is null, row clicks do nothing.
     */
    var listener: ListenerAction? = null

    override fun onBindViewHolder(
        holder: ShortPlayTagViewHolder,
        position: Int,
        item: SearchResultData?
    ) {
        // Hidden on every bind, so no search row shows the tag image.
        holder.tagImage.isVisible = false
        val shortPlay = item?.shortPlay
        if (shortPlay != null) {
            Glide.with(activity)
                .load(shortPlay.coverImage)
                .apply(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(batchOrChapterIndicator))
                ).dontAnimate()
                .disallowHardwareConfig()
                .into(holder.coverImage)
            holder.title.text = shortPlay.title
            // Example: progressState 1 and total 40 give the "already updated" string followed by
            // " · 40EP". Any other progressState uses the "updating" string instead.
            holder.status.text = buildString {
                append(
                    if (shortPlay.progressState == 1) {
                        ContextCompat.getString(
                            activity, R.string.drama_already_updated
                        )
                    } else {
                        ContextCompat.getString(activity, R.string.drama_updating)
                    }
                )
                append(" · ")
                append(shortPlay.total)
                append("EP")
            }
        } else {
            Glide.with(activity)
                .load(item?.lpAsData?.page)
                .apply(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(batchOrChapterIndicator))
                ).dontAnimate()
                .disallowHardwareConfig()
                .into(holder.coverImage)

            holder.title.text = item?.lpAsData?.nmort


            // This branch has no progress state to read, so it always uses the "already updated"
            // text followed by the eassoc count, for example " · 12EP".
            holder.status.text = buildString {
                append(
                    ContextCompat.getString(
                        activity, R.string.drama_already_updated
                    )
                )
                append(" · ")
                append(item?.lpAsData?.eassoc)
                append("EP")
            }
        }


        // The listener is read when the row is tapped, not when it is bound, so a listener set
        // later still gets clicks; here this is the adapter, and 2 is the constant this adapter
        // passes.
        holder.itemView.setOnClickListener(ItemClickListener(item, this, position, 2))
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
