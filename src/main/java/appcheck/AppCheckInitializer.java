package appcheck;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.Objects;

public final class AppCheckInitializer {

  /**
   * Builds the refresh scheduler and registers a listener for this instance; a null argument
   * throws NullPointerException with "null reference".
   */
  public AppCheckInitializer(Context context, AppCheckTokenManager appCheckTokenManager) {
    Context applicationContext = (Context) Objects.requireNonNull(context, "null reference");
    AppCheckTokenManager appCheckTokenManager2 =
        (AppCheckTokenManager) Objects.requireNonNull(appCheckTokenManager, "null reference");
    TokenRefreshScheduler tokenRefreshScheduler = new TokenRefreshScheduler(appCheckTokenManager2);
    java.time.Clock backgroundTracker = java.time.Clock.systemUTC();
    // Throws ClassCastException unless the application context is an Application.
    BackgroundDetector.initialize((Application) applicationContext.getApplicationContext());
    BackgroundDetector backgroundDetector = BackgroundDetector.getInstance();
    AppCheckStateListener appCheckBackgroundStateListener =
        new AppCheckStateListener(this, tokenRefreshScheduler, backgroundTracker);
    backgroundDetector.addListener(appCheckBackgroundStateListener);
  }
}
