/*
 * Exception handler for the version check coroutine: on any uncaught failure it reports no error
 * but marks the task named checkVersion complete on the splash view model.
 */
package app.splash;

import com.owen.roadcameramap.ui.splash.SplashViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class VersionCheckErrorHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public final SplashViewModel viewModel;

    public VersionCheckErrorHandler(SplashViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        viewModel.completeTask("checkVersion");
    }
}
