package app.playback.ui;

import cd.wUkgW2wl;

import com.owen.roadcameramap.model.db.Video;
import com.owen.roadcameramap.ui.home.HomeViewModel;

import sc.vxH83SPW;

import app.base2.ErrorHandler;

import app.home.AddFavoriteGroupJob;

import dd.Ka84fUPw;

import v.U0kvS8T2;

/**
 * Handles text submitted from the add-group dialog. The video is fixed at construction, so later
 * changes to mVideo do not affect it.
 */
public final class SubmitTextAction extends Ka84fUPw implements wUkgW2wl {
    public final MjpegVideoDialog this$0;

    public SubmitTextAction(MjpegVideoDialog mjpegVideoDialog, Video video) {
        super(1);
        this.this$0 = mjpegVideoDialog;
        this.$video = video;
    }

    public final Video $video;

    @Override // cd.wUkgW2wl
    public final Object U6r335Pr(Object obj) {
        String str = (String) obj;
        U0kvS8T2.zAKsgAGv(str, "it");
        HomeViewModel onExpandClick = this.this$0.getViewModel();
        if (onExpandClick != null) {
            Video video = this.$video;
            U0kvS8T2.zAKsgAGv(video, "video");
            // The group job starts only when the text fails this check, and runs in the model's
            // scope with ErrorHandler.
            if (!sf.Ka84fUPw.HciPYmSW(str)) {
                app.location.U0kvS8T2.Fj4KMNEN(app.location.ISyARpnL.p34xNjp3(onExpandClick), new ErrorHandler(onExpandClick, null), new AddFavoriteGroupJob(onExpandClick, str, video, null), 2);
            }
        }
        return vxH83SPW.ISyARpnL;
    }
}
