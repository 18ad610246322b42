/*
 * No-argument function object bound to one HomeActivity, so the settings action can be passed
 * around as a Function0.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.owen.roadcameramap.ui.home.HomeActivity;

public final class OpenAppSettingsAction extends Lambda implements Function0 {
    public final HomeActivity activity;

    @Override
    public final Object invoke() {
        // Opens the app settings screen for this activity; takes no arguments.
        HomeActivity.openAppSettings(this.activity);
        return Unit.INSTANCE;
    }

    public OpenAppSettingsAction(HomeActivity activity) {
        // Arity 0 matches Function0's invoke.
        super(0);
        this.activity = activity;
    }
}
