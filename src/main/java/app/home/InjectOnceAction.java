/*
 * Listener that InjectableActivity registers in its constructor. On a context-available callback
 * it runs HomeActivityInjector.inject on the activity, once.
 */
package app.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.owen.roadcameramap.ui.home.HomeActivity;

public final class InjectOnceAction implements OnContextAvailableListener {

    public final InjectableActivity base;

    public InjectOnceAction(InjectableActivity base) {
        this.base = base;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = this.base;
        // The injected flag makes later callbacks skip injection. The cast throws
        // ClassCastException for any subclass that is not a HomeActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((HomeActivityInjector) activity.generatedComponent()).inject((HomeActivity) activity);
        }

    }
}
