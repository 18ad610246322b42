/*
 * Host type with one readiness check; ViewState casts its implementations to View.
 */
package app.view2;

public interface ViewHost {

    boolean isReady();

}
