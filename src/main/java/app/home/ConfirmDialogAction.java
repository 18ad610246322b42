/*
 * Runs a road selection: the position it is given goes to selectedRoadJob in a coroutine launched
 * on the main dispatcher with WeatherErrorHandler as its exception handler. After that, the
 * activity's roadFilterDialog is dismissed if it is set.
 */
package app.home;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.owen.roadcameramap.ui.custom.MyDialog;
import com.owen.roadcameramap.ui.home.HomeActivity;
import com.owen.roadcameramap.ui.home.HomeViewModel;

public final class ConfirmDialogAction extends Lambda implements Function1 {
    public final HomeActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; its int value is the one handed to selectedRoadJob.
        int position = ((Number) obj).intValue();
        HomeViewModel model = activity.getViewModel();
        // launch returns without waiting for the job, so the dialog is dismissed whatever the
        // job's outcome. An exception from the job reaches WeatherErrorHandler, which posts an
        // error message and clears loading.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new WeatherErrorHandler(model), CoroutineStart.DEFAULT, (scope, continuation) -> SelectedRoadJobKt.selectedRoadJob(model, position, continuation));
        MyDialog roadFilterDialog = activity.roadFilterDialog;
        if (roadFilterDialog != null) {
            roadFilterDialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public ConfirmDialogAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
