/*
 * Loads the ad described by an AdData and stores the loaded ad object in it. invoke first may
 * request AdManager.blueAd too, then sends a "shortya1" event. It then suspends on one SDK load
 * chosen by config.type: 1 for splash, 2 for interstitial, 3 for native. Each SDK listener resumes
 * a cancellable continuation with the ad or with null. On success it sends "shortya2" and sets
 * config.ad and config.createTime. On failure, or for any other type, those fields are left as
 * they were.
 */
package ads.core

import android.os.Bundle
import ads.model.AdData
import app.events.EventParams
import app.events.EventTracker
import com.sysaro.rapid.drama.show.BaseApp
import com.torvolia.interstitial.api.TUInterstitial
import com.torvolia.nativead.api.TUNative
import com.torvolia.splashad.api.TUSplashAd
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implementing the suspend function type lets an instance be passed directly wherever a suspend
 * (CoroutineScope) -> Unit block is expected.
 */
class AdLoadCoroutine(val config: AdData) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val blueAd = AdManager.blueAd
        // Configs are compared by name only, so a different AdData object with blueAd's name
        // counts as blueAd itself.
        val isCustom = config.name != blueAd.name
        val type = config.type

        // A type 1 or type 2 load that is not blueAd also requests blueAd first; native loads and
        // loads of blueAd itself do not.
        if (isCustom && type != 3) {
            AdManager.loadAd(blueAd)
        }

        // Sent before any load attempt, even when type matches no branch, with position under
        // "drajoy" in both the map and the Bundle.
        EventTracker.sendBatch(listOf(
            EventParams("shortya1", ParamFactory.singletonMap("drajoy", config.position),
                Bundle().apply { putInt("drajoy", config.position) })
        ))

        when (type) {
            1 -> { //开屏广告
                // Suspends until SplashAdListener resumes with the ad or null; if the coroutine is
                // cancelled meanwhile, this call throws CancellationException instead of
                // returning.
                val splashAd = suspendCancellableCoroutine<TUSplashAd?> { cont ->
                    val error = runCatching {
                        // The listener must be given to the ad's constructor before the ad exists,
                        // so it gets this box, which is filled after loadAd(); onAdLoaded later
                        // reads the ad from it.
                        val adRef = Ref.ObjectRef<TUSplashAd>()
                        val ad = TUSplashAd(
                            BaseApp.appContext,
                            config.id,
                            SplashAdListener(cont, adRef, config),
                            14000
                        )
                        ad.loadAd()
                        adRef.element = ad
                    }.exceptionOrNull()
                    // A throw from construction or loading resumes with null so the caller does
                    // not stay suspended; the isActive check avoids a second resume, which would
                    // throw, when a listener already resumed.
                    if (error != null) {
                        error.printStackTrace()
                        if (cont.isActive) cont.resume(null)
                    }
                }
                // A null result skips the success event and leaves config.ad and createTime
                // untouched.
                splashAd?.let {
                    EventTracker.sendBatch(listOf(
                        EventParams("shortya2", ParamFactory.singletonMap("drajoy", config.position),
                            Bundle().apply { putInt("drajoy", config.position) })
                    ))
                    config.ad = splashAd
                    // Epoch milliseconds of when this ad became available.
                    config.createTime = System.currentTimeMillis()
                }
            }

            2 -> { //全屏插屏广告
                val interstitialAd = suspendCancellableCoroutine<TUInterstitial?> { cont ->
                    val error = runCatching {
                        val ad = TUInterstitial(
                            BaseApp.appContext,
                            config.id
                        )
                        // Here the ad exists before its listener, so the adapter receives it
                        // directly instead of through a Ref box.
                        ad.setAdListener(InterstitialListenerAdapter(cont, config, ad, 0))
                        ad.load()
                    }.exceptionOrNull()
                    if (error != null) {
                        error.printStackTrace()
                        if (cont.isActive) cont.resume(null)
                    }
                }
                interstitialAd?.let {
                    EventTracker.sendBatch(listOf(
                        EventParams("shortya2", ParamFactory.singletonMap("drajoy", config.position),
                            Bundle().apply { putInt("drajoy", config.position) })
                    ))
                    config.createTime = System.currentTimeMillis()
                    config.ad = interstitialAd
                }
            }

            3 -> { //原生广告
                val nativeAd = suspendCancellableCoroutine<TUNative?> { cont ->
                    val error = runCatching {
                        // Same box pattern as splash: NativeAdLoadListener reads adRef.element
                        // when the load succeeds.
                        val adRef = Ref.ObjectRef<TUNative>()
                        val ad = TUNative(
                            BaseApp.appContext,
                            config.id,
                            NativeAdLoadListener(cont, adRef, config)
                        )
                        ad.makeAdRequest()
                        adRef.element = ad
                    }.exceptionOrNull()
                    if (error != null) {
                        error.printStackTrace()
                        if (cont.isActive) cont.resume(null)
                    }
                }
                nativeAd?.let {
                    EventTracker.sendBatch(listOf(
                        EventParams("shortya2", ParamFactory.singletonMap("drajoy", config.position),
                            Bundle().apply { putInt("drajoy", config.position) })
                    ))
                    config.ad = nativeAd
                    config.createTime = System.currentTimeMillis()
                }
            }
        }
    }
}
