/*
 * Single method that runs a source's subscription logic against a FlowSubscriber.
 */
package app.reactive;

public interface SingleOnSubscribe<T> {
    void subscribeActual(FlowSubscriber<? super T> subscriber);
}
