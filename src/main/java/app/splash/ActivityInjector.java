package app.splash;

import com.owen.roadcameramap.ui.splash.SplashActivity;

import contextaware.ContextAvailableListener;

public final class ActivityInjector implements ContextAvailableListener {
    public final BaseHiltActivity activity;

    public ActivityInjector(BaseHiltActivity baseHiltActivity) {
        this.activity = baseHiltActivity;
    }

    @Override
    public final void onContextAvailable() {
        BaseHiltActivity baseHiltActivity = this.activity;
        // The injected flag makes injection run once per activity instance, even if the
        // context-available callback fires again.
        if (baseHiltActivity.injected) {
            return;
        }
        baseHiltActivity.injected = true;
        BaseHiltActivity baseHiltActivity2 = baseHiltActivity;
        ((SplashCallback) baseHiltActivity2.get()).onCheckComplete((SplashActivity) baseHiltActivity2);
    }
}
