/*
 * Turns a released back key into a click on the stored listener, passing the container as the
 * clicked view.
 */
package app.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class BackKeyHandler {
    public ViewGroup container;
    public View.OnClickListener clickListener;

    public BackKeyHandler(ViewGroup container, View.OnClickListener listener) {
        this.container = container;
        this.clickListener = listener;
    }

    /** Returns null for any key event other than a released back key. */
    public final Boolean handleBackKey(KeyEvent keyEvent) {
        if (keyEvent == null || (keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP)) {
            return null;
        }
        // False means the back key was seen but no listener is set; true means the listener ran.
        View.OnClickListener pressedListener = clickListener;
        if (pressedListener == null) {
            return false;
        }
        pressedListener.onClick(container);
        return true;
    }
}
