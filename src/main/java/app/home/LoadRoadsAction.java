package app.home;

import app.location.AppUtils;
import com.owen.roadcameramap.ui.home.HomeActivity;
import com.owen.roadcameramap.ui.home.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the index chosen in the city list and launches SelectedCityContinuation on the view model,
 * with ErrorHandler handling failures.
 */
public final class LoadRoadsAction extends Lambda implements Function1 {

    public final HomeActivity activity;

    public LoadRoadsAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The index is passed on unchanged, with no range check here.
        int cityIndex = ((Number) value).intValue();
        HomeViewModel viewModel = this.activity.getViewModel();
        AppUtils.launchCoroutine(com.google.gson.internal.Nwfylwpg.Qv6H7VWA(), new ErrorHandler(viewModel),
                new SelectedCityContinuation(viewModel, cityIndex, null), 2);
        return Unit.INSTANCE;
    }
}
