/*
 * Waits 6 seconds, then checks every 320 ms until redAd holds a loaded ad or the daily limit is
 * reached, and returns at once. Cancelling the scope stops it at the next delay.
 */
package app.ui.callbacks

import ads.core.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AdPollingLoop(private val scope: CoroutineScope) {
    suspend fun invokeSuspend() {
        delay(6000L)
        // 轮询直到广告加载完成或达到每日上限
        while (scope.isActive) {
            val limitReached: Boolean
            if (AdManager.redAd.ad == null) {
                limitReached = AdManager.isDailyLimitReached()
                if (!limitReached) {
                    delay(320L)
                    continue
                }
            }
            return
        }
    }
}
