/*
 * Receives one success value, typed as Object rather than T.
 */
package app.reactive;

public interface SingleObserver<T> {
    void onSuccess(Object value);
}
