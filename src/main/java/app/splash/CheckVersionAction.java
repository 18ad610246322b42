/*
 * No-argument callback that marks the "checkVersion" task complete on the splash view model.
 * UpdateInfoAction uses it as the decline button.
 */
package app.splash;

import com.owen.roadcameramap.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckVersionAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    @Override
    public final Object invoke() {
        SplashActivity splashActivity = this.activity;
        int i = SplashActivity.CONSTANT_ZERO;
        // Declining goes through the same completion call the view model uses for its other named
        // tasks.
        splashActivity.getViewModel().completeTask("checkVersion");
        return Unit.INSTANCE;
    }

    public CheckVersionAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }
}
