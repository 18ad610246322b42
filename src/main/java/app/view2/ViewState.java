/*
 * Wraps a ViewHost as an Android View; the host must itself be a View, or the constructor's cast
 * throws.
 */
package app.view2;

import android.view.View;

public final class ViewState {

    public final View view;
    public boolean attached = false;
    public int counter = 0;

    public ViewState(final ViewHost host) {
        this.view = (View) host;
    }

}
