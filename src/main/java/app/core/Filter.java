/*
 * Empty interface with no methods; implementers provide nothing beyond the type.
 */
package app.core;

public interface Filter {
}
