/*
 * Handles a view click according to type. Type 0 opens the detail fragment on a PlayActivity,
 * types 1 and 2 forward the payload to the collect or history adapter's clickListener, and any
 * other type forwards the click to a BaseQuickAdapter's item listener. host and payload are cast
 * per branch, so they must match the type.
 */
package app.ui.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.drama.list.CollectAdapter
import app.drama.list.HistoryAdapter
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter4.BaseQuickAdapter
import com.sysaro.rapid.drama.show.data.CollectData
import com.sysaro.rapid.drama.show.data.HistoryData
import com.sysaro.rapid.drama.show.ui.activity.PlayActivity

/**
 * Click listener; [type] selects the action taken on [host] with [payload].
 */
class ClickHandler(
    val type: Int,
    val host: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val target = host
        when (type) {
            0 -> {
                val playActivity = target as PlayActivity
                playActivity.showDetailFragment(payload as ShortPlay)
            }

            1 -> {
                val adapter = target as CollectAdapter
                // A null clickListener means the click is ignored; the same holds for type 2.
                adapter.clickListener?.invoke(payload as CollectData)
            }

            2 -> {
                val adapter = target as HistoryAdapter
                adapter.clickListener?.invoke(payload as HistoryData)
            }

            else -> {
                val viewHolder = target as RecyclerView.ViewHolder
                // bindingAdapterPosition is NO_POSITION while the holder is being removed or the
                // adapter is updating, so such clicks are dropped and the listener never receives
                // -1.
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    @Suppress("UNCHECKED_CAST")
                    val adapter = payload as BaseQuickAdapter<Any, *>
                    adapter.getOnItemClickListener()?.onClick(adapter, v, position)
                }
            }
        }
    }
}
