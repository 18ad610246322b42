/*
 * Pass-through observer that forwards each value, error and completion unchanged to the downstream
 * observer. It holds two disposables: the upstream handle, kept in the AtomicReference it extends,
 * and a separate resource slot created empty in the constructor.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicReference;

import app.reactive.FlowSubscriber;

import disposables.DisposeHandle;

import disposal.DisposableSlot;
import disposal.Disposers;

/**
 * Forwards all signals to another observer; disposing it also disposes
 * the additional resource slot.
 *
 * @param <T> the value type
 */
public final class AutoDisposeObserver<T> extends AtomicReference<DisposeHandle> implements FlowSubscriber<T>, DisposeHandle {
    private static final long serialVersionUID = 8571289934935992137L;

    public final DisposableSlot resources;

    public final FlowSubscriber<? super T> downstream;

    public AutoDisposeObserver(FlowSubscriber<? super T> actual) {
        this.downstream = actual;
        this.resources = new DisposableSlot();
    }

    @Override
    public final void onSubscribe(DisposeHandle d) {
        Disposers.set(this, d);
    }

    @Override
    public final void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public final void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void dispose() {
        // Both are disposed on each call, upstream first, so anything held in the slot is released
        // along with the subscription.
        Disposers.dispose(this);
        Disposers.dispose(resources);
    }

}
