package app.playback.ui;

import kotlin.jvm.functions.Function1;

import com.owen.roadcameramap.model.db.Video;
import com.owen.roadcameramap.ui.home.HomeViewModel;

import kotlin.Unit;

import app.base2.ErrorHandler;

import app.home.AddFavoriteGroupJobKt;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles text submitted from the add-group dialog. The video is fixed at construction, so later
 * changes to mVideo do not affect it.
 */
public final class SubmitTextAction extends Lambda implements Function1 {
    public final MjpegVideoDialog this$0;

    public SubmitTextAction(MjpegVideoDialog mjpegVideoDialog, Video video) {
        super(1);
        this.this$0 = mjpegVideoDialog;
        this.$video = video;
    }

    public final Video $video;

    @Override // cd.wUkgW2wl
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        HomeViewModel onExpandClick = this.this$0.getViewModel();
        if (onExpandClick != null) {
            Video video = this.$video;
            Intrinsics.checkNotNullParameter(video, "video");
            // The group job starts only when the text fails this check, and runs in the model's
            // scope with ErrorHandler.
            if (!kotlin.text.StringsKt.isBlank(str)) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(onExpandClick), new ErrorHandler(onExpandClick, null), CoroutineStart.DEFAULT, (scope, continuation) -> AddFavoriteGroupJobKt.addFavoriteGroupJob(onExpandClick, str, video, continuation));
            }
        }
        return Unit.INSTANCE;
    }
}
