/*
 * One click listener class serves two buttons of MjpegVideoDialog, chosen by the id given at
 * construction. Id 0 dismisses the dialog, and any other id opens ExpandMJPEGActivity with the
 * video id of the dialog's mVideo.
 */
package app.playback.ui;

import android.content.Context;
import android.view.View;

import com.owen.roadcameramap.model.db.Video;
import com.owen.roadcameramap.ui.expand.ExpandMJPEGActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final MjpegVideoDialog this$0;

    public DialogClickListener(MjpegVideoDialog mjpegVideoDialog, int classId) {
        this.$r8$classId = classId;
        this.this$0 = mjpegVideoDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch ($r8$classId) {
            case 0:
                this.this$0.dismiss();
                return;
            default: {
                MjpegVideoDialog dialog = this.this$0;
                Context activity = dialog.getActivity();
                // Without a host activity the click does nothing. Otherwise mVideo must already be
                // set, or the uninitialized-property exception is thrown before any activity
                // starts.
                if (activity != null) {
                    Video video = dialog.mVideo;
                    if (video == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVideo");
                        throw null;
                    }
                    activity.startActivity(ExpandMJPEGActivity.Companion.newIntent(activity, video.getVideo_id()));
                }
                return;
            }
        }
    }
}
