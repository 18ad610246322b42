/*
 * Base class for observable sources. subscribe rejects a null observer and then hands the observer
 * to the subclass's subscribeActual.
 */
package app.reactive;

import java.util.Objects;

public abstract class AbstractObservable<T> implements ObservableSource<T> {
    @Override  // app.reactive.ObservableSource
    public final void subscribe(Observer<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        // A NullPointerException escapes unchanged. Other throwables pass through
        // Errors.throwIfFatal, are reported to ErrorHooks, and are rethrown wrapped in a
        // NullPointerException with the original as cause.
        try {
            this.subscribeActual(observer);
        } catch (NullPointerException nullPointerException) {
            throw nullPointerException;
        } catch (Throwable throwable) {
            Errors.throwIfFatal(throwable);
            hooks.ErrorHooks.onError(throwable);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(throwable);
            throw wrapped;
        }
    }

    public abstract void subscribeActual(Observer<? super T> observer);
}
