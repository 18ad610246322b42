package app.reactive;

public abstract class AbstractSingleSource<T> implements SingleSource<T> {
    @Override  // app.reactive.SingleSource
    public final void subscribe(Subscriber<? super T> subscriber) {
        // A NullPointerException passes through unchanged. Any other throwable goes to Errors.throwIfFatal
        // and is rethrown wrapped in an NPE, with the original as cause.
        try {
            subscribeActual(subscriber);
        } catch (NullPointerException nullPointerException) {
            throw nullPointerException;
        } catch (Throwable throwable) {
            Errors.throwIfFatal(throwable);
            NullPointerException exception = new NullPointerException("subscribeActual failed");
            exception.initCause(throwable);
            throw exception;
        }
    }

    public abstract void subscribeActual(Subscriber<? super T> subscriber);
}
