package appcheck;

import java.util.Objects;

public final class AppCheckStateListener implements f4.Qv6H7VWA.ISyARpnL {
  public final AppCheckInitializer manager;
  public final TokenRefreshScheduler refreshScheduler;

  @Override
  public final void ISyARpnL(boolean z) {
    AppCheckInitializer appCheckInitializer = this.manager;
    Objects.requireNonNull(appCheckInitializer);
    // true cancels any pending refresh; false does nothing beyond the null check.
    if (z) {
      this.refreshScheduler.cancelPendingRefresh();
      return;
    }
    Objects.requireNonNull(appCheckInitializer);
  }

  public AppCheckStateListener(
      AppCheckInitializer appCheckInitializer,
      TokenRefreshScheduler tokenRefreshScheduler,
      q7.ISyARpnL backgroundTracker) {
    this.manager = appCheckInitializer;
    this.refreshScheduler = tokenRefreshScheduler;
  }
}
