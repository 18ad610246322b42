/*
 * Subscribes the observer to the source through FilterObserver, which tests the single success
 * value and either passes it on or turns it into an empty completion. The downstream receives the
 * FilterObserver itself as its handle, so disposing downstream disposes the upstream source.
 */
package rx.operators;

import app.reactive.Errors;
import app.reactive.FlowSubscriber;
import app.reactive.SingleSource;
import app.reactive.Subscriber;
import app.reactive.ValueFlow;
import app.util.fn.Filter;

import disposables.DisposeHandle;

import disposal.Disposers;

/**
 * Filters the upstream's success item by applying a predicate to it.
 *
 * @param <T> the value type
 */
public final class FilterMaybe<T> extends ValueFlow<T> {

    public final SingleSource<T> source;

    public final Filter<? super T> predicate;

    /**
     * Constructs a FilterMaybe instance with the upstream source and the predicate.
     * @param source the upstream source
     * @param predicate the predicate
     */
    public FilterMaybe(SingleSource<T> source, Filter<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final void subscribeObserver(FlowSubscriber<? super T> observer) {
        source.subscribe(new FilterObserver<>(observer, predicate));
    }

    public static final class FilterObserver<T> implements Subscriber<T>, DisposeHandle {
        public final FlowSubscriber<? super T> downstream;

        public final Filter<? super T> predicate;

        public DisposeHandle upstream;

        public FilterObserver(FlowSubscriber<? super T> actual, Filter<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public final void dispose() {
            DisposeHandle d = upstream;
            // The field is set to DISPOSED before the old handle is disposed, so later reads see
            // the disposed marker.
            upstream = Disposers.DISPOSED;
            d.dispose();
        }

        @Override
        public final void onSubscribe(DisposeHandle d) {
            // Only when Disposers.validate accepts the new handle is it stored and the downstream
            // subscribed.
            if (Disposers.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T value) {
            boolean passes;

            try {
                passes = predicate.test(value);
            } catch (Throwable ex) {
                // A throwing predicate ends the flow with onError instead of a value or a
                // completion.
                Errors.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            // Example: with predicate x > 0, the value 5 reaches onNext and the value -1 becomes
            // onComplete.
            if (passes) {
                downstream.onNext(value);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
