/*
 * Source that accepts a Subscriber for its values through subscribe.
 */
package app.reactive;

public interface SingleSource<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
