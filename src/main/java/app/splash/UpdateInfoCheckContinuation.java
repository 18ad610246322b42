/*
 * Bridges an update-info callback into a suspended coroutine: invoke receives an AppUpdateInfo and
 * resumes the held continuation with either that info or a failure.
 */
package app.splash;

import java.io.IOException;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;

public final class UpdateInfoCheckContinuation extends Lambda implements Function1 {
  public final CancellableContinuation<AppUpdateInfo> continuation;

  public UpdateInfoCheckContinuation(CancellableContinuation<? super AppUpdateInfo> continuation) {
    super(1);
    this.continuation = (CancellableContinuation<AppUpdateInfo>) continuation;
  }

  @Override
  public final Object invoke(Object o) {
    AppUpdateInfo result = (AppUpdateInfo)o;
    // 2: an update is available
    if (result.updateAvailability() == 2 && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
      // Both conditions are needed; an available update that does not allow the immediate type
      // still ends in the failure branch.
      this.continuation.resumeWith(result);
    } else {
      // Wrapping the IOException with createFailure makes the suspended caller see it thrown on
      // resume.
      Object failure = ResultKt.createFailure(new IOException("checkUpdateInfoTask fail."));
      this.continuation.resumeWith(failure);
    }
    return Unit.INSTANCE;
  }
}
