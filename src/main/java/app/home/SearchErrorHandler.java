package app.home;

import com.owen.roadcameramap.ui.home.HomeActivity;

import concurrency.ErrorHandler;
import coroutines.ContextElementBase;
import coroutines.ExecutionContext;

/**
 * Registered under ErrorHandler.Key, so any uncaught exception in the search coroutine shows the
 * not-found toast.
 */
public final class SearchErrorHandler extends ContextElementBase implements ErrorHandler {
    public final HomeActivity activity;
    public SearchErrorHandler(HomeActivity homeActivity) {
        super(ErrorHandler.Key.INSTANCE);
        this.activity  = homeActivity;
    }
    @Override
    public final void handleException(ExecutionContext coroutineContext, Throwable throwable) {
        activity.showToast("無法搜尋到此目的地。");
    }
}
