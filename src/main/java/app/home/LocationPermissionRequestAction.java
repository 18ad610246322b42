/*
 * Kotlin no-argument function that asks for fine and coarse location through the activity's
 * PermissionRequester. Its callbacks are a no-op for granted, DenyLocationRetryDialogAction for
 * denied, LocationPermissionDialogAction for rejected and ReturnUnit for finished. If
 * hasPermissions reports both permissions held, nothing is requested and no callbacks are set.
 */
package app.home;

import app.group.ReturnUnit;
import com.owen.roadcameramap.ui.home.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import permission.PermissionRequester;

import java.util.Objects;

public final class LocationPermissionRequestAction extends Lambda implements Function0 {

    public final HomeActivity activity;

    public LocationPermissionRequestAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        HomeActivity activity = this.activity;
        Objects.requireNonNull(activity);
        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        NoOpAction grantedAction = NoOpAction.INSTANCE;
        DenyLocationRetryDialogAction deniedAction = new DenyLocationRetryDialogAction(activity);
        LocationPermissionDialogAction rejectedAction = new LocationPermissionDialogAction(activity);
        ReturnUnit finishedAction = ReturnUnit.INSTANCE;
        PermissionRequester requester = activity.permissionRequester;
        // Throws NullPointerException if the activity has no requester yet.
        Objects.requireNonNull(requester);
        if (!requester.hasPermissions(permissions)) {
            // Callbacks are set before the request is sent, so the result handling finds them. The
            // argument order is granted, denied, rejected, finished.
            requester.callbacks = new PermissionRequester.Callbacks(grantedAction, deniedAction, rejectedAction, finishedAction);
            Random.Default random = Random.Default;
            // Random request code for this permission request
            int requestCode = random.nextInt(65536);
            requester.activity.requestPermissions(permissions, requestCode);
        }
        return Unit.INSTANCE;
    }
}
