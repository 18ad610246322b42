/*
 * Source that delivers its values to an Observer passed to subscribe.
 */
package app.reactive;

public interface ObservableSource<T> {
    void subscribe(Observer<? super T> observer);
}
