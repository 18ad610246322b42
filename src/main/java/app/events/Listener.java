/*
 * Empty marker interface; implementers take on no methods by declaring it.
 */
package app.events;

public interface Listener {
}
