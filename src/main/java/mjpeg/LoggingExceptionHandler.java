/*
 * A coroutine exception handler registered under CoroutineExceptionHandler.Key that logs only the
 * throwable's message through L.d.
 */
package mjpeg;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import util.L;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext executionContext, Throwable throwable) {
        // String.valueOf logs a null message as "null".
        L.d(String.valueOf(throwable.getMessage()));
    }

    public LoggingExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }
}
