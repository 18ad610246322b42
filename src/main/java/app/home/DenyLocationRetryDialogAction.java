/*
 * Kotlin no-argument function object that shows the same location-denied alert as
 * DenyLocationDialogAction. Its button action is PermissionRetryAction, which also calls
 * HomeActivity.openAppSettings for the held activity.
 */
package app.home;

import util.AppUtils;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.home.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DenyLocationRetryDialogAction extends Lambda implements Function0 {

    public final HomeActivity activity;

    public DenyLocationRetryDialogAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HomeActivity activity = this.activity;
        String message = activity.getString(R.string.deny_permission_location);
        // Throws at once if getString gave null, with the source expression as the message.
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.deny_permission_location)");
        AppUtils.showAlert(activity, message,
                this.activity.getString(R.string.go_permission), new PermissionRetryAction(this.activity), 0);
        return Unit.INSTANCE;
    }
}
