/*
 * Holds one process-wide coroutine scope, built once in the static initializer from Dispatchers.IO
 * combined with the element returned by SupervisorKt.SupervisorJob(null). Coroutines launched on it
 * run on the IO dispatcher.
 */
package app.notice2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public abstract class NoticeScope {
    public static final CoroutineScope scope;

    static {
        CoroutineDispatcher defaultIoScheduler = Dispatchers.getIO();
        scope = CoroutineScopeKt.CoroutineScope(defaultIoScheduler.plus(SupervisorKt.SupervisorJob(null)));
    }
}
