/*
 * Callback with no input or result, run purely for its side effect.
 */
package app.util.fn;

public interface Action {
    void run();
}
