/*
 * Kotlin one-argument function that receives a Video, adds a video marker with its title at its
 * position, opens that marker's info window, and animates the camera there. Each step is skipped
 * while the activity's map is null.
 */
package app.home;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.model.db.Video;
import com.owen.roadcameramap.ui.home.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        GoogleMap map = this.activity.googleMap;
        if (map != null) {
            // A new marker is added on each call, and earlier video markers are not removed here.
            Marker marker = map.addMarker((new MarkerOptions()).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_video_marker)).position(video.getPosition()).title(video.getTitle()));
            if (marker != null) {
                // addMarker may return null, so the info window is shown only for a marker that
                // was created.
                marker.showInfoWindow();
            }
        }

        GoogleMap currentMap = this.activity.googleMap;
        if (currentMap != null) {
            // Zoom level 14 matches the one used for the current-location jump in
            // HomeClickListener. Here the camera moves with animation, not instantly.
            currentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(video.getPosition(), 14.0F));
        }

        return Unit.INSTANCE;
    }
}
