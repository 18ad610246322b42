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
        // finish() only schedules closing, so the activity can still start HomeActivity below.
        favoriteMainActivity.finish();

        Context context = favoriteMainActivity;
        String videoId = this.video.getVideoId();

        // Clear top and single top: reuse the running HomeActivity
        Intent intent = new Intent(context, HomeActivity.class);
        // 67108864 is 0x04000000 and 536870912 is 0x20000000, combined by OR. HomeActivity picks
        // the video id up from the extra.
        intent.setFlags(67108864 | 536870912);
        intent.putExtra("INTENT_DATA_VIDEO_ID", videoId);
        context.startActivity(intent);

        return Unit.INSTANCE;
    }

    public OpenHomeAction(FavoriteMainActivity activity, FavoriteVideo favoriteVideo) {
        super(0);
        this.activity = activity;
        this.video = favoriteVideo;
    }
}
