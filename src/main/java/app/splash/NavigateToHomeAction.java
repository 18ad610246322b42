/*
 * Opens the home screen from the splash screen when invoked with one argument, which it ignores,
 * then finishes the splash activity.
 */
package app.splash;

import android.content.Intent;

import com.owen.roadcameramap.ui.home.HomeActivity;
import com.owen.roadcameramap.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigateToHomeAction extends Lambda implements Function1 {
    public final SplashActivity activity;

    public NavigateToHomeAction(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        Intent intent = new Intent(activity, HomeActivity.class);
        
        // CLEAR_TOP with SINGLE_TOP reuses an existing home instance and drops the activities
        // above it instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        
        activity.startActivity(intent);
        activity.finish();
        return Unit.INSTANCE;
    }
}
