/*
 * Callback with two roles picked by kind: for kind 0 it records a play start and sends three
 * tracking events in one batch, otherwise it serializes the drama data in payload to JSON and
 * opens the player screen. The types of play and payload differ per kind (a play object and a
 * PlayActivity, or a DramaPlayerFragment and LpasData), so they must match the kind passed in.
 */
package app.ui.callbacks

import ads.core.AdManager
import androidx.core.os.bundleOf
import app.drama.player.DramaPlayerFragment
import app.events.EventParams
import app.events.EventTracker
import app.navigation.AppNavigator
import app.remoteconfig.RemoteConfigDefaults
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.google.gson.Gson
import com.sysaro.rapid.drama.show.data.LpasData
import com.sysaro.rapid.drama.show.ui.activity.PlayActivity

class PlayTrackingAction(
    val longData: Int,
    val kind: Int,
    val play: Any,
    val payload: Any
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val show = arg as Int
            // Incremented before the events are built, so the drameze check below subtracts 1 to
            // compare the count as it was before this play.
            AdManager.sessionCount++
            val shortPlay = play as ShortPlay

            val playParams = mutableMapOf<String, Any>()
            playParams["shortabe"] = shortPlay.id
            playParams["drajoy"] = 2L
            val playBundle = bundleOf(
                ("shortabe" to shortPlay.id),
                ("drajoy" to 2)
            )

            val playEvent = EventParams(
                "shozota23", playParams, playBundle
            )
            val dramaPlayParams = mutableMapOf<String, Any>()
            dramaPlayParams["action"] = ""
            val dramaPlayBundle = bundleOf(
                ("drama_id" to shortPlay.id)
            )
            val dramaPlayEvent = EventParams(
                "drama_play", dramaPlayParams, dramaPlayBundle
            )
            val adParams = mutableMapOf<String, Any>()
            val adActivity = payload as PlayActivity
            
            // drajoy is 2 when the activity's completedEpisode equals longData - 1, otherwise 3; e.g.
            // longData 10 and completedEpisode 9 give 2.
            val pairType = "drajoy" to (if (adActivity.completedEpisode == longData - 1) 2 else 3)
            val pairStatus = "shortas" to show
            val pairAdBellow = ("beaane" to (if (AdManager.isDailyLimitReached()) "2" else "1"))
            // With counter 3 and a count of 2 before this call, the count becomes 3, 3 - 1 = 2 <
            // 3, so drameze is "1".
            val pairAdIntro = ("drameze" to (if (AdManager.sessionCount - 1 < RemoteConfigDefaults.counter) "1" else "2"))

            adParams[pairType.first] = pairType.second
            adParams[pairStatus.first] = pairStatus.second
            adParams[pairAdBellow.first] = pairAdBellow.second
            adParams[pairAdIntro.first] = pairAdIntro.second

            val adBundle = bundleOf(
                pairType,
                pairStatus,
                pairAdBellow,
                pairAdIntro
            )

            val adEvent = EventParams(
                "shortya3", adParams, adBundle
            )
            // The three events go out together, in this order.
            EventTracker.sendBatch(arrayListOf(playEvent, dramaPlayEvent, adEvent))
            Unit
        }
        else -> {
            val isSuccess = arg as Boolean
            val dramaFragment = play as DramaPlayerFragment
            val context = dramaFragment.mContext
            val lpaData = payload as LpasData
            val json = Gson().toJson(lpaData)
            
            AppNavigator.startQNPlayActivity(context, json, longData, dramaFragment.episodeIndex)
            Unit
        }
    }
}
