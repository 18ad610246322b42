package app.favorite.ui;

import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;

/**
 * The component from generatedComponent() must implement this, because OnceInjector casts to it.
 */
public interface FavoriteMainActivityInjector {
    void injectActivity(FavoriteMainActivity activity);
}
