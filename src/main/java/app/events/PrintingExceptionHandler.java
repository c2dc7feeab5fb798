/*
 * Coroutine exception handler that prints the stack trace of each uncaught coroutine exception to
 * standard error; the key passed in must be CoroutineExceptionHandler.Key.
 */
package app.events;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PrintingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        exception.printStackTrace();
    }

    public PrintingExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}
