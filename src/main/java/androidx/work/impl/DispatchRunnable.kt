/*
 * Runs one deferred call picked by an integer code, using a receiver and two arguments captured at
 * construction and cast only when run, so a code paired with the wrong values fails at that point
 * with ClassCastException, or NullPointerException for a null. Two private reflection helpers and
 * a listener accessor let code 0 reach Processor internals under its lock, drop a finished
 * WorkerWrapper and notify outer listeners. Most other codes just forward their three values to
 * one static method. A few run larger steps inline: Firebase Performance metric sends, a
 * staggered-grid end check that may clear a footer adapter flag, and Facebook in-app purchase
 * queries guarded by CrashShieldHandler.
 */
package androidx.work.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.browser.customtabs.CustomTabsSession
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.Logger
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.futures.SettableFuture
import callback.CompletionHandler
import com.applovin.impl.a1
import com.applovin.impl.d5
import com.applovin.impl.g4
import com.applovin.impl.l2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0
import com.applovin.impl.q4
import com.applovin.impl.r4
import com.applovin.impl.s3
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.network.e
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0
import com.applovin.impl.x7
import com.applovin.impl.y1
import com.applovin.impl.z1
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1iSDK
import com.appsflyer.internal.AFi1eSDK
import com.appsflyer.internal.AFj1uSDK
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import java.lang.reflect.Proxy
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred calls, chosen by [type],
 * on [target] with [firstArg] and [secondArg].
 */
// Processor keeps its lock, listeners and work maps private, with no public API for them in work-runtime:
// they are reached by their names there.
private fun Processor.field(name: String) = Processor::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)!!
/**
 * Looks up a declared Processor method by name with a single String parameter and invokes it on
 * this Processor. A missing name throws NoSuchMethodException, and an exception thrown inside the
 * method arrives wrapped in InvocationTargetException. The result comes back as Any?, which is
 * null for a void method.
 */
private fun Processor.call(name: String, workSpecId: String) =
    Processor::class.java.getDeclaredMethod(name, String::class.java).apply { isAccessible = true }.invoke(this, workSpecId)
/**
 * Returns the list object held in mOuterListeners itself, so iterating it sees that field's
 * current contents. The element cast is unchecked and only fails when an element is used as an
 * ExecutionListener.
 */
@Suppress("UNCHECKED_CAST")
private val Processor.outerListeners get() = field("mOuterListeners") as List<ExecutionListener>

/**
 * Every field is Any? and is checked only inside run, so construction never fails. Running the
 * same instance twice repeats its call.
 */
