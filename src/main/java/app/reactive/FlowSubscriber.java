/*
 * Receives values, completion, errors and a dispose handle from a stream.
 */
package app.reactive;

import disposables.DisposeHandle;

public interface FlowSubscriber<T> {
    void onComplete();
    void onError(Throwable throwable);
    void onSubscribe(DisposeHandle disposable);
    void onNext(T value);
}
