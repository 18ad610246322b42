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
     * Despite its name, this holds the UpdateInfo passed to the update flow.
     */
    public final AppUpdateInfo listener;

    public StartUpdateFlowAction(SplashActivity activity, AppUpdateInfo listener) {
        super(0);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        SplashActivity activity2 = activity;
        AppUpdateInfo listener2 = listener;
        
        AppUpdateManager appUpdateManager = activity2.mAppUpdateManager;
        
        if (appUpdateManager != null) {
            appUpdateManager.startUpdateFlowForResult(listener2, AppUpdateType.IMMEDIATE, activity2, 597);
            return Unit.INSTANCE;
        } else {
            // A missing appUpdateManager raises UninitializedPropertyAccessException naming
            // "mAppUpdateManager". The throw below never runs because this call always throws.
            Intrinsics.throwUninitializedPropertyAccessException("mAppUpdateManager");
            throw null;
        }
    }
}
