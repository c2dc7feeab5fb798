/*
 * Each time the fragment reaches RESUMED, starts a job that waits briefly, loads the shared purple
 * native ad, and waits for the list data if the adapter is empty. It then either renders the ad
 * into the fragment's ad container or records that none was shown. The job is stored on the
 * fragment and cancelled at the start of each new resume, and repeatOnLifecycle cancels it when
 * the fragment drops below RESUMED. Analytics events are sent before and after rendering, and the
 * ad object is cleared from AdManager once taken.
 */
package app.drama.player

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ads.core.AdManager
import app.events.EventParams
import app.events.EventTracker
import app.ui.callbacks.AdEventListener
import com.torvolia.nativead.api.TUNative
import com.torvolia.nativead.api.TUNativePrepareExInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import show.RateViewModel

/**
 * While the fragment is resumed, waits for the native ad and the list data, then renders the ad
 * and reports the outcome.
 */
suspend fun collectLifecycle(fragment: NativeAdFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Cancelling the previous job first keeps two rendering attempts from overlapping across
        // resumes.
        fragment.adJob?.cancel()
        fragment.adJob = launch {
            // A resume shorter than 200 ms never loads; the check below returns if the fragment
            // has already left RESUMED.
            delay(200L)
            if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@launch

            // When loadAd returns null the join is skipped, and the code goes on with whatever ad
            // AdManager already holds.
            val loadJob = AdManager.loadAd(AdManager.purpleAd)
            loadJob?.join()

            // With an empty adapter the code waits for RateViewModel's job; viewModel.value must
            // be a RateViewModel or the cast throws.
            if (fragment.lpasAdapter.items.isEmpty()) {
                val rateVm = fragment.viewModel
                rateVm.job?.join()
            }

            // Both conditions are checked again after the waits, so the ad is only shown on a
            // resumed fragment with a non-empty list.
            if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || fragment.lpasAdapter.items.isEmpty()) return@launch

            if (AdManager.purpleAd.isAvailable() && !AdManager.isDailyLimitReached()) {
                // Ad is available and the daily limit is not reached
                EventTracker.sendBatch(listOf(
                    EventParams("shortya3",
                    mapOf("drajoy" to 22, "shortas" to 1, "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1", "drameze" to "3"),
                    bundleOf("drajoy" to 22, "shortas" to 1, "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1", "drameze" to "3"))
                ))

                // The cast throws if the held ad is not a TUNative; a null nativeAd skips
                // rendering and leaves purpleAd.ad in place.
                val adObj = AdManager.purpleAd.ad as TUNative
                val nativeAd = adObj.nativeAd

                if (nativeAd != null) {
                    val bodyBinding = fragment.binding
                    bodyBinding.adContainer.visibility = View.VISIBLE

                    // Any previously shown native ad is destroyed before the new one replaces it,
                    // and the container is emptied so no old views remain.
                    fragment.nativeAd?.destory()
                    fragment.nativeAd = nativeAd
                    nativeAd.setNativeEventListener(AdEventListener(3))
                    bodyBinding.adContainer.removeAllViews()

                    val prepareInfo = TUNativePrepareExInfo()
                    // A failure while binding material or rendering is only logged; the rendered
                    // event and prepare still run afterwards.
                    try {
                        fragment.bindAdMaterial(fragment.nativeAd?.adMaterial, prepareInfo)
                        fragment.nativeAd?.renderAdContainer(bodyBinding.adContainer, bodyBinding.adBody.adButton)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Ad has been rendered
                    EventTracker.sendBatch(listOf(
                        EventParams("shortya5",
                        mapOf("drajoy" to 22, "shortas" to 1),
                        bundleOf("drajoy" to 22, "shortas" to 1))
                    ))

                    fragment.nativeAd?.prepare(bodyBinding.adContainer, prepareInfo)
                    // Clearing the held ad stops the same instance from being rendered again on
                    // the next resume.
                    AdManager.purpleAd.ad = null
                }
            } else {
                // Ad not available or limit reached
                EventTracker.sendBatch(listOf(
                    EventParams("shortya3",
                    mapOf("drajoy" to 22, "shortas" to 3, "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1", "drameze" to "3"),
                    bundleOf("drajoy" to 22, "shortas" to 3, "beaane" to if (AdManager.isDailyLimitReached()) "2" else "1", "drameze" to "3"))
                ))
            }
        }
    }
}
