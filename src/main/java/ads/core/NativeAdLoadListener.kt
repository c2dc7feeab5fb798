/*
 * Connects the native SDK's load outcome to the continuation that AdLoadCoroutine suspends on.
 * Success resumes with the ad from adRef. Failure sends a "shortya50" event with the position and
 * the platform message, then resumes with null.
 */
package ads.core

import androidx.core.os.bundleOf
import ads.model.AdData
import app.events.EventParams
import app.events.EventTracker
import com.torvolia.core.api.AdError
import com.torvolia.nativead.api.TUNative
import com.torvolia.nativead.api.TUNativeNetworkListener
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class NativeAdLoadListener(
    val continuation: CancellableContinuation<TUNative?>,
    val adRef: Ref.ObjectRef<TUNative>,
    val config: AdData
) : TUNativeNetworkListener {

    override fun onNativeAdLoaded() {
        // The isActive check stops a resume after cancellation or after an earlier resume, which
        // would throw.
        if (continuation.isActive) continuation.resume(adRef.element)
    }

    override fun onNativeAdLoadFail(error: AdError?) {
        EventTracker.sendBatch(listOf(
            EventParams("shortya50", mapOf(
                "drajoy" to config.position,
                "beaane" to (error?.platformMSG ?: "error")
            ), bundleOf("drajoy" to config.position, "beaane" to (error?.platformMSG ?: "error")))
        ))
        if (continuation.isActive) continuation.resume(null)
    }
}
