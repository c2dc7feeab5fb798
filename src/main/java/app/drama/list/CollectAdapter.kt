/*
 * Binds a list of CollectData into cards in a RecyclerView. Each card shows a rounded cover, a
 * title, a line with the kind and episode count, and a collect toggle. Entries of type 0 or 1 read
 * from their short field, and every other type reads from lpasData. Both paths load the cover
 * through Glide with the corner radius given at construction. Callers fill items directly and must
 * notify the adapter themselves. Each bind attaches a new ClickHandler to the card and a new
 * ItemClickListener to the toggle.
 */
package app.drama.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.CollectItemBinding
import app.ui.callbacks.ActivityCallback
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.ListenerAction
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysaro.rapid.drama.show.data.CollectData

class CollectAdapter(
    private val context: Context,
    private val cornerRadius: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller owns and mutates this list, then calls a notify method; the adapter keeps no copy
     * of it.
     */
    val items = ArrayList<CollectData>()

    var clickListener: ActivityCallback? = null

    var selectListener: ListenerAction? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CollectItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(com.sysaro.rapid.drama.show.R.layout.collect_item, parent, false)
        )
        return CollectViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns CollectViewHolder.
        val holder = holder as CollectViewHolder
        val item = items[position]

        if (item.type == 1 || item.type == 0) {
            Glide.with(context)
                .load(item.short?.coverImage)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(cornerRadius)))
                .dontAnimate()
                .disallowHardwareConfig()
                .into(holder.coverImage)
            holder.titleText.text = item.short?.title
            // A progressState of 1 picks the series label; any other value, or a missing short,
            // picks the movie label. With a total of 12, the line reads the label, a middle dot,
            // then 12EP.
            val status = ContextCompat.getString(
                context,
                if (item.short?.progressState == 1) com.sysaro.rapid.drama.show.R.string.home_series else com.sysaro.rapid.drama.show.R.string.home_movie
            )
            holder.detailText.text = "${status} · ${item.short?.total}EP"
        } else {
            // lpasData entries are always labelled as series: the cover comes from page, the title
            // from nmort and the count from eassoc.
            Glide.with(context)
                .load(item.lpasData?.page)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(cornerRadius)))
                .dontAnimate()
                .disallowHardwareConfig()
                .into(holder.coverImage)
            holder.titleText.text = item.lpasData?.nmort
            val status = ContextCompat.getString(
                context,
                com.sysaro.rapid.drama.show.R.string.home_series
            )
            holder.detailText.text = "${status} · ${item.lpasData?.eassoc}EP"
        }
        // Every bound row shows the toggle as selected, whatever the item holds.
        holder.collectText.isSelected = true
        holder.itemView.setOnClickListener(ClickHandler(1, this, item))
        // The position is captured at bind time, so after items are removed or moved the adapter
        // must be notified for this listener to get the new index.
        holder.collectText.setOnClickListener(ItemClickListener(position, 0, this, item))
    }
}
