package hooks;

/**
 * Where errors that can't be delivered downstream end up.
 */
public final class ErrorHooks {

    private ErrorHooks() {
    }

    /** Prints the error and hands it to the current thread's uncaught exception handler. */
    public static void onError(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
