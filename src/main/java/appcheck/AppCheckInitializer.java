/*
 * Links app background tracking to token refresh. The constructor wraps the token manager in a
 * TokenRefreshScheduler and registers a listener with the shared BackgroundDetector, so moving to
 * the background cancels any pending refresh.
 */
package appcheck;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.Objects;

public final class AppCheckInitializer {

  public AppCheckInitializer(Context context, AppCheckTokenManager appCheckTokenManager) {
    Objects.requireNonNull(context, "null reference");
    Objects.requireNonNull(appCheckTokenManager, "null reference");
    TokenRefreshScheduler tokenRefreshScheduler = new TokenRefreshScheduler(appCheckTokenManager);
    java.time.Clock clock = java.time.Clock.systemUTC();
    // The application context is cast to Application because BackgroundDetector.initialize takes
    // one.
    BackgroundDetector.initialize((Application) context.getApplicationContext());
    BackgroundDetector backgroundDetector = BackgroundDetector.getInstance();
    AppCheckStateListener stateListener =
        new AppCheckStateListener(this, tokenRefreshScheduler, clock);
    backgroundDetector.addListener(stateListener);
  }
}
