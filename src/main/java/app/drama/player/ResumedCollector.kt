/*
 * On each resume of SortedPlayFragment, this waits briefly, then waits for the purple ad load and
 * for loadJob, and renders the native ad into bottomCard when one is ready. Before rendering it
 * reports shortya3: shortas is 3 when the ad is unavailable or the daily limit is reached, in
 * which case the attempt stops there, and 1 otherwise. After binding it reports shortya5. It
 * shares the fragment's pendingJob, nativeAd and bindNativeAd, and clears AdManager.purpleAd.ad
 * after prepare.
 */
package app.drama.player

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ads.core.AdManager
import app.ui.callbacks.AdEventListener
import com.torvolia.nativead.api.TUNative
import com.torvolia.nativead.api.TUNativePrepareExInfo
import app.events.EventParams
import app.events.EventTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 在 RESUMED 期间：等待广告与列表数据加载完成后上报事件；
 * 广告就绪且未达上限时渲染原生广告，随后清空广告槽位。
 */
internal suspend fun SortedPlayFragment.collectResumed() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        pendingJob?.cancel()
        // Only the latest resume's job goes on, because the previous pending one was cancelled
        // just above.
        pendingJob = launch {
            // Each wait is followed by a RESUMED check, so nothing is reported or rendered once
            // the fragment has been paused in the meantime.
            delay(200)
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@launch
            AdManager.loadAd(AdManager.purpleAd)?.join()
            // Also waits for the list load, because the ad is shown only once the adapter has
            // items.
            loadJob?.join()
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@launch
            val items = adapter?.items
            // A missing or empty list ends the attempt without sending any event.
            if (items.isNullOrEmpty()) return@launch
            // beaane is "1" while under the daily limit and "2" once it has been reached; the map
            // and the Bundle carry the same values.
            if (!AdManager.purpleAd.isAvailable() || AdManager.isDailyLimitReached()) {
                EventTracker.sendBatch(
                    listOf(
                        EventParams(
                            "shortya3",
                            mapOf(
                                "drajoy".to(22),
                                "shortas".to(3),
                                "beaane".to("1".takeIf { !AdManager.isDailyLimitReached() } ?: "2"),
                                "drameze".to("3")
                            ),
                            bundleOf(
                                "drajoy".to(22),
                                "shortas".to(3),
                                "beaane".to("1".takeIf { !AdManager.isDailyLimitReached() } ?: "2"),
                                "drameze".to("3")
                            )
                        )
                    )
                )
                return@launch
            }
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya3",
                        mapOf(
                            "drajoy".to(22),
                            "shortas".to(1),
                            "beaane".to("1".takeIf { !AdManager.isDailyLimitReached() } ?: "2"),
                            "drameze".to("3")
                        ),
                        bundleOf(
                            "drajoy".to(22),
                            "shortas".to(1),
                            "beaane".to("1".takeIf { !AdManager.isDailyLimitReached() } ?: "2"),
                            "drameze".to("3")
                        )
                    )
                )
            )
            // A null native ad here ends the attempt after shortya3 has already been sent with
            // shortas 1.
            val nativeAdObj = (AdManager.purpleAd.ad as TUNative).nativeAd ?: return@launch
            binding.bottomCard.visibility = View.VISIBLE
            nativeAd?.destory()
            nativeAd = nativeAdObj
            nativeAdObj.setNativeEventListener(AdEventListener(4))
            binding.bottomCard.removeAllViews()
            val tuNativeExInfo = TUNativePrepareExInfo()
            try {
                // Works through the nativeAd field, which now holds nativeAdObj; any error here is
                // printed and does not stop shortya5 or prepare from running.
                bindNativeAd(nativeAd?.adMaterial, tuNativeExInfo)
                nativeAd?.renderAdContainer(binding.bottomCard, binding.navBar.container)
            } catch (e: Exception) { e.printStackTrace() }
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya5",
                        mapOf("drajoy".to(22), "shortas".to(1)),
                        bundleOf("drajoy".to(22), "shortas".to(1))
                    )
                )
            )
            nativeAd?.prepare(binding.bottomCard, tuNativeExInfo)
            // Leaves purpleAd without an ad once this one has been prepared.
            AdManager.purpleAd.ad = null
        }
    }
}
