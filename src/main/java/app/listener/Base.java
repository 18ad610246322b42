/*
 * Empty interface with no methods; ConfigurableHandler extends it.
 */
package app.listener;

public interface Base {
}
