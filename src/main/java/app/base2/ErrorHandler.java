/*
 * Coroutine exception handler that reports each uncaught exception to Crashlytics. It then either
 * hands the exception to a caller-supplied callback or turns it into a user-facing message on the
 * view model. UnknownHostException is treated as a lost connection and posted to
 * disconnectMessage, and every other exception goes to errorMessage. postValue is used because the
 * handler may run off the main thread.
 */
package app.base2;

import com.owen.roadcameramap.core.exception.OwenException;

import java.net.UnknownHostException;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AppViewModel viewModel;
    public final Function2 errorCallback;

    /**
     * errorCallback may be null, in which case the built-in message routing below is used.
     */
    public ErrorHandler(AppViewModel appViewModel, Function2 errorCallback) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = appViewModel;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        String strLog = "[BaseViewModel] " + exception.getMessage();

        // The wrapper keeps exception's message and cause, not exception itself.
        OwenException owenException = new OwenException(exception.getMessage(), exception.getCause());

        // Throws NullPointerException when FirebaseApp has no Crashlytics component, before any
        // message or callback is delivered.
        FirebaseCrashlytics firebaseCrashlytics = (FirebaseCrashlytics) FirebaseApp.getInstance().get(FirebaseCrashlytics.class);

        if (firebaseCrashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        } else {
                firebaseCrashlytics.recordException(owenException);

                StringBuilder sb = new StringBuilder();

                // The text is a resource string chosen by exception type plus a trailing newline;
                // the exception's own message is not shown. getResourceProvider throws if the view
                // model's provider is unset.
                sb.append(viewModel.getResourceProvider().getString((exception instanceof UnknownHostException) ? com.owen.roadcameramap.R.string.error_network_message : com.owen.roadcameramap.R.string.error_message))
                        .append('\n');

                Function2 function = this.errorCallback;

                // When a callback is set, it receives the original exception, and loading is not
                // reset here.
                if (function != null) {
                    function.invoke(coroutineContext, exception);
                } else {
                    Object livedata = (exception instanceof UnknownHostException) ?
                            viewModel.disconnectMessage : viewModel.errorMessage;

                    ((androidx.lifecycle.MutableLiveData) livedata).postValue(sb.toString());
                    viewModel.loading.postValue(false);
                }

        }
    }
}
