package app.favorite.ui;

import app.base2.ErrorHandler;

import com.owen.roadcameramap.model.db.FavoriteVideo;
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;
import com.owen.roadcameramap.ui.favorite.FavoriteMainViewModel;

import coroutines.Launcher;
import coroutines.Scopes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import text.Strings;

public final class AddVideoToGroupHandler extends Lambda implements Function1 {
    public final FavoriteMainActivity activity;
    public final FavoriteVideo video;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;

        FavoriteMainViewModel favoriteViewModel = this.activity.getFavoriteViewModel();
        FavoriteVideo video = this.video;
        // Ignore blank group names
        if (!Strings.isBlank(str)) {
            // The job runs in the view model's scope, so it ends with the view model. Failures go
            // to ErrorHandler.
            Launcher.launch(Scopes.viewModelScope(favoriteViewModel), new ErrorHandler(favoriteViewModel, null),
                    new AddFavoriteGroupJob(favoriteViewModel, str, video, null), 2);
        }
        return Unit.INSTANCE;
    }

    public AddVideoToGroupHandler(FavoriteMainActivity activity, FavoriteVideo selectedVideo) {
        super(1);
        this.activity = activity;
        this.video = selectedVideo;
    }
}
