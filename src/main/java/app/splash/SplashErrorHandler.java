/*
 * Coroutine exception handler for the splash view model: any uncaught failure, whatever its type,
 * becomes the localized generic error text posted to the view model's error message.
 */
package app.splash;

import app.base2.AppViewModel;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.splash.SplashViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SplashErrorHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public final SplashViewModel viewModel;

    public SplashErrorHandler(SplashViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        AppViewModel appViewModel = viewModel;
        String errorString = appViewModel.getResourceProvider().getString(R.string.error_message);

        // postValue may be called from a background thread; the throwable itself is never shown,
        // only the generic text plus a newline.
        appViewModel.errorMessage.postValue(errorString + "\n");
    }
}
