/*
 * Confirm action for the locate-on-map dialog. It finishes the favorites activity, then starts
 * HomeActivity with the chosen video's id as an extra.
 */
package app.favorite.ui;

import android.content.Context;
import android.content.Intent;

import com.owen.roadcameramap.model.db.FavoriteVideo;
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;
import com.owen.roadcameramap.ui.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenHomeAction extends Lambda implements Function0 {
    public final FavoriteMainActivity activity;
    public final FavoriteVideo video;

    @Override
    public final Object invoke() {
        FavoriteMainActivity favoriteMainActivity = this.activity;
        // Finishing first is fine here, because the activity stays a usable Context for building
        // and starting the intent in this same call.
        favoriteMainActivity.finish();

        Context context = favoriteMainActivity;
        // The id is read when the user confirms, from the FavoriteVideo captured when the dialog
        // was built.
        String videoId = this.video.getVideoId();

        // Clear top and single top: reuse the running HomeActivity
        Intent intent = new Intent(context, HomeActivity.class);
        // The two flags are combined by OR. HomeActivity picks
        // the video id up from the extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("INTENT_DATA_VIDEO_ID", videoId);
        context.startActivity(intent);

        return Unit.INSTANCE;
    }

    public OpenHomeAction(FavoriteMainActivity activity, FavoriteVideo favoriteVideo) {
        // Arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
        this.activity = activity;
        this.video = favoriteVideo;
    }
}
