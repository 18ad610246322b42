package app.splash;

import com.owen.roadcameramap.ui.splash.SplashActivity;

public interface SplashCallback {
    /**
     * Receives the splash activity when a check completes.
     */
    void onCheckComplete(SplashActivity activity);
}
