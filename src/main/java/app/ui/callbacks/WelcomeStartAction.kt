/*
 * Callback run when a welcome progress animation ends. Mode 0 shows an ad through AdManager,
 * labelled by how the app was opened. Any other mode animates the progress bar from its current
 * value to its max over 10 seconds.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import com.sysaro.rapid.drama.show.ui.activity.WelcomeActivity
import ads.core.AdManager
import app.events.SingletonFactory

class WelcomeStartAction(
    private val activity: WelcomeActivity,
    private val mode: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (mode == 0) {
            // Below RESUMED nothing happens, so no ad is shown to an activity that is not resumed.
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

            val place: String
            val adIdStr: String
            val redId = AdManager.redAd

            val deepShortPlay = activity.deepShortPlay
            // deepShortPlay takes priority over shortPlay and lpasData. Without it, only lpasData
            // set gives place "notify_aoa" with its schamp as the id, and none set gives
            // "other_sense" with "Null".
            if (deepShortPlay != null) {
                val id = deepShortPlay.id
                place = "deep_aoa"
                adIdStr = id.toString()
            } else {
                val shortPlay = activity.shortPlay
                val lpasData = activity.lpasData
                if (shortPlay == null && lpasData == null) {
                    place = "other_sense"
                } else {
                    place = "notify_aoa"
                }
                if (shortPlay != null) {
                    adIdStr = shortPlay.id.toString()
                } else if (lpasData != null) {
                    adIdStr = lpasData.schamp
                } else {
                    adIdStr = "Null"
                }
            }

            AdManager.showAd(
                place,
                adIdStr,
                redId,
                activity,
                null,
                EventDispatcher(8),
                EventDispatcher(9),
                EventDispatcher(10),
                EventDispatcher(11),
                { ActivityCallback(4, activity)(it) }
            )
        } else {
            // Starts from the bar's current progress, so it continues where the first animation
            // stopped.
            WelcomeActivity.animateProgress(
                activity,
                activity.binding.progressBar.progress,
                activity.binding.progressBar.max,
                10000L,
                SingletonFactory(16)
            )
        }
    }
}
