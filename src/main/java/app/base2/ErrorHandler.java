package app.base2;

import com.owen.roadcameramap.core.exception.OwenException;

import java.net.UnknownHostException;

import x7.CrashlyticsBackgroundWorker;
import x7.CrashlyticsController;
import x7.jt7erfEk;

/**
 * Coroutine exception handler. It reports each failure to Crashlytics, then either hands it to
 * errorCallback or posts a user message to the view model.
 */
public final class ErrorHandler extends wc.AbstractCoroutineContextElement implements tf.CoroutineExceptionHandler {
    public final AppViewModel viewModel;
    public final cd.Function2 errorCallback;

    public ErrorHandler(AppViewModel appViewModel, cd.Function2 function2) {
        super(tf.CoroutineExceptionHandler.Key.$$INSTANCE);
        this.viewModel = appViewModel;
        this.errorCallback = function2;
    }

    @Override
    public final void handleException(wc.CoroutineContext coroutineContext, Throwable th) {
        String strLog = "[BaseViewModel] " + th.getMessage();

        // The wrapper keeps th's message and cause, not th itself.
        OwenException owenException = new OwenException(th.getMessage(), th.getCause());

        t7.FirebaseCrashlytics firebaseCrashlytics = (t7.FirebaseCrashlytics) i7.FirebaseApp.getInstance().get(t7.FirebaseCrashlytics.class);

        // A missing Crashlytics component throws here, before any message is posted or callback
        // run.
        if (firebaseCrashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        } else {
            CrashlyticsController controller = firebaseCrashlytics.core.controller;
            Thread currentThread = Thread.currentThread();
            if (controller == null) {
                throw null;
            } else {
                long timestamp = System.currentTimeMillis();
                CrashlyticsBackgroundWorker backgroundWorker = controller.backgroundWorker;
                jt7erfEk backgroundTask = new jt7erfEk(controller, timestamp, owenException, currentThread);
                if (backgroundWorker == null) {
                    throw null;
                }
                backgroundWorker.Qv6H7VWA(new x7.Nwfylwpg(backgroundTask));

                StringBuilder sb = new StringBuilder();

                // UnknownHostException gets the network message and anything else the generic one.
                // A newline is always appended.
                sb.append(viewModel.getResourceProvider().getString((th instanceof UnknownHostException) ? com.owen.roadcameramap.R.string.error_network_message : com.owen.roadcameramap.R.string.error_message))
                        .append('\n');

                cd.Function2 function = this.errorCallback;

                // A non-null errorCallback takes over entirely, and neither LiveData is touched.
                if (function != null) {
                    function.invoke(coroutineContext, th);
                } else {
                    // Network failures go to disconnectMessage, whose dialog exits the app. Others
                    // go to errorMessage.
                    Object livedata = (th instanceof UnknownHostException) ?
                            viewModel.disconnectMessage : viewModel.errorMessage;

                    ((androidx.lifecycle.MutableLiveData) livedata).zAKsgAGv(sb.toString());
                }

            }
        }
    }
}
