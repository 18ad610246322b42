/*
 * Empty marker interface that declares no methods and carries no state.
 */
package app.events;

public interface Observer {
}
