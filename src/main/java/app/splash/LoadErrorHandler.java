/*
 * Coroutine exception handler for the splash view model. It turns any uncaught failure into the
 * localized error_message text plus a newline, posted to errorMessage.
 */
package app.splash;

import app.base2.AppViewModel;

import com.owen.roadcameramap.ui.splash.SplashViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoadErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SplashViewModel viewModel;

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        AppViewModel appViewModel = this.viewModel;
        // Uses postValue because the handler may run off the main thread. The exception is
        // discarded, so every failure shows the same text.
        appViewModel.errorMessage.postValue(appViewModel.getResourceProvider().getString(com.owen.roadcameramap.R.string.error_message) + "\n");
    }

    public LoadErrorHandler(SplashViewModel splashViewModel) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // pick this element out of the context as the handler.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = splashViewModel;
    }
}
