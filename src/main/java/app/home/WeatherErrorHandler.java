/*
 * Coroutine exception handler bound to one HomeViewModel. An uncaught exception in a coroutine
 * launched with it, such as the road job started by ConfirmDialogAction, sets the view model's
 * error message to the error_message string plus a newline and sets loading to false.
 */
package app.home;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import app.base2.AppViewModel;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.home.HomeViewModel;

public final class WeatherErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final HomeViewModel model;

    public WeatherErrorHandler(HomeViewModel homeViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.model = homeViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        AppViewModel viewModel = this.model;
        viewModel.errorMessage.setValue(viewModel.getResourceProvider().getString(R.string.error_message) + "\n");
        viewModel.loading.setValue(false);
    }
}
