/*
 * Adapts a single-value source to a java.util.concurrent.Flow subscriber. InnerSubscriber
 * subscribes to the source and offers itself to the Flow subscriber as its subscription. It hands
 * a value to the complete method of SingleValueSubscription and passes errors and empty completion
 * straight through.
 */
package rx.operators;

import app.reactive.FlowSubscriber;
import app.reactive.SingleOnSubscribe;
import app.reactive.StreamFlow;

import disposables.DisposeHandle;

import disposal.Disposers;

import java.util.concurrent.Flow;

import subscriptions.SingleValueSubscription;

/**
 * Wraps an item source into a stream flow that delivers at most one value.
 *
 * @param <T> the value type
 */
public final class ObservableWrapper<T> extends StreamFlow<T> {

    public final SingleOnSubscribe<T> source;

    public ObservableWrapper(SingleOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeSubscriber(Flow.Subscriber<? super T> observer) {
        source.subscribeActual(new InnerSubscriber<>(observer));
    }

    public static final class InnerSubscriber<T> extends SingleValueSubscription<T> implements FlowSubscriber<T> {

        private static final long serialVersionUID = 7603343402964826922L;

        public DisposeHandle upstream;

        public InnerSubscriber(Flow.Subscriber<? super T> downstream) {
            super(downstream);
        }

        @Override
        public final void onSubscribe(DisposeHandle d) {
            if (Disposers.validate(this.upstream, d)) {
                this.upstream = d;
                // The subscription is passed on only after Disposers.validate accepts the handle,
                // so the Flow subscriber can cancel through this object.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T value) {
            complete(value);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void cancel() {
            // Cancelling runs the base subscription's cancel and then disposes the upstream
            // handle, so the source subscription is released too.
            super.cancel();
            upstream.dispose();
        }
    }
}
