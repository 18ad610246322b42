/*
 * Reacts to background changes that BackgroundDetector reports: moving to the background cancels
 * the pending token refresh of the scheduler, while returning to the foreground only checks the
 * initializer reference.
 */
package appcheck;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.Objects;

public final class AppCheckStateListener implements BackgroundDetector.BackgroundStateChangeListener {
  public final AppCheckInitializer initializer;
  public final TokenRefreshScheduler refreshScheduler;

  @Override
  public final void onBackgroundStateChanged(boolean background) {
    Objects.requireNonNull(this.initializer);
    if (background) {
      this.refreshScheduler.cancelPendingRefresh();
      return;
    }
    Objects.requireNonNull(this.initializer);
  }

  public AppCheckStateListener(
      AppCheckInitializer initializer,
      TokenRefreshScheduler tokenRefreshScheduler,
      java.time.Clock clock) {
    this.initializer = initializer;
    this.refreshScheduler = tokenRefreshScheduler;
  }
}
