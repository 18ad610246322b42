package app.reactive;

import wb.Qv6H7VWA;

/**
 * Receiver for a stream: a disposable, then values, then completion or error.
 */
public interface FlowSubscriber<T> {
    void onComplete();
    void onError(Throwable throwable);
    void onSubscribe(Qv6H7VWA disposable);
    void onNext(T value);
}
