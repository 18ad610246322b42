/*
 * Holds token-refresh state for one manager: a single-thread scheduled executor, the next refresh
 * time and the pending scheduled refresh, which cancelPendingRefresh stops.
 */
package appcheck;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class TokenRefreshScheduler {

  public final AppCheckTokenManager manager;
  public final ScheduledExecutorService executor;
  public volatile long nextRefreshMillis;
  public volatile ScheduledFuture<?> pendingRefresh;

  public TokenRefreshScheduler(AppCheckTokenManager tokenManager) {
    ScheduledExecutorService scheduledExecutor;
    AppCheckTokenManager appCheckTokenManager = Objects.requireNonNull(tokenManager, "null reference");
    scheduledExecutor = Executors.newScheduledThreadPool(1);
    this.manager = appCheckTokenManager;
    this.executor = scheduledExecutor;
    // Starts at -1, before any refresh time has been set.
    this.nextRefreshMillis = -1;
  }

  public final void cancelPendingRefresh() {
    if (this.pendingRefresh != null && !this.pendingRefresh.isDone()) {
      // Passing false lets a refresh that is already running finish; only one that has not started
      // yet is stopped.
      this.pendingRefresh.cancel(false);
    }
  }
}
