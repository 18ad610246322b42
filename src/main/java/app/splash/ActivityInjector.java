/*
 * Registered by BaseHiltActivity as a context-available listener. The first time the activity gets
 * a context, it has the activity's generated component inject it. Both casts require the component
 * to be a SplashActivityInjector and the activity to be a SplashActivity.
 */
package app.splash;

import com.owen.roadcameramap.ui.splash.SplashActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjector implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public ActivityInjector(BaseHiltActivity baseHiltActivity) {
        this.activity = baseHiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseHiltActivity baseHiltActivity = this.activity;
        // Repeated context callbacks return here. The flag is set before inject runs, so an inject
        // that throws is not attempted again.
        if (baseHiltActivity.injected) {
            return;
        }
        baseHiltActivity.injected = true;
        ((SplashActivityInjector) baseHiltActivity.generatedComponent()).inject((SplashActivity) baseHiltActivity);
    }
}
