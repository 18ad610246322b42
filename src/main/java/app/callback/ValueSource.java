/*
 * Source that takes a callback, which later receives a supplier of the value.
 */
package app.callback;

public interface ValueSource<T> {

    void subscribe(ValueCallback<T> callback);

    interface ValueCallback<T> {

        void onSuccess(ValueSupplier<T> args);

    }

}
