/*
 * Callback interface with one method, onComplete, which takes no arguments and returns nothing.
 */
package app.home;

public interface PermissionCallback {

    void onComplete();
}
