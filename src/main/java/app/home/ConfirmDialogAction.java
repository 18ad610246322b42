package app.home;

import com.owen.roadcameramap.ui.custom.MyDialog;
import com.owen.roadcameramap.ui.home.HomeActivity;
import com.owen.roadcameramap.ui.home.HomeViewModel;

public final class ConfirmDialogAction extends dd.Ka84fUPw implements cd.wUkgW2wl {
    public final HomeActivity activity;

    @Override
    public final Object U6r335Pr(Object obj) {
        // The argument must be a Number; its int value is the one handed to SelectedRoadJob.
        int intValue = ((Number) obj).intValue();
        HomeViewModel model = activity.getViewModel2();
        // Failures of the job are routed to WeatherErrorHandler, which posts the view model's
        // error message.
        app.location.U0kvS8T2.Fj4KMNEN(com.google.gson.internal.Nwfylwpg.Qv6H7VWA(), new WeatherErrorHandler(model), new SelectedRoadJob(model, intValue, null), 2);
        // The dialog may never have been created, so it is dismissed only when present.
        MyDialog permissionDialog = activity.permissionDialog;
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        return sc.vxH83SPW.ISyARpnL;
    }

    public ConfirmDialogAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
