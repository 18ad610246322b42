/*
 * Empty interface with no methods; it only marks implementing types.
 */
package app.common;

public interface Callback {
}
