package app.reactive;

import wb.Qv6H7VWA;

/**
 * Receiver for values and errors; it has no completion callback.
 */
public interface Subscriber<T> {
    void onError(Throwable throwable);
    void onSubscribe(Qv6H7VWA disposable);
    void onNext(T value);
}
