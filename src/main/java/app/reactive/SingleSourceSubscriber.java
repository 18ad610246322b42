/*
 * Contract for connecting a SingleObserver to a single-value source.
 */
package app.reactive;

public interface SingleSourceSubscriber<T> {
    void subscribeWith(SingleObserver<T> singleObserver);
}
