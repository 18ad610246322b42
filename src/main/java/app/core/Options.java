/*
 * Empty interface with no methods; it only names a type.
 */
package app.core;

public interface Options {
}
