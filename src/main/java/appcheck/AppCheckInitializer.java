package appcheck;

import android.app.Application;
import android.content.Context;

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
    q7.ISyARpnL.ISyARpnL_2 backgroundTracker = new q7.ISyARpnL.ISyARpnL_2();
    // Throws ClassCastException unless the application context is an Application.
    f4.Qv6H7VWA.Qv6H7VWA((Application) applicationContext.getApplicationContext());
    f4.Qv6H7VWA backgroundDetector = f4.Qv6H7VWA.CZJ2BzPW;
    AppCheckStateListener appCheckBackgroundStateListener =
        new AppCheckStateListener(this, tokenRefreshScheduler, backgroundTracker);
    backgroundDetector.ISyARpnL(appCheckBackgroundStateListener);
  }
}
