package app.reactive;

import wb.Qv6H7VWA;

/**
 * Receiver for a stream that signals only completion or error.
 */
public interface CompletableObserver {
    void onComplete();
    void onError(Throwable throwable);
    void onSubscribe(Qv6H7VWA disposable);
}
