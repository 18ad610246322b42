package app.reactive;

import java.util.concurrent.Flow;

/**
 * A publisher whose subscribers are handed to subscribeSubscriber.
 *
 * @param <T> the value type
 */
public abstract class StreamFlow<T> implements Flow.Publisher<T> {

    @Override
    public final void subscribe(Flow.Subscriber<? super T> subscriber) {
        subscribeSubscriber(subscriber);
    }

    public abstract void subscribeSubscriber(Flow.Subscriber<? super T> observer);
}
