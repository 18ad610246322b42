/*
 * Single-method interface whose get yields a value of type T.
 */
package app.callback;

public interface ValueSupplier<T> {

    T get();

}
