/*
 * Runs as a coroutine body: it waits 200 ms, then reports the main pager's current tab only if
 * MainActivity is still RESUMED. If the activity is paused or gone by then, nothing is sent. The
 * event is sent both as a map and as a Bundle with the same three values.
 */
package app.ui.callbacks

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import history.ShortPlayHistory
import app.events.EventParams
import app.events.EventTracker
import com.sysaro.rapid.drama.show.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits briefly, then reports the selected main tab if [activity] is still
 * resumed.
 */
class PageSwitchReporter(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val currentItem = activity.binding.viewPager.currentItem
            // shortas is the one-based tab number, and beaane holds selectedSchamp only for page
            // index 1. For example, currentItem 1 gives shortas 2 and the schamp; any other page
            // sends "-1".
            val map = mapOf(
                "shortas" to currentItem + 1,
                "drajoy" to if (ShortPlayHistory.reportEnabled) 1 else 2,
                "beaane" to if (currentItem == 1) activity.viewModelOf().selectedSchamp else "-1",
            )
            val bundle = bundleOf(
                "shortas" to currentItem + 1,
                "drajoy" to if (ShortPlayHistory.reportEnabled) 1 else 2,
                "beaane" to if (currentItem == 1) activity.viewModelOf().selectedSchamp else "-1",
            )
            EventTracker.sendBatch(listOf(EventParams("shornee1", map, bundle)))
        }
    }
}
