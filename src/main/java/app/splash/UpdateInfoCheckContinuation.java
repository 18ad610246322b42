package app.splash;

import java.io.IOException;

import app.update.UpdateInfo;
import app.update.UpdateOptions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;

public final class UpdateInfoCheckContinuation extends Lambda implements Function1 {
  public final CancellableContinuation<UpdateInfo> continuation;

  public UpdateInfoCheckContinuation(CancellableContinuation<? super UpdateInfo> continuation) {
    super(1);
    this.continuation = (CancellableContinuation<UpdateInfo>) continuation;
  }

  @Override
  public final Object invoke(Object o) {
    UpdateInfo result = (UpdateInfo)o;
    // 2: an update is available
    if (result.updateAvailability == 2 && result.intentFor(UpdateOptions.defaults()) != null) {
      // Resumes with success only if an update is available and an intent exists for the default
      // options.
      this.continuation.resumeWith(result);
    } else {
      // Wrapping the exception as a failure result makes the awaiting coroutine throw it when
      // resumed.
      Object result2 = ResultKt.createFailure(new IOException("checkUpdateInfoTask fail."));
      this.continuation.resumeWith(result2);
    }
    return Unit.INSTANCE;
  }
}
