package app.favorite.ui;

import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;

import contextaware.ContextReadyListener;

public final class OnceInjector implements ContextReadyListener {
    public final FavoriteMainBaseActivity target;

    public OnceInjector(FavoriteMainBaseActivity target) {
        this.target = target;
    }

    @Override
    public final void injectOnce() {
        FavoriteMainBaseActivity activity = this.target;
        if (!activity.injected) {
            activity.injected = true;
            ((GroupSelectionCallback) activity.get()).injectActivity((FavoriteMainActivity) activity);
        }
    }
}
