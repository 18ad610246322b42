/*
 * Connects a Play Tasks failure to a coroutine suspended while waiting for AppUpdateInfo.
 * onFailure resumes it with a failed Result, so the exception is rethrown at the suspension point.
 */
package app.splash;

import kotlin.ResultKt;

import com.google.android.gms.tasks.OnFailureListener;

import kotlinx.coroutines.CancellableContinuation;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class ResultErrorCallback implements OnFailureListener {
    public final CancellableContinuation<AppUpdateInfo> continuation;

    @Override
    public final void onFailure(Exception exc) {
        this.continuation.resumeWith(ResultKt.createFailure(exc));
    }

    public ResultErrorCallback(CancellableContinuation<? super AppUpdateInfo> cancellableContinuation) {
        // The unchecked cast drops the wildcard so resumeWith can be called. Only failures are
        // passed, so the value type never matters.
        this.continuation = (CancellableContinuation<AppUpdateInfo>) cancellableContinuation;
    }
}
