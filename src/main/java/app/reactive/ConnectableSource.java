package app.reactive;

/**
 * Redeclares subscribe from Flow.Publisher, taking a raw Flow.Subscriber.
 */
public interface ConnectableSource<T> extends java.util.concurrent.Flow.Publisher<T> {
    @Override
    void subscribe(java.util.concurrent.Flow.Subscriber subscriber);
}
