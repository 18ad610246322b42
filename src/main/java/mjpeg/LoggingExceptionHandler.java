package mjpeg;

import concurrency.ErrorHandler;

import coroutines.ElementBase;
import coroutines.ExecutionContext;

public final class LoggingExceptionHandler extends ElementBase implements ErrorHandler {
    @Override
    public final void handleError(ExecutionContext executionContext, Throwable throwable) {
        throwable.getMessage();
    }

    public LoggingExceptionHandler() {
        super(ErrorHandler.HandlerKey.INSTANCE);
    }
}
