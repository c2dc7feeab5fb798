/*
 * Handles two-argument listener events from activities, dialogs and fragments, choosing the branch
 * by kind and casting host, which is typed only as a context-menu listener, to the concrete screen
 * for that kind. Each branch reads a position or an item from the two arguments, then updates that
 * screen's adapter, dialog or pager, saves changes to storage, or sends tracking events and ad
 * requests.
 */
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

/**
 * host must be the concrete type the kind expects, or the cast in that branch throws.
 */
class ListenerAction(val host: View.OnCreateContextMenuListener, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> { // CollectActivity
            val position = p1 as Int
            val data = p2 as com.sysaro.rapid.drama.show.data.CollectData
            host as com.sysaro.rapid.drama.show.ui.activity.CollectActivity
            // The item is removed from the adapter list and from CollectStore; type 2 is passed
            // for lpasData entries and 1 for short plays.
            host.adapter.items.remove(data)
            host.adapter.notifyItemRemoved(position)
            CollectStore.removeCollect(data.short, data.lpasData, if (data.lpasData != null) 2 else 1)
            // Rows after the removed one are rebound so their positions stay current. Example: 5
            // items with position 2 removed leaves size 4, so rows 2 and 3 change; removing the
            // last row skips this step.
            if (position != host.adapter.items.size) {
                host.adapter.notifyItemRangeChanged(position, host.adapter.items.size - position)
            }
            // Once the list is empty, the group view is shown.
            if (host.adapter.items.isEmpty()) {
                host.binding.group.visibility = View.VISIBLE
            }
            Unit
        }
        1 -> { // LanguageActivity
            // The row's selection is already marked by ItemClickListener; the pick is saved on confirm.
            EventTracker.sendBatch(listOf(EventParams("shornee6")))
            Unit
        }
        2 -> { // PlayActivity
            val position = p1 as Int
            val data = p2 as ShortPlay
            EventTracker.sendBatch(listOf(EventParams("shozota2")))
            host as com.sysaro.rapid.drama.show.ui.activity.PlayActivity
            // An existing episode dialog is reused, with its play, episode and watched map
            // replaced and reloaded; otherwise a new one is built.
            if (host.episodeDialog != null) {
                host.episodeDialog!!.let { dialog ->
                    dialog.shortPlay = data
                    dialog.currentEpisode = position
                    dialog.watchIndexes = host.episodeWatchedMap
                    dialog.loadEpisodes()
                }
            } else {
                host.episodeDialog = EpisodeDialog(host, data, position, host.episodeWatchedMap)
            }
            // The callback is replaced on each event so it refers to the play just selected, and
            // show is skipped while the dialog is already visible.
            if (host.episodeDialog != null) host.episodeDialog!!.callback = ActionHandler(1, host, data)
            if (host.episodeDialog != null && !host.episodeDialog!!.isShowing) host.episodeDialog?.show()
            Unit
        }
        3 -> { // SearchActivity
            val data = p2 as SearchResultData
            // The name is the short play id, or else schamp, or else empty. The ad call receives
            // "Null" for an empty name, while the event keeps the empty string.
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
                host as com.sysaro.rapid.drama.show.ui.activity.SearchActivity,
                SingletonFactory(13),
                EpisodeActionCallback(event, 2),
                EventDispatcher(5),
                EventDispatcher(6),
                EventDispatcher(7),
                ActionHandler(3, data, host),
            )
            Unit
        }
        4 -> { // SortDialog
            val data = p2 as SortData
            host as DialogHolderAlt
            // The chosen sort is passed on before dismissing; this branch returns whatever dismiss
            // returns.
            host.callback?.invoke(data)
            host.dismiss()
        }
        5 -> { // SortedPlayFragment
            val short = p2 as ShortPlay
            host as SortedPlayFragment
            // canSearch chooses which tracking event accompanies opening the related plays.
            when {
                host.canSearch -> host.openRelatedPlays(
                    short,
                    EventParams("shznkea2", mapOf("shortabe" to short.id), bundleOf("shortabe" to short.id))
                )
                else -> host.openRelatedPlays(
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
            (host as DramaListFragment).scrollSortTo(value)
            host.binding.pager.setCurrentItem(value, false)
        }
    }
}
