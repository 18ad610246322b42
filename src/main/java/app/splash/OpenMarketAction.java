package app.splash;

import android.content.Intent;
import android.net.Uri;

import com.owen.roadcameramap.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenMarketAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    @Override
    public final Object invoke() {
        SplashActivity splashActivity = this.activity;
        splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("market://details?id=").append(splashActivity.getPackageName()).toString())));
        // Finishing means leaving the store does not return to the splash screen.
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public OpenMarketAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }
}
