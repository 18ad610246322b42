/*
 * Handles the index picked from the group list that VideoActionHandler builds. The last index
 * opens the add-group dialog, whose result goes to AddVideoToGroupHandler. Any other index moves
 * the view model's selected video to that group. Both paths do nothing when no video is selected.
 */
package app.favorite.ui;

import androidx.fragment.app.FragmentManager;

import app.group.GroupDialogsKt;

import com.owen.roadcameramap.model.db.FavoriteVideo;
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupChoiceHandler extends Lambda implements Function1 {
    /**
     * Only the length is used here, to find the last index.
     */
    public final String[] groupNames;
    public final FavoriteMainActivity activity;

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        // The last entry is the "add new group" option
        if (index == groupNames.length - 1) {
            FavoriteVideo selectedVideo = this.activity.getFavoriteViewModel().selectedVideo;
            if (selectedVideo != null) {
                FavoriteMainActivity activity = this.activity;
                FragmentManager fm = activity.getSupportFragmentManager();
                GroupDialogsKt.showAddGroupDialog(activity, fm, new AddVideoToGroupHandler(activity, selectedVideo));
            }
        } else {
            FavoriteVideo selectedVideo = this.activity.getFavoriteViewModel().selectedVideo;
            if (selectedVideo != null) {
                // The list position itself is passed as the group: with 3 groups, picking index 1
                // passes 1, while index 3 takes the branch above.
                this.activity.getFavoriteViewModel().changeFavoriteGroup(selectedVideo, index);
            }
        }
        return Unit.INSTANCE;
    }

    public GroupChoiceHandler(String[] groupNames, FavoriteMainActivity activity) {
        super(1);
        this.groupNames = groupNames;
        this.activity = activity;
    }
}
