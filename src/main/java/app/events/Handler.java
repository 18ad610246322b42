/*
 * Empty interface with no methods; it only marks implementing types.
 */
package app.events;

public interface Handler {
}
