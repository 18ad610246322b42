package app.reactive;

import wb.Qv6H7VWA;

/**
 * Receiver for a stream: a disposable, then values, then completion or error.
 */
public interface Observer<T> {
    void onComplete();
    void onError(Throwable throwable);
    void onNext(T value);
    void onSubscribe(Qv6H7VWA disposable);
}
