/*
 * Mirrors the Guide ad flow for LanguageActivity with its own event values and AdEventListener(1),
 * then scrolls the language list to the selected entry. The scroll runs after the ad step whatever
 * its outcome, even when the activity was no longer resumed. It does not run if the coroutine is
 * cancelled during the delay or if an exception escapes earlier.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import ads.core.AdManager
import app.events.EventParams
import app.events.EventTracker
import com.sysaro.rapid.drama.show.data.LanguageData
import com.sysaro.rapid.drama.show.ui.activity.LanguageActivity
import com.torvolia.nativead.api.TUNative
import com.torvolia.nativead.api.TUNativePrepareExInfo
import kotlinx.coroutines.delay

class LanguageAdLoader(
    private val activity: LanguageActivity,
) {
    suspend fun load() {
        // Cancellation during this pause, from a newer launch or from leaving RESUMED, skips both
        // the ad and the scroll.
        delay(200L)
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val whiteAd = AdManager.whiteAd
            // When no ad is shown, the event below uses shortas 3 instead of 1.
            if (whiteAd.isAvailable() && !AdManager.isDailyLimitReached()) {
                EventTracker.sendBatch(
                    listOf(
                        EventParams(
                            "shortya3",
                            mapOf("drajoy" to 33, "shortas" to 1),
                            bundleOf("drajoy" to 33, "shortas" to 1),
                        )
                    )
                )
                // A whiteAd.ad that is not a TUNative throws ClassCastException here, which also
                // skips the scroll step.
                val nativeAd = (whiteAd.ad as TUNative).nativeAd
                if (nativeAd != null) {
                    activity.binding.adContainer.visibility = View.VISIBLE
                    // The old ad is released before the new one takes its place and gets its event
                    // listener.
                    activity.nativeAd?.destory()
                    activity.nativeAd = nativeAd
                    activity.nativeAd?.setNativeEventListener(
                        AdEventListener(1)
                    )
                    activity.binding.adContainer.removeAllViews()
                    val tuNativePrepareExInfo = TUNativePrepareExInfo()
                    // Errors from binding or rendering are printed only, and the flow continues to
                    // the second event and prepare.
                    try {
                        activity.bindNativeAd(
                            activity.nativeAd?.adMaterial,
                            tuNativePrepareExInfo,
                        )
                        activity.nativeAd?.renderAdContainer(
                            activity.binding.adContainer,
                            activity.binding.adLayout.adContent
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    EventTracker.sendBatch(
                        listOf(
                            EventParams(
                                "shortya5",
                                mapOf("drajoy" to 33, "shortas" to 1),
                                bundleOf("drajoy" to 33, "shortas" to 1),
                            )
                        )
                    )
                    // This call receives the same TUNativePrepareExInfo instance passed to
                    // bindNativeAd, so it must come after the bind.
                    activity.nativeAd?.prepare(
                        activity.binding.adContainer,
                        tuNativePrepareExInfo,
                    )
                    // whiteAd.ad is cleared only when a native ad was actually shown.
                    AdManager.whiteAd.ad = null
                }
            } else {
                EventTracker.sendBatch(
                    listOf(
                        EventParams(
                            "shortya3",
                            mapOf("drajoy" to 33, "shortas" to 3),
                            bundleOf("drajoy" to 33, "shortas" to 3),
                        )
                    )
                )
            }
        }
        // Scroll the list to the currently selected language.
        val index = activity.adapter.items.indexOfFirst { (it as LanguageData).selected }
        // Every adapter item is cast to LanguageData, so any other item type throws. Only a
        // selected item past position 0 triggers a scroll; with none selected, indexOfFirst gives
        // -1 and nothing scrolls.
        if (index != -1 &&
            index > 0 &&
            index < activity.adapter.items.size
        ) {
            // A null layoutManager skips the scroll.
            activity.binding.recyclerView.layoutManager?.scrollToPosition(index)
        }
    }
}
