/*
 * Callbacks a stream uses for values, completion, errors and its dispose handle.
 */
package app.reactive;

import disposables.DisposeHandle;

public interface Observer<T> {
    void onComplete();
    void onError(Throwable throwable);
    void onNext(T value);
    void onSubscribe(DisposeHandle disposable);
}
