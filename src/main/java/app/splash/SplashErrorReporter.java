/*
 * Catches uncaught coroutine failures for the splash view model by discarding the throwable and
 * posting the localized generic error text plus a newline to its error message.
 */
package app.splash;

import app.base2.AppViewModel;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.splash.SplashViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SplashErrorReporter extends AbstractCoroutineContextElement
    implements CoroutineExceptionHandler {

    public final SplashViewModel viewModel;

    public SplashErrorReporter(SplashViewModel viewModel) {
        // Registering under CoroutineExceptionHandler.Key means a coroutine context holds only one
        // such handler at a time.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        AppViewModel appViewModel = viewModel;
        appViewModel.errorMessage.postValue(appViewModel.getResourceProvider().getString(R.string.error_message) + "\n");
    }
}
