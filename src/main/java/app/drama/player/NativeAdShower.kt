/*
 * Shows a cached native ad in the fragment's ad container after a 200 ms delay. It does nothing
 * unless the fragment is still resumed. When AdManager's purpleAd is available and the daily limit
 * has not been reached, it logs "shortya3" and replaces the previously held nativeAd. It then
 * binds and renders the material, logs "shortya5", prepares the view and clears the cached ad.
 * Otherwise it only logs "shortya3" with shortas set to 3.
 */
package app.drama.player

import ads.core.AdManager
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.events.EventParams
import app.events.EventTracker
import app.ui.callbacks.AdEventListener
import com.torvolia.nativead.api.TUNative
import com.torvolia.nativead.api.TUNativePrepareExInfo
import kotlinx.coroutines.delay

internal suspend fun NativeAdFragment2.showNativeAd() {
    // 等待一个短暂延迟再执行动作，例如200毫秒
    delay(200)
    // A fragment that has paused during the delay gets no ad and no event.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        val purpleAd = AdManager.purpleAd
        if (purpleAd.isAvailable() && !AdManager.isDailyLimitReached()) {
            // The limit check has just passed here, so beaane is "1" unless the limit state
            // changes between the calls.
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya3",
                        mapOf(
                            "drajoy" to 20,
                            "shortas" to 1,
                            "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1",
                            "drameze" to "3"
                        ),
                        bundleOf(
                            "drajoy" to 20,
                            "shortas" to 1,
                            "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1",
                            "drameze" to "3"
                        )
                    )
                )
            )
            // The cached ad must be a TUNative, otherwise this cast throws.
            val tuNative = purpleAd.ad as TUNative
            // When no native ad comes back, it returns after the event was already sent and leaves
            // purpleAd.ad in place.
            val ad = tuNative.getNativeAd() ?: return
            // The old ad is released before the field is overwritten, so only one ad is held at a
            // time.
            nativeAd?.destory()
            nativeAd = ad
            ad.setNativeEventListener(AdEventListener(2))
            binding.nativeAdView.removeAllViews()

            val prepareExInfo = TUNativePrepareExInfo()
            // A bind or render failure is only printed, and the "shortya5" event and prepare still
            // run afterwards.
            try {
                bindNativeAd(nativeAd?.adMaterial, prepareExInfo)
                nativeAd?.renderAdContainer(binding.nativeAdView, binding.adLayout.root)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya5",
                        mapOf("drajoy" to 20, "shortas" to 1),
                        bundleOf("drajoy" to 20, "shortas" to 1)
                    )
                )
            )
            nativeAd?.prepare(binding.nativeAdView, prepareExInfo)
            // Clearing the cached ad stops a later refresh from showing the same object again.
            AdManager.purpleAd.ad = null
        } else {
            // This branch covers an unavailable ad or a reached daily limit.
            EventTracker.sendBatch(
                listOf(
                    EventParams(
                        "shortya3",
                        mapOf(
                            "drajoy" to 20,
                            "shortas" to 3,
                            "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1",
                            "drameze" to "3"
                        ),
                        bundleOf(
                            "drajoy" to 20,
                            "shortas" to 3,
                            "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1",
                            "drameze" to "3"
                        )
                    )
                )
            )
        }
    }
}
