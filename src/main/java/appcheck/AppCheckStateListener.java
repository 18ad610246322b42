package appcheck;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.Objects;

public final class AppCheckStateListener implements BackgroundDetector.BackgroundStateChangeListener {
  public final AppCheckInitializer manager;
  public final TokenRefreshScheduler refreshScheduler;

  @Override
  public final void onBackgroundStateChanged(boolean z) {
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
      java.time.Clock backgroundTracker) {
    this.manager = appCheckInitializer;
    this.refreshScheduler = tokenRefreshScheduler;
  }
}
