/*
 * Receives the name typed into the add-group dialog. When the name is not blank, it launches a
 * coroutine in the view model's scope that runs addFavoriteGroupJob with that name and the video
 * captured at construction.
 */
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

public final class SubmitTextAction extends Lambda implements Function1 {
    public final MjpegVideoDialog this$0;

    public SubmitTextAction(MjpegVideoDialog mjpegVideoDialog, Video video) {
        super(1);
        this.this$0 = mjpegVideoDialog;
        this.$video = video;
    }

    public final Video $video;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String text = (String) obj;
        Intrinsics.checkNotNullParameter(text, "it");
        HomeViewModel viewModel = this.this$0.getViewModel();
        // If the dialog has no view model, the typed name is dropped.
        if (viewModel != null) {
            Video video = this.$video;
            Intrinsics.checkNotNullParameter(video, "video");
            // Blank input such as "" or "   " is dropped without feedback. The launch gets an
            // ErrorHandler built from the view model as its context.
            if (!kotlin.text.StringsKt.isBlank(text)) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), new ErrorHandler(viewModel, null), CoroutineStart.DEFAULT, (scope, continuation) -> AddFavoriteGroupJobKt.addFavoriteGroupJob(viewModel, text, video, continuation));
            }
        }
        return Unit.INSTANCE;
    }
}
