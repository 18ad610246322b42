/*
 * Callback that takes one value and returns nothing, used for side effects.
 */
package app.util.fn;

public interface Consumer<T> {
    void accept(T t);
}
