/*
 * Function handed to FavoriteVideoAdapter that turns an image URL into whatever the view model's
 * bitmapLoader returns for it, calling loadBitmap with the flag set to true.
 */
package app.favorite.ui;

import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;
import com.owen.roadcameramap.ui.favorite.FavoriteMainViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreviewBitmapProvider extends Lambda implements Function1 {
    public final FavoriteMainActivity activity;

    @Override
    public final Object invoke(Object obj) {
        String url = (String) obj;

        // The view model is looked up on each call, so the provider holds only the activity.
        FavoriteMainViewModel viewModel = activity.getFavoriteViewModel();
        return viewModel.bitmapLoader.loadBitmap(url, true);
    }

    public PreviewBitmapProvider(FavoriteMainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
