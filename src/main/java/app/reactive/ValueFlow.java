package app.reactive;

/**
 * A source of at most one value, or completion, or an error, delivered to a FlowSubscriber.
 *
 * @param <T> the value type
 */
public abstract class ValueFlow<T> implements SingleOnSubscribe<T> {

    @Override
    public final void subscribeActual(FlowSubscriber<? super T> subscriber) {
        subscribeObserver(subscriber);
    }

    public abstract void subscribeObserver(FlowSubscriber<? super T> observer);
}
