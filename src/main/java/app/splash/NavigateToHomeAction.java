package app.splash;

import android.content.Context;
import android.content.Intent;

import com.owen.roadcameramap.ui.home.HomeActivity;
import com.owen.roadcameramap.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Navigation callback whose single argument is ignored.
 */
public final class NavigateToHomeAction extends Lambda implements Function1 {
    public final SplashActivity activity;

    public NavigateToHomeAction(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        SplashActivity activity2 = activity;
        
        Context context = activity2;
        HomeActivity.Companion companion = HomeActivity.Companion;
        
        Intent intent = new Intent(context, HomeActivity.class);
        
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intent.setFlags(603979776);
        
        Intent startActivity = intent;
        context.startActivity(startActivity);
        // Finishing after starting HomeActivity removes the splash screen from the back stack.
        activity2.finish();
        return Unit.INSTANCE;
    }
}
