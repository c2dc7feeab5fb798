/*
 * Starts a new ad refresh each time the fragment resumes. repeatOnLifecycle cancels that scope
 * when the fragment drops below RESUMED.
 */
package app.drama.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun NativeAdFragment2.collectAds() {

    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        refreshAd(this)
    }

}
