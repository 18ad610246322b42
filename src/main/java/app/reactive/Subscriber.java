/*
 * Receives values, errors and a dispose handle, but has no completion callback.
 */
package app.reactive;

import disposables.DisposeHandle;

public interface Subscriber<T> {
    void onError(Throwable throwable);
    void onSubscribe(DisposeHandle disposable);
    void onNext(T value);
}
