/*
 * Refreshes the video clusters on the home map with a new list of Video items and then frames
 * them. The cluster store is cleared and refilled under its lock, and the manager is reclustered.
 * The camera then animates to the bounds of those positions that fall inside a fixed latitude and
 * longitude box. Each step reads HomeActivity.videoClusterManager again and is skipped when it is
 * null.
 */
package app.home;

import android.os.RemoteException;

import app.maps.cluster.ClusterManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.CameraUpdate;
import kotlin.jvm.internal.Intrinsics;
import algo.ClusterStore;
import com.google.android.gms.maps.model.LatLngBounds;
import com.owen.roadcameramap.model.db.Video;
import com.owen.roadcameramap.ui.home.HomeActivity;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.maps.GoogleMap;
import remote.RemoteCallException;

public final class VideoBoundsUpdater extends Lambda implements Function1 {
    public VideoBoundsUpdater(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unchecked cast; the elements are treated as Video in the loop below.
        List videos = (List) obj;
        Intrinsics.checkNotNullParameter(videos, "it");
        ClusterManager clusterer = activity.videoClusterManager;
        if (clusterer != null) {
            ClusterStore store = clusterer.store;
            // Clearing and adding each take the store lock separately, so another thread may
            // see an empty item set between the two steps.
            store.lock();
            try {
                store.clearItems();
            } finally {
                store.unlock();
            }
        }

        ClusterManager itemClusterer = activity.videoClusterManager;
        if (itemClusterer != null) {
            ClusterStore store = itemClusterer.store;
            store.lock();
            try {
                store.addItems(videos);
            } finally {
                store.unlock();
            }
        }

        ClusterManager<Video> videoClusterer = activity.videoClusterManager;
        // Reclustering after both store changes makes the rendering reflect the new item set.
        if (videoClusterer != null) {
            videoClusterer.recluster();
        }
        HomeActivity homeActivity = activity;
        Objects.requireNonNull(homeActivity);

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boolean shouldZoom = false;
        // Only positions inside the expected coordinate range are used for the bounds
        for (Video video : (List<Video>) videos) {
            // Both bounds are exclusive: latitude must lie between 20 and 30 and longitude between
            // 119 and 123. So (25.0, 121.5) is included, while (20.0, 121.0) and (0, 0) are not.
            if (video.getPosition().latitude < 30.0 && video.getPosition().latitude > 20.0 && video.getPosition().longitude > 119.0 && video.getPosition().longitude < 123.0) {
                 boundsBuilder.include(video.getPosition());
                shouldZoom = true;
            }
        }
        // Skipped when no position passed the filter, because LatLngBounds.Builder.build() throws
        // when nothing was included.
        if (shouldZoom) {
            try {
                LatLngBounds bounds = boundsBuilder.build();
                // A padding of 0 fits the bounds to the edges of the map.
                CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, 0);
                ClusterManager boundsClusterer = homeActivity.videoClusterManager;
                // The map is taken from the cluster renderer, cast to
                // HomeActivity.MapClusterRenderer, rather than from the activity's googleMap
                // field.
                HomeActivity.MapClusterRenderer renderer = (HomeActivity.MapClusterRenderer) (boundsClusterer != null ? boundsClusterer.renderer : null);
                if (renderer != null) {
                    GoogleMap map = renderer.getMap();
                    if (map != null) {
                        map.animateCamera(update);
                    }
                }
            } catch (Exception e) {
                // Any failure while building or animating is printed and dropped; the cluster
                // update above has already been applied.
                e.printStackTrace();
            }
        }

        return Unit.INSTANCE;
    }
    /**
     * Activity whose cluster manager and map receive the update.
     */
    public final HomeActivity activity;
}
