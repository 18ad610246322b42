package app.favorite.ui;

import androidx.fragment.app.FragmentManager;

import app.group.GroupDialogsKt;

import com.owen.roadcameramap.model.db.FavoriteVideo;
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoActionClickHandler extends Lambda implements Function1 {
    public final String[] urls;
    public final FavoriteMainActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // The last index is reserved: VideoActionHandler appends the "add group" entry after the
        // real groups. Every other index goes straight to changeFavoriteGroup as the group.
        int num = ((Number) obj).intValue();
        // The last entry is the "add new group" option
        if (num == urls.length - 1) {
            // Without a selected video, neither branch does anything.
            FavoriteVideo selectedVideo = this.activity.getFavoriteViewModel().selectedVideo;
            if (selectedVideo != null) {
                FavoriteMainActivity fActivity = this.activity;
                FragmentManager fm = fActivity.getSupportFragmentManager();
                // The dialog's handler receives the entered name and the video captured here.
                GroupDialogsKt.showAddGroupDialog(fActivity, fm, new AddVideoToGroupHandler(fActivity, selectedVideo));
            }
        } else {
            FavoriteVideo selectedVideo = this.activity.getFavoriteViewModel().selectedVideo;
            if (selectedVideo != null) {
                this.activity.getFavoriteViewModel().changeFavoriteGroup(selectedVideo, num);
            }
        }
        return Unit.INSTANCE;
    }

    public VideoActionClickHandler(String[] urls, FavoriteMainActivity activity) {
        super(1);
        this.urls = urls;
        this.activity = activity;
    }
}
