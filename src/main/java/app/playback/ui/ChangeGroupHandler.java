/*
 * Handles a tap on the group menu of MjpegVideoDialog, where the tapped index chooses between
 * creating a new group and moving the dialog's video into an existing one. The last entry of
 * $menuItems opens the add-group dialog, and the name typed there goes to SubmitTextAction. Any
 * other index goes straight to the view model's changeFavoriteGroup.
 */
package app.playback.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;

import com.owen.roadcameramap.model.db.Video;
import com.owen.roadcameramap.ui.home.HomeViewModel;

import app.group.GroupDialogsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeGroupHandler extends Lambda implements Function1 {
    public final String[] $menuItems;
    public final MjpegVideoDialog this$0;

    public ChangeGroupHandler(String[] strArr, MjpegVideoDialog mjpegVideoDialog) {
        super(1);
        this.$menuItems = strArr;
        this.this$0 = mjpegVideoDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        // The check uses the array length, so with a four-item menu only index 3 opens the
        // add-group dialog, while indices 0 to 2 go to changeFavoriteGroup.
        if (index == this.$menuItems.length - 1) {
            Video video = this.this$0.mVideo;
            // mVideo must be set before any menu item is chosen, or Kotlin's
            // uninitialized-property exception is thrown here.
            if (video == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideo");
                throw null;
            }
            Context context = this.this$0.getContext();
            // A null context means the tap does nothing, and no dialog is shown.
            if (context != null) {
                MjpegVideoDialog mjpegVideoDialog = this.this$0;
                FragmentManager childFragmentManager = mjpegVideoDialog.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                GroupDialogsKt.showAddGroupDialog(context, childFragmentManager, new SubmitTextAction(mjpegVideoDialog, video));
            }
        } else {
            HomeViewModel model = this.this$0.getViewModel();
            // Without a view model the tap is ignored, and mVideo is not even checked in that
            // case.
            if (model != null) {
                Video selectedVideo = this.this$0.mVideo;
                if (selectedVideo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideo");
                    throw null;
                }
                // The tapped menu index goes to changeFavoriteGroup unchanged.
                model.changeFavoriteGroup(selectedVideo, index);
            }
        }
        return Unit.INSTANCE;
    }
}
