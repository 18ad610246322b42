/*
 * Coroutine exception handler for the location search. Any uncaught exception, whatever its type,
 * shows the same fixed toast on the given HomeActivity.
 */
package app.home;

import com.owen.roadcameramap.ui.home.HomeActivity;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class SearchErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final HomeActivity activity;
    public SearchErrorHandler(HomeActivity homeActivity) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine machinery find this
        // element in the context.
        super(CoroutineExceptionHandler.Key);
        this.activity  = homeActivity;
    }
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        activity.showToast("無法搜尋到此目的地。");
    }
}
