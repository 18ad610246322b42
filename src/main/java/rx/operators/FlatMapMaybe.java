/*
 * Chains two single-value sources: the outer value goes through the mapper to produce an inner
 * source, and InnerObserver relays that inner source's signals to the same downstream.
 * FlatMapObserver keeps the outer handle in its upstream field and the inner handle in the
 * AtomicReference it extends. dispose releases both handles, while isDisposed reports only on the
 * inner reference. An outer error or empty completion goes straight downstream without any
 * mapping.
 */
package rx.operators;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.reactive.Errors;
import app.reactive.FlowSubscriber;
import app.reactive.SingleOnSubscribe;
import app.util.fn.Mapper;

import disposables.DisposeHandle;

import disposal.Disposers;

/**
 * Maps a success value of a source ItemSource to an ItemSource and continues
 * with that ItemSource.
 *
 * @param <T> source success value type
 * @param <R> result type
 */
public final class FlatMapMaybe<T, R> extends UpstreamMaybe<T, R> {

    public final Mapper<? super T, ? extends SingleOnSubscribe<? extends R>> mapper;

    public FlatMapMaybe(SingleOnSubscribe<T> source, Mapper<? super T, ? extends SingleOnSubscribe<? extends R>> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public final void subscribeObserver(FlowSubscriber<? super R> observer) {
        this.source.subscribeActual(new FlatMapObserver<>(observer, mapper));
    }

    public static final class FlatMapObserver<T, R>
            extends AtomicReference<DisposeHandle>
            implements FlowSubscriber<T>, DisposeHandle {

        private static final long serialVersionUID = 4375739915521278546L;

        public final FlowSubscriber<? super R> downstream;

        public final Mapper<? super T, ? extends SingleOnSubscribe<? extends R>> mapper;

        public DisposeHandle upstream;

        public FlatMapObserver(FlowSubscriber<? super R> actual, Mapper<? super T, ? extends SingleOnSubscribe<? extends R>> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public final void dispose() {
            Disposers.dispose(this);
            upstream.dispose();
        }

        public final boolean isDisposed() {
            return Disposers.isDisposed(get());
        }

        @Override
        public final void onSubscribe(DisposeHandle d) {
            if (Disposers.validate(this.upstream, d)) {
                this.upstream = d;

                // Downstream receives this observer as its handle, so a later dispose reaches both
                // the outer and the inner subscriptions.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T value) {
            SingleOnSubscribe<? extends R> source;

            try {
                Object mapped = mapper.apply(value);

                // A null mapper result becomes a NullPointerException, which the catch turns into
                // onError; only Exception is caught, so an Error thrown by the mapper propagates
                // out of onNext.
                Objects.requireNonNull(mapped, "The mapper returned a null MaybeSource");
                source = (SingleOnSubscribe<? extends R>) mapped;
            } catch (Exception ex) {
                Errors.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            // If disposal happened during mapping, the inner source is never subscribed and
            // downstream gets no further signal.
            if (!isDisposed()) {
                source.subscribeActual(new InnerObserver());
            }
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        public final class InnerObserver implements FlowSubscriber<R> {

            @Override
            public final void onSubscribe(DisposeHandle d) {
                // The inner handle is stored in the outer observer rather than passed downstream,
                // because downstream already holds the outer observer from its onSubscribe.
                Disposers.set(FlatMapObserver.this, d);
            }

            @Override
            public final void onNext(R value) {
                downstream.onNext(value);
            }

            @Override
            public final void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public final void onComplete() {
                downstream.onComplete();
            }
        }
    }
}
