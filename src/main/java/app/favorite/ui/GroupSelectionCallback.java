package app.favorite.ui;

import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;

/**
 * The component from get() must implement this, because OnceInjector casts to it.
 */
public interface GroupSelectionCallback {
    void injectActivity(FavoriteMainActivity activity);
}
