/*
 * Takes the group name typed into the add-group dialog and, unless it is blank, launches a
 * coroutine in the favorites view model's scope. That coroutine runs AddFavoriteGroupJob for the
 * name and the captured video. Failures in the job go to an ErrorHandler built on the same view
 * model.
 */
package app.favorite.ui;

import app.base2.ErrorHandler;

import com.owen.roadcameramap.model.db.FavoriteVideo;
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;
import com.owen.roadcameramap.ui.favorite.FavoriteMainViewModel;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

public final class AddVideoToGroupHandler extends Lambda implements Function1 {
    public final FavoriteMainActivity activity;
    public final FavoriteVideo video;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a String, or this cast throws ClassCastException.
        String groupName = (String) obj;

        FavoriteMainViewModel favoriteViewModel = this.activity.getFavoriteViewModel();
        FavoriteVideo video = this.video;
        // Ignore blank group names
        if (!StringsKt.isBlank(groupName)) {
            // viewModelScope cancels the job when the view model is cleared, not when the activity
            // goes away, and CoroutineStart.DEFAULT schedules it right away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(favoriteViewModel), new ErrorHandler(favoriteViewModel, null), CoroutineStart.DEFAULT,
                    new AddFavoriteGroupJob(favoriteViewModel, groupName, video, null));
        }
        return Unit.INSTANCE;
    }

    public AddVideoToGroupHandler(FavoriteMainActivity activity, FavoriteVideo selectedVideo) {
        super(1);
        this.activity = activity;
        this.video = selectedVideo;
    }
}
