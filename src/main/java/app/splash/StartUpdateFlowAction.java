/*
 * Zero-argument callback that starts an immediate in-app update flow for the stored update info,
 * using the splash activity's update manager and the activity itself to receive the result. The
 * manager field must be set before invoke runs.
 */
package app.splash;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.owen.roadcameramap.ui.splash.SplashActivity;
import com.google.android.play.core.install.model.AppUpdateType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartUpdateFlowAction extends Lambda implements Function0 {
    public final SplashActivity activity;
    /**
     * The update info passed to the update flow.
     */
    public final AppUpdateInfo updateInfo;

    public StartUpdateFlowAction(SplashActivity activity, AppUpdateInfo updateInfo) {
        super(0);
        this.activity = activity;
        this.updateInfo = updateInfo;
    }

    @Override
    public final Object invoke() {
        SplashActivity splashActivity = activity;
        AppUpdateInfo info = updateInfo;
        
        AppUpdateManager appUpdateManager = splashActivity.mAppUpdateManager;
        
        if (appUpdateManager != null) {
            // IMMEDIATE requests the blocking full-screen update; 597 is passed as the request
            // code for the result.
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, splashActivity, 597);
            return Unit.INSTANCE;
        } else {
            // The helper always throws, so the following throw is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mAppUpdateManager");
            throw null;
        }
    }
}
