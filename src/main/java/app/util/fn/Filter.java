/*
 * Predicate that returns true when the given value passes its test.
 */
package app.util.fn;

public interface Filter<T> {
    boolean test(T t);
}
