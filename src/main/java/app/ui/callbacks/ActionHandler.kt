/*
 * Callback that picks one of several actions by its integer type. The actions are: relaunching the
 * QN player with a serialized LpasData, gating an episode tap on an unlock map, opening a search
 * result, reporting player errors, and sending an ad-related event. Because host and payload are
 * untyped, each branch casts them to the types it expects. The constructor arguments must
 * therefore match the chosen type, or the cast throws ClassCastException. The p1 argument given to
 * invoke is read only by types 1, 4 and 6, as a position, a Lifecycle and a tracking tag.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import ads.core.AdManager
import ads.core.ParamFactory
import app.drama.player.NativeAdFragment
import app.drama.player.SortedPlayFragment
import app.drama.player.VideoPlayerFragment
import app.events.EventParams
import app.events.EventTracker
import app.events.SingletonFactory
import app.navigation.AppNavigator
import app.notice.PlaybackActionHandler
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.R
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.data.SearchResultData
import com.sysaro.rapid.drama.show.ui.activity.PlayActivity
import com.sysaro.rapid.drama.show.ui.activity.QNPlayActivity
import com.sysaro.rapid.drama.show.ui.activity.SearchActivity

/**
 * Callbacks for the play, search and player screens. [type] selects the
 * action; [host] and [payload] are the two values it works on.
 */
class ActionHandler(
    val type: Int,
    val host: Any,
    val payload: Any?,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                // The LpasData goes to startQNPlayActivity as a Gson JSON string, and the current
                // PlayActivity is then finished so the new screen replaces it instead of stacking
                // above it.
                val json = Gson().toJson(payload as LpasData)
                val activity1 = host as PlayActivity
                AppNavigator.startQNPlayActivity(activity1, json)
                activity1.finish()
            }

            1 -> {
                val position = p1 as Int
                val playActivity = host as PlayActivity
                // The lookup defaults to 0 for a position that is absent, so only positions stored
                // as exactly 1 pass. For example, position 5 missing from the map gives 0, and the
                // toast branch runs.
                val isUnlocked = playActivity.episodeSelectedMap.get(position, 0) == 1
                if (!isUnlocked) {
                    val tipMsg =
                        ContextCompat.getString(playActivity, R.string.please_watch_ad_to_unlock)
                    Toast.makeText(playActivity, tipMsg, Toast.LENGTH_LONG).show()
                    // The event carries "shortas" 2 twice, once as a map and once as a Bundle,
                    // because sendBatch takes both forms in every call here.
                    EventTracker.sendBatch(
                        listOf(
                            EventParams(
                                "shozota3",
                                ParamFactory.singletonMap("shortas", 2),
                                ParamFactory.bundleInt(2, "shortas"),
                            ),
                        ),
                    )
                } else {
                    val invokeShortPlay = payload as ShortPlay
                    // The ad is keyed by the ShortPlay id as a string, and the
                    // PlayActivityCallback carrying the tapped position is passed as the last
                    // callback.
                    AdManager.showAd(
                        "other_sense", invokeShortPlay.id.toString(),
                        AdManager.redAd,
                        playActivity,
                        SingletonFactory(6),
                        PlaybackActionHandler(17),
                        PlaybackActionHandler(18),
                        PlaybackActionHandler(19),
                        PlaybackActionHandler(20),
                        PlayActivityCallback(playActivity, position, 0),
                    )
                }
            }

            // Same flow as type 0, but the host is a QNPlayActivity, which finishes itself after
            // starting a fresh one with the new data.
            2 -> {
                val s = Gson().toJson(payload as LpasData)
                val activity1 = host as QNPlayActivity
                AppNavigator.startQNPlayActivity(activity1, s)
                activity1.finish()
            }

            3 -> {
                val item = host as SearchResultData
                val tt = item.shortPlay
                val activity = payload as SearchActivity
                // shortPlay takes precedence, and lpAsData is used only when shortPlay is null.
                // When both are null, nothing happens. The SearchActivity is never finished in
                // this branch.
                activity.let { activity3 ->
                    if (tt != null) {
                        AppNavigator.startPlayActivity(
                            activity3,
                            item.shortPlay,
                            canSearch = true,
                        )
                    } else if (item.lpAsData != null) {
                        val s = Gson().toJson(item.lpAsData)
                        AppNavigator.startQNPlayActivity(activity3, s)
                    }
                }
            }

            4 -> {
                val lifecycle = p1 as Lifecycle
                // Errors are reported only while the owner is at least STARTED, and only when the
                // fragment has a listener; otherwise the error is dropped silently.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val fragment = host as VideoPlayerFragment
                    val listener = fragment.listener
                    listener?.let {
                        val error = payload as com.ss.ttvideoengine.utils.Error?
                        val code = error?.code ?: -99999999
                        val str2 = error?.domain ?: "onError"
                        val qnPlayActivity = it.host as QNPlayActivity
                        // The listener's host must be a QNPlayActivity; schamp becomes the empty
                        // string when its view model has no lpasData.
                        val str = qnPlayActivity.viewModel.lpasData?.schamp ?: ""
                        val map = mapOf(
                            "shortabe" to str,
                            "beaane" to code.toString(),
                            "drameze" to str2,
                            "drajoy" to 2,
                        )
                        // The same four values are sent both as the map and as the Bundle of one
                        // EventParams.
                        val bundleSchamp = qnPlayActivity.viewModel.lpasData?.schamp ?: ""
                        EventTracker.sendBatch(
                            listOf(
                                EventParams(
                                    "shozota26",
                                    map,
                                    bundleOf(
                                        "shortabe" to bundleSchamp,
                                        "beaane" to code.toString(),
                                        "drameze" to str2,
                                        "drajoy" to 2,
                                    ),
                                ),
                            ),
                        )
                    }
                }
            }

            5 -> {
                val fragment = host as NativeAdFragment
                // Unlike types 0 and 2, nothing is finished here; the fragment's context only
                // starts the QN player.
                AppNavigator.startQNPlayActivity(
                    fragment.requireContext(),
                    Gson().toJson(payload as LpasData)
                )
            }

            6 -> {
                val trackingTag = p1 as Int
                val sortedPlayFragment = payload as SortedPlayFragment
                // drajoy is 21 when the fragment can search and 4 otherwise, and beaane is "2"
                // once the daily ad limit is reached, else "1". For example, canSearch false with
                // the limit reached gives drajoy 4 and beaane "2".
                val map = mapOf(
                    "drajoy" to if (sortedPlayFragment.canSearch) 21 else 4,
                    "shortas" to trackingTag,
                    "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1",
                    "drameze" to "3",
                )
                val bundle = bundleOf(
                    "drajoy" to if (sortedPlayFragment.canSearch) 21 else 4,
                    "shortas" to trackingTag,
                    "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1",
                    "drameze" to "3",
                )
                // In this branch host must be an EventParams, and it is sent first, in the same
                // batch as the new event.
                EventTracker.sendBatch(
                    listOf(host as EventParams, EventParams("shortya3", map, bundle))
                )
            }

            else -> {
                // Reached by every type other than 0–6, negative ones included; the fragment's
                // canSearch flag is passed on to the play screen.
                val fragment = host as SortedPlayFragment
                AppNavigator.startPlayActivity(
                    fragment.requireContext(),
                    payload as ShortPlay,
                    canSearch = fragment.canSearch
                )
            }
        }
    }
}
