package app.ui.callbacks

import ads.core.AdManager
import android.view.View
import androidx.core.os.bundleOf
import collect.CollectStore
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.sysaro.rapid.drama.show.data.SearchResultData
import com.sysaro.rapid.drama.show.data.SortData
import app.drama.dialog.EpisodeDialog
import app.drama.dialog.DialogHolderAlt
import app.events.EventParams
import app.events.EventTracker
import app.events.SingletonFactory
import app.drama.player.DramaListFragment
import app.drama.player.SortedPlayFragment

class ListenerAction(val listener: View.OnCreateContextMenuListener, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> { // CollectActivity
            val position = p1 as Int
            val data = p2 as com.sysaro.rapid.drama.show.data.CollectData
            listener as com.sysaro.rapid.drama.show.ui.activity.CollectActivity
            listener.adapter.items.remove(data)
            listener.adapter.notifyItemRemoved(position)
            CollectStore.removeCollect(data.short, null, 1)
            if (position != listener.adapter.items.size) {
                listener.adapter.notifyItemRangeChanged(position, listener.adapter.items.size - position)
            }
            if (listener.adapter.items.isEmpty()) {
                listener.binding.group.visibility = View.VISIBLE
            }
            Unit
        }
        1 -> { // LanguageActivity
            EventTracker.sendBatch(listOf(EventParams("shornee6")))
            (listener as com.sysaro.rapid.drama.show.ui.activity.LanguageActivity).onLanguageSelected()
            Unit
        }
        2 -> { // PlayActivity
            val position = p1 as Int
            val data = p2 as ShortPlay
            EventTracker.sendBatch(listOf(EventParams("shozota2")))
            listener as com.sysaro.rapid.drama.show.ui.activity.PlayActivity
            if (listener.episodeAdapter != null) {
                listener.episodeAdapter!!.let { dialog ->
                    dialog.shortPlay = data
                    dialog.currentEpisode = position
                    dialog.watchIndexes = listener.episodeWatchedMap
                    dialog.loadEpisodes()
                }
            } else {
                listener.episodeAdapter = EpisodeDialog(listener, data, position, listener.episodeWatchedMap)
            }
            if (listener.episodeAdapter != null) listener.episodeAdapter!!.adapter = ActionHandler(1, listener, data)
            if (listener.episodeAdapter != null && !listener.episodeAdapter!!.isShowing) listener.episodeAdapter?.show()
            Unit
        }
        3 -> { // SearchActivity
            val data = p2 as SearchResultData
            val name = when {
                data.shortPlay != null -> data.shortPlay!!.id.toString()
                data.lpAsData != null -> data.lpAsData!!.schamp ?: ""
                else -> ""
            }
            val event = EventParams("shznkea5", mapOf("shortabe" to name), bundleOf("shortabe" to name))
            AdManager.showAd(
                "other_sense",
                name.ifEmpty { "Null" },
                AdManager.yellowAd,
                listener as com.sysaro.rapid.drama.show.ui.activity.SearchActivity,
                SingletonFactory(13),
                TrackingCallback(event, 2),
                EventDispatcher(5),
                EventDispatcher(6),
                EventDispatcher(7),
                ActionHandler(3, data, listener),
            )
            Unit
        }
        4 -> { // SortDialog
            val data = p2 as SortData
            listener as DialogHolderAlt
            listener.adapter?.invoke(data)
            listener.dismiss()
        }
        5 -> { // SortedPlayFragment
            val short = p2 as ShortPlay
            listener as SortedPlayFragment
            when {
                listener.canSearch -> listener.openRelatedPlays(
                    short,
                    EventParams("shznkea2", mapOf("shortabe" to short.id), bundleOf("shortabe" to short.id))
                )
                else -> listener.openRelatedPlays(
                    short,
                    EventParams(
                        "shornee2",
                        mapOf("shortas" to 1, "beaane" to short.id.toString()),
                        bundleOf("shortas" to 1, "beaane" to short.id.toString())
                    )
                )
            }
            Unit
        }
        else -> { // DramaListFragment
            val value = p1 as Int
            (listener as DramaListFragment).scrollToPosition(value)
            listener.binding!!.viewPager.setCurrentItem(value, false)
        }
    }
}
