/*
 * Connects the splash SDK's load outcome to AdLoadCoroutine's continuation in the same way as the
 * native listener. After loading, it also forwards show, click and dismiss events to the callbacks
 * stored on config.
 */
package ads.core

import androidx.core.os.bundleOf
import ads.model.AdData
import app.events.EventParams
import app.events.EventTracker
import com.torvolia.core.api.AdError
import com.torvolia.core.api.TUAdInfo
import com.torvolia.splashad.api.TUSplashAd
import com.torvolia.splashad.api.TUSplashAdExtraInfo
import com.torvolia.splashad.api.TUSplashAdListener
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class SplashAdListener(
    val continuation: CancellableContinuation<TUSplashAd?>,
    val adRef: Ref.ObjectRef<TUSplashAd>,
    val config: AdData
) : TUSplashAdListener {

    override fun onAdLoaded(p0: Boolean) {
        // Resumes with the ad that AdLoadCoroutine put into adRef after calling loadAd().
        if (continuation.isActive) continuation.resume(adRef.element)
    }

    override fun onNoAdError(error: AdError?) {
        EventTracker.sendBatch(listOf(
            EventParams("shortya50", mapOf(
                "drajoy" to config.position,
                "beaane" to (error?.platformMSG ?: "error")
            ), bundleOf("drajoy" to config.position, "beaane" to (error?.platformMSG ?: "error")))
        ))
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onAdShow(p0: TUAdInfo?) {
        // The impression callback runs only with non-null info, while the click callback below is
        // called even with null.
        p0?.let { config.onImpress?.invoke(it) }
    }

    override fun onAdClick(p0: TUAdInfo?) {
        config.onClick?.invoke(p0)
        // Every click marks AdManager busy.
        AdManager.isAdBusy = true
    }

    override fun onAdDismiss(p0: TUAdInfo?, p1: TUSplashAdExtraInfo?) {
        config.onClose?.invoke()
    }

    /**
     * A timeout does not resume the continuation, so the caller stays suspended until another
     * callback or cancellation.
     */
    override fun onAdLoadTimeout() {}
}