class DispatchRunnable(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val processor = target as Processor
                val future = firstArg as SettableFuture<*>
                val workerWrapper = secondArg as WorkerWrapper

                // Starts as true, so if get is interrupted or the future completes exceptionally,
                // the listeners below still receive true.
                var isSuccess = true
                try {
                    // get blocks this thread until the future completes. The result is cast to
                    // Boolean, so a null or non-Boolean result throws here and nothing below runs.
                    isSuccess = future.get() as Boolean
                } catch (ignored: InterruptedException) {
                } catch (ignored: ExecutionException) {
                }

                // Cleanup and listener calls happen while holding the Processor's own mLock
                // object, so they do not interleave with other code that locks it.
                synchronized(processor.field("mLock")) {
                    // Listeners receive the full generational id, while the Processor lookups
                    // below use only its workSpecId string.
                    val id = workerWrapper.workSpec.generationalId()
                    val workSpecId = id.workSpecId

                    // This is an identity check: cleanup runs only if the Processor still maps
                    // this workSpecId to this exact wrapper. A different wrapper registered under
                    // the same id is left in place.
                    if (processor.call("getWorkerWrapperUnsafe", workSpecId) === workerWrapper) {
                        processor.call("cleanUpWorkerUnsafe", workSpecId)
                    }

                    Logger.get()
                    // Listeners run while the processor's lock is held, so a slow listener delays every
                    // other caller that locks it. Removal is always done before any listener is
                    // called.
                    for (listener in processor.outerListeners) {
                        // Every listener gets the same id and isSuccess. An exception from one
                        // listener skips the rest and leaves run, and synchronized releases the
                        // lock on the way out.
                        listener.onExecuted(id, isSuccess)
                    }
                }
            }
            // Cases 1 to 18 each cast target, firstArg and secondArg and pass them, in that order,
            // to one static method, ignoring any result. Only the casts happen here.
            1 -> {
                a1.c(
                    (target as a1),
                    (firstArg as com.applovin.impl.sdk.ad.b_2),
                    (secondArg as CustomTabsSession)
                )
            }
            2 -> {
                a1.a(
                    (target as a1),
                    (firstArg as MutableList<*>),
                    (secondArg as CustomTabsSession)
                )
            }
            3 -> {
                com.applovin.impl.adview.a_2.m(
                    (target as com.applovin.impl.adview.a_2),
                    (firstArg as String),
                    (secondArg as String)
                )
            }
            4 -> {
                d5.e(
                    (target as d5),
                    (firstArg as r4),
                    (secondArg as q4.a_2)
                )
            }
            5 -> {
                g4.a(
                    (target as g4),
                    (firstArg as Executor),
                    (secondArg as g4.b_2)
                )
            }
            // Here the receiver is cast to the MaxAdReviewListener interface rather than to l2,
            // the class whose static method is called.
            6 -> {
                l2.B(
                    (target as MaxAdReviewListener),
                    (firstArg as String),
                    (secondArg as MaxAd)
                )
            }
            7 -> {
                MaxAdViewImpl.m(
                    (target as MaxAdViewImpl),
                    (firstArg as com.applovin.impl.mediation.ads.a_2.a_3),
                    (secondArg as com.applovin.impl.mediation.d_2.b_2)
                )
            }
            8 -> {
                MaxFullscreenAdImpl.b_2.a(
                    (target as MaxFullscreenAdImpl.b_2),
                    (firstArg as String),
                    (secondArg as MaxError)
                )
            }
            9 -> {
                s3.d(
                    (target as s3),
                    (firstArg as String),
                    (secondArg as Runnable)
                )
            }
            10 -> {
                s3.g(
                    (target as s3),
                    (firstArg as View),
                    (secondArg as MutableList<*>)
                )
            }
            11 -> {
                com.applovin.impl.sdk.network.b_2.e(
                    (target as com.applovin.impl.sdk.network.b_2),
                    (firstArg as com.applovin.impl.sdk.network.d_2),
                    (secondArg as AppLovinPostbackListener)
                )
            }
            // As in case 6, the first value is cast to j_2, while the method called lives on
            // ImageViewUtils.
            12 -> {
                ImageViewUtils.g(
                    (target as j_2),
                    (firstArg as Bitmap),
                    (secondArg as ImageView)
                )
            }
            13 -> {
                u0.b(
                    (target as u0),
                    (firstArg as q0),
                    (secondArg as Activity)
                )
            }
            14 -> {
                x7.f(
                    (target as x7),
                    (firstArg as e),
                    (secondArg as AppLovinPostbackListener)
                )
            }
            15 -> {
                z1.b(
                    (target as z1),
                    (firstArg as y1),
                    (secondArg as MutableList<*>)
                )
            }
            16 -> {
                AFb1rSDK.f(
                    (target as AFb1rSDK),
                    (firstArg as Context),
                    (secondArg as Intent)
                )
            }
            17 -> {
                AFd1iSDK.a(
                    (target as AFd1iSDK),
                    (firstArg as Throwable),
                    (secondArg as String)
                )
            }
            18 -> {
                AFj1uSDK.e(
                    (target as AFj1uSDK),
                    (firstArg as AFi1eSDK),
                    (secondArg as Runnable)
                )
            }
            19 -> {
                val self = target as CustomTabLoginMethodHandler

                val request = firstArg as LoginClient.Request
                val extras = secondArg as Bundle

                // If l or the first q call throws FacebookException, q is called again with null
                // extras and the exception. So a throw from the success-path q also ends up in the
                // catch branch.
                try {
                    self.l(request, extras)
                    self.q(request, extras, null)
                } catch (ex: FacebookException) {
                    self.q(request, null, ex)
                }
            }
            20 -> {
                val self = target as NativeAppLoginMethodHandler

                val request = firstArg as LoginClient.Request
                val extras = secondArg as Bundle

                // FacebookServiceException is a subclass of FacebookException, so its catch must
                // stay first; if the two were swapped, the service branch could never run.
                try {
                    self.l(request, extras)
                    self.r(request, extras)
                } catch (error: FacebookServiceException) {
                    // The object read from b supplies the three detail values passed to q. A plain
                    // FacebookException passes only its message, with null for the others.
                    val requestError = error.b
                    self.q(
                        request,
                        requestError.d,
                        requestError.b(),
                        requestError.b.toString()
                    )
                } catch (ex: FacebookException) {
                    self.q(request, null, ex.message, null)
                }
            }
            // Like cases 1 to 18, this only casts and forwards to one static method.
            21 -> {
                SessionManager.c(
                    (target as SessionManager),
                    (firstArg as Context),
                    (secondArg as PerfSession)
                )
            }
            // Cases 22 to 24 share one shape. They differ only in the metric argument type and in
            // which of PerfMetric.L, M or N receives it together with the object read from
            // metric.b. The metric and the process state then go to the target's d.
            22 -> {
                val self = target as TransportManager

                val metric = PerfMetric.Q()
                metric.n()
                PerfMetric.L(
                    metric.b as PerfMetric,
                    (firstArg as GaugeMetric)
                )
                self.d(
                    metric,
                    (secondArg as ApplicationProcessState)
                )
            }
            23 -> {
                val self = target as TransportManager

                val metric = PerfMetric.Q()
                metric.n()
                PerfMetric.M(
                    metric.b as PerfMetric,
                    (firstArg as TraceMetric)
                )
                self.d(
                    metric,
                    (secondArg as ApplicationProcessState)
                )
            }
            24 -> {
                val self = target as TransportManager

                val metric = PerfMetric.Q()
                metric.n()
                PerfMetric.N(
                    metric.b as PerfMetric,
                    (firstArg as NetworkRequestMetric)
                )
                self.d(
                    metric,
                    (secondArg as ApplicationProcessState)
                )
            }
            25 -> {
                val key = firstArg as String
                val config = secondArg as ConfigContainer

                (target as BiConsumer<String, ConfigContainer>).accept(key, config)
            }
            26 -> {
                val layoutManager = target as StaggeredGridLayoutManager
                val count = layoutManager.spanCount
                
                // The array holds one entry per span, sized from the span count, and is filled in place.
                val scope = IntArray(count)
                layoutManager.findLastCompletelyVisibleItemPositions(scope)
                
                // The footer adapter (app.drama.list.FooterLoadStateAdapter) is taken as its library type, whose flag is cleared.
                val adapter = firstArg as TrailingLoadStateAdapter<*>
                
                // Highest item position reported across all spans
                var last = -1
                // With zero spans, last stays -1, so last + 1 is 0 and the flag is cleared unless
                // the view's adapter has 0 items.
                if (count != 0) {
                    val primaryIndex = scope[0]
                    var current = primaryIndex
                    var slot = 0
                    
                    // This keeps the largest position across all spans. Example: if the spans
                    // report 7 and 9, last becomes 9. With 10 items the final item counts as
                    // reached and the flag is left unchanged; with 12 items it is cleared.
                    while (true) {
                        // slot is advanced before the bound check, so scope[slot] is only read
                        // while slot < count. With count 2, scope[0] is compared, slot becomes 1,
                        // scope[1] is read and compared, and then slot 2 ends the loop.
                        slot++
                        if (current > last) {
                            last = current
                        }
                        if (slot >= count) {
                            break
                        }
                        current = scope[slot]
                    }
                }
                
                val view = secondArg as RecyclerView
                // The item count comes from the RecyclerView's current adapter, while the flag
                // below is written on firstArg. The two need not be the same adapter object.
                val validAdapter = view.adapter
                // This step only ever clears the adapter's not-full-page flag and never sets it. A
                // RecyclerView with no adapter is treated as not being at the end. The flag is private
                // in BRVAH4, with no public API for it: it is reached by its name there.
                if (validAdapter == null || last + 1 != validAdapter.itemCount) {
                    // The field is looked up again on every run. getDeclaredField sees only fields
                    // declared on TrailingLoadStateAdapter itself and throws NoSuchFieldException
                    // if the name is absent, and setBoolean requires the field to be a boolean.
                    TrailingLoadStateAdapter::class.java.getDeclaredField("mNotFullPageNextLoadFlag")
                        .apply { isAccessible = true }.setBoolean(adapter, false)
                }
            }
            27 -> {
                val holder = target as Ref.ObjectRef<*>
                val list = firstArg as InAppPurchaseUtils.BillingClientVersion
                val factory = secondArg as Context

                // The product type is fixed to SUBS here. The Ref holder, the version and the
                // context only feed the wrapper call and its CompletionHandler.
                val iapType = InAppPurchaseUtils.IAPProductType.SUBS
                // The whole step is skipped when CrashShieldHandler.b returns true for
                // InAppPurchaseAutoLogger. Any Throwable inside, including a failed cast of
                // holder.element, goes to CrashShieldHandler.a with that class instead of escaping
                // run.
                if (!CrashShieldHandler.b(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        val info = holder.element as InAppPurchaseBillingClientWrapper
                        val subList = CompletionHandler(list, factory, 1)
                        info.a(iapType, subList)
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(
                            InAppPurchaseAutoLogger::class.java,
                            th
                        )
                    }
                }
            }
            28 -> {
                val wrapper = target as InAppPurchaseBillingClientWrapperV2V4
                val productType = firstArg as InAppPurchaseUtils.IAPProductType
                val completionHandler = secondArg as Runnable

                // This uses the same guard pattern as case 27, keyed on
                // InAppPurchaseBillingClientWrapperV2V4. Throwables from the proxy, the casts or
                // the query are reported, not thrown.
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
                    try {
                        // The proxy uses wrapper.f's class loader and implements wrapper.f, so
                        // every call made on it goes to the PurchaseHistoryResponseListenerWrapper
                        // built with productType and completionHandler.
                        val listenerProxy = Proxy.newProxyInstance(
                            wrapper.f.classLoader,
                            arrayOf<Class<*>>(wrapper.f),
                            wrapper.PurchaseHistoryResponseListenerWrapper(productType, completionHandler)
                        )
                        val clientClass = wrapper.b
                        val queryMethod = wrapper.j
                        // billingClient stays null when CrashShieldHandler.b(wrapper) returns true
                        // or reading wrapper.a throws. The query below is still made, with that
                        // null.
                        var billingClient: Any? = null
                        if (!CrashShieldHandler.b(wrapper)) {
                            try {
                                billingClient = wrapper.a
                            } catch (th: Throwable) {
                                CrashShieldHandler.a(wrapper, th)
                            }
                        }
                        // productType.a is passed as its own argument, between the client object
                        // and the listener proxy.
                        InAppPurchaseUtils.d(clientClass, queryMethod, billingClient, productType.a, listenerProxy)
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(
                            InAppPurchaseBillingClientWrapperV2V4::class.java,
                            th
                        )
                    }
                }
            }
            else -> {
                // Reached for every type outside 0 to 28, including negative values, so any
                // unknown code ends up casting target to InAppPurchaseBillingClientWrapperV5V7.
                val wrapper = target as InAppPurchaseBillingClientWrapperV5V7
                val productType = firstArg as InAppPurchaseUtils.IAPProductType
                val completionHandler = secondArg as Runnable

                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    try {
                        // This follows the same proxy pattern as case 28, but the interface comes
                        // from wrapper.o and the handler is a ListenerWrapper given productType
                        // and completionHandler packed in an Array<Any>.
                        val listenerProxy = Proxy.newProxyInstance(
                            wrapper.o.classLoader,
                            arrayOf<Class<*>>(wrapper.o),
                            wrapper.ListenerWrapper(arrayOf<Any>(productType, completionHandler))
                        )
                        val clientClass = wrapper.b
                        val queryMethod = wrapper.q
                        // Written as an expression, this gives the same null fallback as case 28,
                        // both when the guard returns true and when the read throws.
                        val billingClient: Any? = if (!CrashShieldHandler.b(wrapper)) {
                            try {
                                wrapper.a
                            } catch (th: Throwable) {
                                CrashShieldHandler.a(wrapper, th)
                                null
                            }
                        } else {
                            null
                        }
                        val paramsBuilderClass = wrapper.k
                        // Query parameters are built reflectively: create builder, set product type, build
                        var queryParams: Any? = null
                        // If the guard returns true or any of the three builder calls throws,
                        // queryParams stays null and the query at the end still runs with it.
                        if (!CrashShieldHandler.b(wrapper)) {
                            try {
                                val paramsBuilder = InAppPurchaseUtils.d(wrapper.i, wrapper.r, null)
                                val typedBuilder = InAppPurchaseUtils.d(paramsBuilderClass, wrapper.t, paramsBuilder, productType.a)
                                queryParams = InAppPurchaseUtils.d(paramsBuilderClass, wrapper.s, typedBuilder)
                            } catch (th: Throwable) {
                                CrashShieldHandler.a(wrapper, th)
                            }
                        }
                        // Unlike case 28, the product type reaches the query only through
                        // queryParams, not as its own argument.
                        InAppPurchaseUtils.d(clientClass, queryMethod, billingClient, queryParams, listenerProxy)
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(
                            InAppPurchaseBillingClientWrapperV5V7::class.java,
                            th
                        )
                    }
                }
            }
        }
    }
}
