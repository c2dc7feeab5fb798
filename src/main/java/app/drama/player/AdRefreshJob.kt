/*
 * Cancels any running ad job, then launches showNativeAd, so only one attempt runs.
 */
package app.drama.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun NativeAdFragment2.refreshAd(scope: CoroutineScope) {
    loadJob?.cancel(null)
    loadJob = scope.launch {
        showNativeAd()
    }
}
