/*
 * Callback run with a selected Video. It logs the choice, dismisses any dialog already shown under
 * the VideoMapMJPEGFragment tag, and then shows a new MJPEG video dialog for that video under the
 * same tag.
 */
package app.home;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.playback.ui.MjpegVideoDialog;
import com.owen.roadcameramap.model.db.Video;
import com.owen.roadcameramap.ui.home.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.L;

public final class VideoSelectedAction extends Lambda implements Function1 {
    public final HomeActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Video video = (Video) obj;
        Intrinsics.checkNotNullParameter(video, "video");
        L.d("Selected: " + video);
        // The previous dialog is dismissed before the new one is shown under the same tag.
        // MenuClickListener looks up this tag too, to close the video dialog before its filter
        // dialog opens.
        Fragment findFragmentByTag = this.activity.getSupportFragmentManager().findFragmentByTag("VideoMapMJPEGFragment");
        if (findFragmentByTag != null) {
            ((DialogFragment) findFragmentByTag).dismiss();
        }
        MjpegVideoDialog.Companion.newInstance(video).show(this.activity.getSupportFragmentManager(), "VideoMapMJPEGFragment");
        return Unit.INSTANCE;
    }

    public VideoSelectedAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
