/*
 * Confirm action for the delete dialog that VideoActionHandler builds: it asks the favorites view
 * model to change the captured video's group to -1.
 */
package app.favorite.ui;

import com.owen.roadcameramap.model.db.FavoriteVideo;
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;
import com.owen.roadcameramap.ui.favorite.FavoriteMainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveVideoAction extends Lambda implements Function0 {
    public final FavoriteMainActivity activity;
    public final FavoriteVideo video;

    @Override
    public final Object invoke() {
        // The video was captured when the dialog was built, so it is the one named in the dialog
        // message, whatever the current selection is.
        FavoriteMainViewModel favoriteViewModel = this.activity.getFavoriteViewModel();
        FavoriteVideo favoriteVideo = this.video;

        // Group -1 removes the video from the favorites
        favoriteViewModel.changeFavoriteGroup(favoriteVideo, -1);
        return Unit.INSTANCE;
    }

    public RemoveVideoAction(FavoriteMainActivity activity, FavoriteVideo favoriteVideo) {
        super(0);
        this.activity = activity;
        this.video = favoriteVideo;
    }
}
