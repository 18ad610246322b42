/*
 * Context listener that runs Hilt member injection for a FavoriteMainBaseActivity through its
 * generated component, only the first time its context becomes available.
 */
package app.favorite.ui;

import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OnceInjector implements OnContextAvailableListener {
    public final FavoriteMainBaseActivity target;

    public OnceInjector(FavoriteMainBaseActivity target) {
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        FavoriteMainBaseActivity activity = this.target;
        if (!activity.injected) {
            // The flag is set before injecting, so a later callback skips injection even if this
            // one throws.
            activity.injected = true;
            ((FavoriteMainActivityInjector) activity.generatedComponent()).injectActivity((FavoriteMainActivity) activity);
        }
    }
}
