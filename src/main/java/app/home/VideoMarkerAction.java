package app.home;

import app.location.ResultKt;
import com.google.android.gms.maps.model.MarkerOptions;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.model.db.Video;
import com.owen.roadcameramap.ui.home.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adds a marker with the video's title at its position, then moves the camera there at zoom 14.
 */
public final class VideoMarkerAction extends Lambda implements Function1 {

    public final HomeActivity activity;

    public VideoMarkerAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Video video = (Video) value;
        Intrinsics.checkNotNullParameter(video, "video");
        h5.ISyARpnL map = this.activity.googleMap;
        if (map != null) {
            j5.Qv6H7VWA marker = map.ISyARpnL((new MarkerOptions()).icon(ResultKt.markerIcon(R.drawable.ic_video_marker)).position(video.getPosition()).title(video.getTitle()));
            if (marker != null) {
                marker.U0kvS8T2();
            }
        }

        // The map is read and null-checked again, so each of the two steps is skipped on its own
        // when no map is set.
        h5.ISyARpnL currentMap = this.activity.googleMap;
        if (currentMap != null) {
            currentMap.U0kvS8T2(c4.U6r335Pr.PlQaK12X(video.getPosition(), 14.0F));
        }

        return Unit.INSTANCE;
    }
}
