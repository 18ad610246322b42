package app.splash;

import app.update.UpdateInfo;
import app.update.UpdateManager;
import com.owen.roadcameramap.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartUpdateFlowAction extends Lambda implements Function0 {
    public final SplashActivity activity;
    /**
     * Despite its name, this holds the UpdateInfo passed to the update flow.
     */
    public final UpdateInfo listener;

    public StartUpdateFlowAction(SplashActivity activity, UpdateInfo listener) {
        super(0);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        SplashActivity activity2 = activity;
        UpdateInfo listener2 = listener;
        
        UpdateManager appUpdateManager = activity2.appUpdateManager;
        
        if (appUpdateManager != null) {
            appUpdateManager.startUpdateFlow(listener2, activity2);
            return Unit.INSTANCE;
        } else {
            // A missing appUpdateManager raises UninitializedPropertyAccessException naming
            // "mAppUpdateManager". The throw below never runs because this call always throws.
            Intrinsics.throwUninitializedPropertyAccessException("mAppUpdateManager");
            throw null;
        }
    }
}
