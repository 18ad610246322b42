/*
 * Runs the callable synchronously on the subscribing thread and signals at most one outcome:
 * onNext for a value, onComplete for null, or onError for a thrown exception. call() runs the same
 * callable directly, without any subscription.
 */
package rx.operators;

import java.util.concurrent.Callable;

import app.reactive.Errors;
import disposal.Disposers;
import app.reactive.FlowSubscriber;
import app.reactive.ValueFlow;

import disposables.DisposeHandle;
import disposables.Disposable;

import hooks.ErrorHooks;

/**
 * Call a Callable and emit its resulting single item or exception through
 * the observer subscription; a null result completes without a value.
 *
 * @param <T> the value type
 */
public final class CallableMaybe<T> extends ValueFlow<T> implements Callable<T> {

    public final Callable<? extends T> callable;

    public CallableMaybe(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeObserver(FlowSubscriber<? super T> observer) {
        DisposeHandle d = Disposers.newDisposable();

        // The observer gets the handle before the call so it can dispose first; the cast assumes
        // Disposers.newDisposable returns a Disposable.
        observer.onSubscribe(d);
        Disposable disposable = (Disposable) d;

        if (disposable.isDisposed()) {
            return;
        }

        T t;

        try {
            t = callable.call();
        } catch (Throwable e) {
            Errors.throwIfFatal(e);
            // An error that arrives after disposal cannot go to the observer, so it goes to
            // ErrorHooks instead.
            if (!disposable.isDisposed()) {
                observer.onError(e);
            } else {
                ErrorHooks.onError(e);
            }
            return;
        }

        if (disposable.isDisposed()) {
            return;
        }
        if (t == null) {
            observer.onComplete();
        } else {
            // A value is not followed by onComplete here; onNext is the only signal sent.
            observer.onNext(t);
        }
    }

    @Override
    public final T call() throws Exception {
        return callable.call();
    }
}
