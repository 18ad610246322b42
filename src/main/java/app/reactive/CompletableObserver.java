/*
 * Callbacks for a source reporting completion, an error, or its dispose handle.
 */
package app.reactive;

import disposables.DisposeHandle;

public interface CompletableObserver {
    void onComplete();
    void onError(Throwable throwable);
    void onSubscribe(DisposeHandle disposable);
}
