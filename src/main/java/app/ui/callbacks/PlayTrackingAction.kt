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
            val dl = play as ShortPlay

            val kaz = mutableMapOf<String, Any>()
            kaz["shortabe"] = dl.id
            kaz["drajoy"] = 2L
            val launchBunold = bundleOf(
                ("shortabe" to dl.id),
                ("drajoy" to 2)
            )

            val nz = EventParams(
                "shozota23", kaz, launchBunold
            )
            val eDz = mutableMapOf<String, Any>()
            eDz["action"] = ""
            val extaBunold = bundleOf(
                ("drama_id" to dl.id)
            )
            val ewea = EventParams(
                "drama_play", eDz, extaBunold
            )
            val IIz = mutableMapOf<String, Any>()
            val adActivity = payload as PlayActivity
            
            // drajoy is 2 when the activity's unusedIndex equals longData - 1, otherwise 3; e.g.
            // longData 10 and unusedIndex 9 give 2.
            val pairTypez = "drajoy" to (if (adActivity.completedEpisode == longData - 1) 2 else 3)
            val pairPosez = "shortas" to show
            val pairAdBellow = ("beaane" to (if (AdManager.isDailyLimitReached()) "2" else "1"))
            // With counter 3 and a count of 2 before this call, the count becomes 3, 3 - 1 = 2 <
            // 3, so drameze is "1".
            val pairAdIntro = ("drameze" to (if (AdManager.sessionCount - 1 < RemoteConfigDefaults.counter) "1" else "2"))

            IIz[pairTypez.first] = pairTypez.second
            IIz[pairPosez.first] = pairPosez.second
            IIz[pairAdBellow.first] = pairAdBellow.second
            IIz[pairAdIntro.first] = pairAdIntro.second

            val dez = bundleOf(
                pairTypez,
                pairPosez,
                pairAdBellow,
                pairAdIntro
            )

            val dewwez = EventParams(
                "shortya3", IIz, dez
            )
            // The three events go out together, in this order.
            EventTracker.sendBatch(arrayListOf(nz, ewea, dewwez))
            Unit
        }
        else -> {
            val isSuccess = arg as Boolean
            val dramaFragment = play as DramaPlayerFragment
            val innerPorr = dramaFragment.mContext
            val lpaData = payload as LpasData
            val json = Gson().toJson(lpaData)
            
            AppNavigator.startQNPlayActivity(innerPorr, json, longData, dramaFragment.episodeIndex)
            Unit
        }
    }
}
