package app.splash;

import app.location.ResultKt;

import com.google.android.gms.tasks.OnFailureListener;

import kotlinx.coroutines.CancellableContinuation;

import update.UpdateInfo;

/**
 * Resumes a suspended coroutine with a failed Task's exception, so the awaiting code throws that
 * exception.
 */
public final class ResultErrorCallback implements OnFailureListener {
    public final CancellableContinuation<UpdateInfo> continuation;

    @Override
    public final void onFailure(Exception exc) {
        this.continuation.resumeWith(ResultKt.createFailure(exc));
    }

    public ResultErrorCallback(CancellableContinuation<? super UpdateInfo> cancellableContinuation) {
        this.continuation = (CancellableContinuation<UpdateInfo>) cancellableContinuation;
    }
}
