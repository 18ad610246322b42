/*
 * Coroutine exception handler that LoadRoadsAction attaches to its launch. Any uncaught failure
 * sets the view model's errorMessage to a fixed error string.
 */
package app.home;

import app.base2.AppViewModel;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.home.HomeViewModel;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final HomeViewModel viewModel;

    public ViewModelExceptionHandler(HomeViewModel viewModel) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in the context.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        AppViewModel model = this.viewModel;
        // The exception itself is not used, so every failure gives the same text: the
        // error_message string followed by a newline.
        model.errorMessage.setValue(model.getResourceProvider().getString(R.string.error_message) + "\n");
    }
}
