/*
 * Generic marker interface that declares no methods of its own.
 */
package app.reactive;

public interface Signal<T> {
}
