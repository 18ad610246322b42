/*
 * Empty interface with no methods; it only names a type.
 */
package app.listener;

public interface Filter {
}
