/*
 * Function converting one value of type T into a value of type R.
 */
package app.util.fn;

public interface Mapper<T, R> {
    R apply(T t);
}
