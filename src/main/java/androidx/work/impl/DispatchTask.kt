/*
 * Runs one deferred call when executed on an executor or thread, chosen by the integer type, using
 * the target and three arguments stored at construction. Each branch casts those values to the
 * types it needs, so the caller must pair every type code with matching argument kinds. Branch 0
 * cancels a work spec on every scheduler and then reschedules with the same list. Branches 1 to 9
 * forward to static helpers. Branches 10 and 11 build a dynamic proxy listener for an in-app
 * product query, and 12 runs event prediction for a clicked view. Any other type code hands a
 * transport event to a DefaultScheduler backend and reports the outcome through a callback.
 */
package androidx.work.impl

import androidx.work.impl.model.WorkGenerationalId

import app.rollout.DispatchAdapter

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.a1
import com.applovin.impl.h
import com.applovin.impl.h2
import com.applovin.impl.l2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.j_2
import com.applovin.impl.y1
import com.applovin.impl.z1
import com.applovin.sdk.AppLovinAd
import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler

import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Locale

import org.json.JSONObject

/**
 * Runnable that performs one of several deferred calls, selected by [type],
 * on the target and up to three arguments.
 */
class DispatchTask(val type: Int, val target: Any?, val argument1: Any?, val argument2: Any?, val argument3: Any?) : java.lang.Runnable {
    /**
     * A null or mismatched argument makes the branch's cast throw before any call is made, and
     * only branches 10 to 12 and the default branch catch anything.
     */
    override fun run() {
        // The properties are copied into locals so each branch reads them once.
        val target = target
        val argument3 = argument3
        val argument2 = argument2
        val argument1 = argument1
        // Any code outside 0 to 12, including a negative one, falls through to the
        // transport-scheduling branch.
        when (type) {
            0 -> {
                // Only the work spec id is used, so the generation in the generational id plays no
                // part in cancel or schedule.
                val workSpecId = (argument1 as WorkGenerationalId).workSpecId
                val schedulers: List<Scheduler>
                schedulers = target as List<Scheduler>

                // Every scheduler cancels the id before Schedulers.schedule runs with the same
                // list, so each scheduler drops its pending instance of that work before
                // rescheduling.
                for (scheduler in schedulers) {
                    scheduler.cancel(workSpecId)
                }
                Schedulers.schedule(argument2 as androidx.work.Configuration, argument3 as androidx.work.impl.WorkDatabase, schedulers)
            }
            1 -> {
                // Branches 1 to 9 pass the target first to a static method. Argument order varies
                // by branch, for example argument1 is last in branch 3, and in branch 8 the target
                // is a String.
                a1.b(target as a1, argument1 as com.applovin.impl.adview.a_2, argument2 as android.app.Activity, argument3 as String)
            }
            2 -> {
                h.a(target as h, argument1 as h.b_2, argument2 as String, argument3 as String)
            }
            3 -> {
                // Here the Context comes from argument2, the observer from argument3 and the
                // ViewGroup from argument1.
                h2.c(target as h2, (argument2 as android.content.Context), argument3 as AppLovinFullscreenAdViewObserver, argument1 as android.view.ViewGroup)
            }
            4 -> {
                l2.r(target as AppLovinAdViewEventListener, argument1 as AppLovinAd, argument2 as AppLovinAdView, argument3 as AppLovinAdViewDisplayErrorCode)
            }
            5 -> {
                MaxFullscreenAdImpl.j(target as MaxFullscreenAdImpl, argument1 as android.app.Activity, argument2 as android.content.Context, argument3 as com.applovin.impl.mediation.d_2.b_2)
            }
            6 -> {
                MaxFullscreenAdImpl.c(target as MaxFullscreenAdImpl, argument1 as String, argument2 as String, argument3 as android.app.Activity)
            }
            7 -> {
                com.applovin.impl.sdk.c.b(target as com.applovin.impl.sdk.c, argument1 as java.io.File, argument2 as com.applovin.impl.sdk.c.c_2, argument3 as com.applovin.impl.sdk.c.a_2)
            }
            8 -> {
                com.applovin.impl.sdk.utils.ImageViewUtils.c(target as String, argument1 as j_2, argument2 as android.widget.ImageView, (argument3 as android.net.Uri))
            }
            9 -> {
                z1.a(target as z1, argument1 as String, argument2 as y1, argument3 as org.json.JSONObject)
            }
            10 -> {
                val key: InAppPurchaseBillingClientWrapperV2V4.Companion = InAppPurchaseBillingClientWrapperV2V4.l
                val billingWrapper: InAppPurchaseBillingClientWrapperV2V4 = target as InAppPurchaseBillingClientWrapperV2V4
                val worker: Runnable = argument1 as Runnable
                val productType: InAppPurchaseUtils.IAPProductType = argument2 as InAppPurchaseUtils.IAPProductType
                val skuList: ArrayList<String> = argument3 as ArrayList<String>
                // When the crash-shield check on the wrapper class returns true, the whole branch
                // is skipped and the worker is never handed on.
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
                    try {
                        // The proxy implements the interface class held in e and routes its calls
                        // to a SkuDetailsResponseListenerWrapper that holds the worker.
                        val proxy = Proxy.newProxyInstance(
                            billingWrapper.e.classLoader,
                            arrayOf(billingWrapper.e),
                            billingWrapper.SkuDetailsResponseListenerWrapper(worker)
                        )
                        // The value passed on as the query argument is built from the product type
                        // and SKU list.
                        val billingResult = billingWrapper.k.a(productType, skuList)
                        // billing client, read under the wrapper's own crash shield
                        var billingClient: Any? = null
                        // A failure here is reported against the wrapper instance and leaves
                        // billingClient null, which is still passed on.
                        if (!CrashShieldHandler.b(billingWrapper)) {
                            try {
                                billingClient = billingWrapper.a
                            } catch (th: Throwable) {
                                CrashShieldHandler.a(billingWrapper, th)
                            }
                        }
                        // Passes the wrapper's b and i, the client, the built value and the proxy
                        // to InAppPurchaseUtils.d.
                        InAppPurchaseUtils.d(
                            billingWrapper.b,
                            billingWrapper.i,
                            billingClient,
                            billingResult,
                            proxy
                        )
                    } catch (th2: Throwable) {
                        // Any Throwable from proxy creation or the call is reported against the
                        // class and not rethrown, so run returns normally.
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV2V4::class.java, th2)
                    }
                }
            }
            11 -> {
                val key: InAppPurchaseBillingClientWrapperV5V7.Companion = InAppPurchaseBillingClientWrapperV5V7.G
                val billingWrapper: InAppPurchaseBillingClientWrapperV5V7 = target as InAppPurchaseBillingClientWrapperV5V7
                val worker:Runnable = argument1 as Runnable
                val productType: InAppPurchaseUtils.IAPProductType = argument2 as InAppPurchaseUtils.IAPProductType
                val skuList: ArrayList<String> = argument3 as ArrayList<String>
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    try {
                        // This variant uses the interface in n and a ListenerWrapper given the
                        // worker inside a one-element array.
                        val proxy = Proxy.newProxyInstance(
                            billingWrapper.n.classLoader,
                            arrayOf<Class<*>>(billingWrapper.n),
                            billingWrapper.ListenerWrapper(arrayOf<Any?>(worker))
                        )
                        val queryProductParams: Any? = billingWrapper.e(productType, skuList)
                        // When e returns null for this product type and list, the proxy is built
                        // but InAppPurchaseUtils.d is not called.
                        if (queryProductParams != null) {
                            // billing client, read under the wrapper's own crash shield
                            var billingClient: Any? = null
                            if (!CrashShieldHandler.b(billingWrapper)) {
                                try {
                                    billingClient = billingWrapper.a
                                } catch (th: Throwable) {
                                    CrashShieldHandler.a(billingWrapper, th)
                                }
                            }
                            InAppPurchaseUtils.d(
                                billingWrapper.b,
                                billingWrapper.v,
                                billingClient,
                                queryProductParams,
                                proxy
                            )
                        }
                    } catch (th4: Throwable) {
                        // Failures are reported against the V5V7 class and not rethrown.
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV5V7::class.java, th4)
                    }
                }
            }
            12 -> {
                val key: ViewOnClickListener.Companion = ViewOnClickListener.e
                val viewData: JSONObject = target as JSONObject
                val buttonText: String = argument1 as String
                val listener: ViewOnClickListener = argument2 as ViewOnClickListener
                val pathID: String = argument3 as String
                if (!CrashShieldHandler.b(ViewOnClickListener::class.java)) {
                    try {
                        // The inner catch swallows every Exception from feature extraction or
                        // prediction, so only non-Exception Throwables reach the crash-shield
                        // report.
                        try {
                            // The language string is lowercased with the device's default locale
                            // before it is used for both feature sets.
                            val language: String = Utility.n(FacebookSdk.a()).lowercase(Locale.getDefault())
                            // A null dense vector stops the branch, so no prediction or history
                            // entry is made.
                            val dense: FloatArray? =
                                FeatureExtractor.a(language, viewData)
                            val textFeature = FeatureExtractor.c(
                                buttonText,
                                listener.d,
                                language
                            )
                            if (dense != null) {
                                // The model gets a batch of one, a single dense row and a single
                                // text feature, so only the first result is read.
                                val predictedEvents = ModelManager.f(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(
                                        dense
                                    ),
                                    arrayOf(
                                        textFeature
                                    )
                                )
                                if (predictedEvents != null) {
                                    val event = predictedEvents[0]
                                    // The prediction is stored for the path id whatever its label,
                                    // including "other".
                                    PredictionHistoryManager.a(pathID, event)
                                    // Only labels other than "other" are passed to the companion
                                    // with the button text and dense features.
                                    if (event != "other") {
                                        key.c(event, buttonText, dense)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(ViewOnClickListener::class.java, th)
                    }
                }
            }
            else -> {
                val transportContext: TransportContext = (argument1 as TransportContext)
                val finish: TransportScheduleCallback = (argument2 as TransportScheduleCallback)
                val e: EventInternal = (argument3 as EventInternal)
                val logger = DefaultScheduler.LOGGER
                val target: DefaultScheduler = target as DefaultScheduler
                val logger2 = DefaultScheduler.LOGGER
                try {
                    // The backend is looked up by the context's backend name, and a null result
                    // means no backend is registered under it.
                    val transportBackend: TransportBackend? =
                        target.backendRegistry.get(transportContext.backendName)
                    if (transportBackend == null) {
                        val str:String =
                            "Transport backend '" + (transportContext.backendName) + "' is not registered"
                        logger2.warning(str)
                        // The callback gets an IllegalArgumentException carrying the same message
                        // that was logged, and the event is not stored.
                        finish.onSchedule(IllegalArgumentException(str))
                    } else {
                        // The backend decorates the event first, and the adapter given the
                        // scheduler, context, decorated event and the constant 7 runs inside the
                        // guard's critical section.
                        target.guard.runCriticalSection(DispatchAdapter(target, transportContext, transportBackend.decorate(e), 7))
                        // Success is reported only after the critical section returns without
                        // throwing.
                        finish.onSchedule(null)
                    }
                } catch (e2: Exception) {
                    // An Exception from the lookup, decorate or critical section is logged with
                    // its message and passed to the callback in place of null.
                    logger2.warning("Error scheduling event " + (e2.message))
                    finish.onSchedule(e2)
                }
            }
        }
    }
}
