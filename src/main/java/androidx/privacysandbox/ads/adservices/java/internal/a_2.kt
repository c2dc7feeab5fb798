/*
 * Bridges a coroutine Deferred to a future built by CallbackToFutureAdapter. It registers a
 * completion listener built from the completer and the Deferred.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

class a_2(
    private val a: Deferred<*>
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String {
        val listener = `CoroutineAdapterKt$asListenableFuture$1$1`(completer, a)
        a.invokeOnCompletion(listener)

        // CallbackToFutureAdapter keeps the returned object only as a debug label for the future.
        return "Deferred.asListenableFuture"
    }
}
