package app.ui.callbacks

import ads.core.AdManager
import androidx.core.os.bundleOf
import app.events.EventParams
import app.events.EventTracker

/**
 * A search result click's ad status (kind 2): the click's own event, then the shortya3 status of
 * the search scene (21), as the other scenes' status callbacks report it.
 */
class TrackingCallback(private val event: EventParams, private val kind: Int) : (Int) -> Unit {
    override fun invoke(status: Int) {
        val cap = if (AdManager.isDailyLimitReached()) "2" else "1"
        EventTracker.sendBatch(
            listOf(
                event,
                EventParams(
                    "shortya3",
                    mapOf("drajoy" to 21, "shortas" to status, "beaane" to cap, "drameze" to "3"),
                    bundleOf("drajoy" to 21, "shortas" to status, "beaane" to cap, "drameze" to "3")
                )
            )
        )
    }
}
