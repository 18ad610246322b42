package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Play services' com.google.android.gms.tasks.Tasks: tasks that are already
 * complete. As with the real ones, each listener is called later on the main thread.
 */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<>(result);
    }

    private static final class CompletedTask<TResult> extends Task<TResult> {
        private final Handler mainThread = new Handler(Looper.getMainLooper());
        private final TResult result;

        CompletedTask(TResult result) {
            this.result = result;
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            mainThread.post(() -> listener.onSuccess(result));
            return this;
        }

        /** The task succeeded, so a failure listener is never called. */
        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            return this;
        }
    }
}
