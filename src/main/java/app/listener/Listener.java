/*
 * Empty interface with no methods; it only marks implementing types.
 */
package app.listener;

public interface Listener {
}
