package app.home;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.playback.ui.MjpegVideoDialog;
import com.owen.roadcameramap.model.db.Video;
import com.owen.roadcameramap.ui.home.HomeActivity;

public final class VideoSelectedAction extends dd.Ka84fUPw implements cd.wUkgW2wl {
    public final HomeActivity activity;

    @Override
    public final Object U6r335Pr(Object obj) {
        Video video = (Video) obj;
        v.U0kvS8T2.zAKsgAGv(video, "video");
        // The video must be non-null; it is checked by name before use.
        v.U0kvS8T2.zAKsgAGv("Selected: " + video, "strLog");
        // The same tag is used for lookup and for showing, so any earlier video dialog is
        // dismissed first and at most one stays open.
        Fragment findFragmentByTag = this.activity.getSupportFragmentManager().findFragmentByTag("VideoMapMJPEGFragment");
        // The cast assumes only a DialogFragment is ever added under this tag.
        if (findFragmentByTag != null) {
            ((DialogFragment) findFragmentByTag).dismiss();
        }
        MjpegVideoDialog.Companion.newInstance(video).show(this.activity.getSupportFragmentManager(), "VideoMapMJPEGFragment");
        return sc.vxH83SPW.ISyARpnL;
    }

    public VideoSelectedAction(HomeActivity activity2) {
        super(1);
        this.activity = activity2;
    }
}
