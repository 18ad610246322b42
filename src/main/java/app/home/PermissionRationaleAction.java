/*
 * Kotlin no-argument function that calls HomeActivity.openAppSettings for the held activity. It is
 * the button action of the alert shown by DenyLocationDialogAction.
 */
package app.home;

import com.owen.roadcameramap.ui.home.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionRationaleAction extends Lambda implements Function0 {

    public final HomeActivity activity;

    public PermissionRationaleAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HomeActivity.openAppSettings(this.activity);
        return Unit.INSTANCE;
    }
}
