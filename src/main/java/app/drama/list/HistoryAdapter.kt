/*
 * Binds watch-history entries into cards. Each card shows a rounded cover, a title, a line with
 * the kind and episode count, and a line for the last episode and position. Entries of type 0 or 1
 * read from short, and any other type reads from lpasData. Glide loads the cover with the corner
 * radius given at construction. The caller fills items and notifies the adapter, and a tap on a
 * card goes to a ClickHandler built with 2, this adapter and the entry.
 */
package app.drama.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ads.core.ParamFactory
import com.sysaro.rapid.drama.show.databinding.ItemCardBinding
import app.ui.callbacks.ActivityCallback
import app.ui.callbacks.ClickHandler
import app.util.DramaShowUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysaro.rapid.drama.show.data.HistoryData

class HistoryAdapter(private val context: Context, private val cornerRadius: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<HistoryData>()

    var clickListener: ActivityCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCardBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(com.sysaro.rapid.drama.show.R.layout.item_card, parent, false)
        )
        return HistoryViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as HistoryViewHolder
        val item = items[position]

        if (item.type == 1 || item.type == 0) {
            Glide.with(context).load(item.short?.coverImage)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(cornerRadius)))
                .dontAnimate()
                .disallowHardwareConfig()
                .into(holder.coverImage)

            holder.titleText.text = item.short?.title
            // A progressState of 1 gives the series label, and anything else, including a missing
            // short, gives the movie label. A total of 40 makes the line read the label, a dot,
            // then 40EP.
            val status = ContextCompat.getString(
                context,
                if (item.short?.progressState == 1) com.sysaro.rapid.drama.show.R.string.home_series else com.sysaro.rapid.drama.show.R.string.home_movie
            )
            holder.detailText.text = "${status} · ${item.short?.total}EP"

            // Joins lastEp with the literal pieces and with the duration formatted from second,
            // which this branch passes through unscaled.
            val episodeHuman =
                ParamFactory.buildIntStrings3(item.lastEp,
                    "Episode ", ", ",  DramaShowUtils.formatDuration(item.second.toLong()))
            holder.episodeText.text = episodeHuman
        } else {
            Glide.with(context).load(item.lpasData?.page)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(cornerRadius)))
                .dontAnimate()
                .disallowHardwareConfig()
                .into(holder.coverImage)

            holder.titleText.text = item.lpasData?.nmort
            // lpasData entries always carry the series label, with the count taken from eassoc.
            val status = ContextCompat.getString(
                context,
                com.sysaro.rapid.drama.show.R.string.home_series
            )
            holder.detailText.text = "${status} · ${item.lpasData?.eassoc}EP"

            // Here second is divided by 1000 before formatting, so a value of 95000 reaches
            // formatDuration as 95. The integer division drops any remainder.
            val episodeHuman =
                ParamFactory.buildIntStrings3(item.lastEp,
                    "Episode ", ", ",  DramaShowUtils.formatDuration(item.second.toLong() / 1000))
            holder.episodeText.text = episodeHuman
        }
        holder.itemView.setOnClickListener(ClickHandler(2, this, item))
    }
}
