package app.splash;

import com.owen.roadcameramap.ui.splash.SplashActivity;

public interface SplashActivityInjector {
    /**
     * Injects the splash activity's dependencies.
     */
    void inject(SplashActivity activity);
}
