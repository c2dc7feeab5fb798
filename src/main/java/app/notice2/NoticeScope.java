/*
 * Holds one process-wide coroutine scope, built once in the static initializer from Dispatchers.IO
 * combined with the element returned by SupervisorKt.a(). Coroutines launched on it run on the IO
 * dispatcher.
 */
package app.notice2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

public abstract class NoticeScope {
    public static final ContextScope scope;

    static {
        DefaultIoScheduler defaultIoScheduler = Dispatchers.IO;
        scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(defaultIoScheduler, SupervisorKt.a()));
    }
}
