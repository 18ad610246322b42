/*
 * Dispatches the action chosen on a favorite video row by the action's ordinal. Ordinal 3 builds
 * the group names plus an add entry and publishes them through the view model's groupChoices,
 * storing selectedVideo for GroupChoiceHandler. Ordinal 2 opens the stream full screen in
 * ExpandMJPEGActivity. Ordinal 1 shows a dialog whose confirm runs OpenHomeAction, and ordinal 0
 * shows one whose confirm runs RemoveVideoAction. Any other ordinal does nothing.
 */
package app.favorite.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import app.favorite.FavoriteVideoAdapter;

import com.owen.roadcameramap.R;
import com.owen.roadcameramap.model.db.FavoriteGroup;
import com.owen.roadcameramap.model.db.FavoriteVideo;
import com.owen.roadcameramap.ui.custom.MyDialog;
import com.owen.roadcameramap.ui.expand.ExpandMJPEGActivity;
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;
import com.owen.roadcameramap.ui.favorite.FavoriteMainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VideoActionHandler extends Lambda implements Function2 {
    public final FavoriteMainActivity activity;

    @Override
    public final Object invoke(Object action, Object video) {
        FavoriteVideoAdapter.FavoriteAction act = (FavoriteVideoAdapter.FavoriteAction) action;
        FavoriteVideo selectedVideo = (FavoriteVideo) video;

        // Matching on ordinal ties each case to the declaration order of FavoriteAction, so
        // reordering that enum changes which branch runs.
        switch (act.ordinal()) {
            case 3: {
                // Change group: offer all groups plus an "add group" entry
                FavoriteMainViewModel viewModel = this.activity.getFavoriteViewModel();
                FavoriteGroup[] groupArray = viewModel.favoriteRepository.getGroups();
                // When the repository returns null, nothing is published and no choice list
                // appears.
                if (groupArray != null) {
                    // There is one slot more than there are groups. For example, 3 groups give
                    // names at 0 to 2 and the add entry at 3, which GroupChoiceHandler treats
                    // as its last index.
                    String[] groupNames = new String[groupArray.length + 1];
                    for (int i = 0; i < groupNames.length; i++) {
                        // Each index below the group count takes that group's name; the single
                        // extra index gets the label "+ add group".
                        groupNames[i] = i < groupArray.length ? groupArray[i].getName() : "+ 新增群組";
                    }

                    // selectedVideo is stored before the names are published, because
                    // GroupChoiceHandler reads it when a choice is made.
                    viewModel.selectedVideo = selectedVideo;
                    viewModel.groupChoices.setValue(groupNames);
                }
                break;
            }
            case 2: {
                // Open the stream in full screen
                Context context = this.activity;
                // Only the video id goes into the intent.
                Intent intent = ExpandMJPEGActivity.Companion.newIntent(context, selectedVideo.getVideoId());
                context.startActivity(intent);
                break;
            }
            case 1: {
                // Ask whether to locate the camera on the map
                FavoriteMainActivity activity = this.activity;
                MyDialog.Builder builder = new MyDialog.Builder(activity);
                builder.setHeaderImage(R.drawable.ic_video_map);
                builder.setTitle("攝影機地圖");
                // The message asks whether to go to the camera map and locate the camera named by
                // the video's comment.
                builder.setMessage("是否前往攝影機地圖並定位至「" + selectedVideo.getComment() + "」攝影機？");

                String confirmText = activity.getString(R.string.dialog_confirm);
                OpenHomeAction openHomeAction = new OpenHomeAction(activity, selectedVideo);
                builder.config.setPositiveButtonText(confirmText);
                // A fresh OpenHomeAction bound to this video, so confirming acts on the row that
                // was tapped and not on selectedVideo.
                builder.positiveButtonClickListener = openHomeAction;

                String cancelText = activity.getString(R.string.dialog_cancel);
                builder.config.setNegativeButtonText(cancelText);
                // Cancel has no listener.
                builder.negativeButtonClickListener = null;

                // Each dialog kind uses its own fixed tag.
                String dialogTag = "DIALOG_TAG_LOCATION_VIDEO";
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                builder.show(fragmentManager, dialogTag);
                break;
            }
            case 0: {
                // Ask whether to remove the camera from the favorites
                FavoriteMainActivity activity = this.activity;
                MyDialog.Builder builder = new MyDialog.Builder(activity);
                builder.setHeaderImage(R.mipmap.ic_clear);
                builder.setTitle("刪除");
                // The message asks whether to remove the camera named by its comment from the
                // favorite cameras list.
                builder.setMessage("是否將「" + selectedVideo.getComment() + "」從常用攝影機清單移除？");

                String confirmText = activity.getString(R.string.dialog_confirm);
                RemoveVideoAction removeVideoAction = new RemoveVideoAction(activity, selectedVideo);
                builder.config.setPositiveButtonText(confirmText);
                // RemoveVideoAction captures this video, so the removal does not depend on
                // selectedVideo.
                builder.positiveButtonClickListener = removeVideoAction;

                String cancelText = activity.getString(R.string.dialog_cancel);
                builder.config.setNegativeButtonText(cancelText);
                builder.negativeButtonClickListener = null;

                String dialogTag = "DIALOG_TAG_DELETE_VIDEO";
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                builder.show(fragmentManager, dialogTag);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public VideoActionHandler(FavoriteMainActivity activity) {
        super(2);
        this.activity = activity;
    }
}
