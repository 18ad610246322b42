package app.home;

import android.os.RemoteException;

import app.maps.cluster.ItemClusterer;
import camera.CameraUpdates;
import cameradelegate.CameraUpdateDelegate;
import checks.NullChecks;
import clustering.ClusterAlgorithm;
import com.google.android.gms.maps.model.LatLngBounds;
import com.owen.roadcameramap.model.db.Video;
import com.owen.roadcameramap.ui.home.HomeActivity;

import java.util.List;
import java.util.Objects;

import common.VoidResult;
import functions.UnaryFunction;
import guards.Guard;
import lambdas.LambdaBase;
import mapsdk.MapHandle;
import remote.RemoteCallException;
import v4.ObjectWrapper;

/**
 * Replaces the clustered video items with a new list and reclusters. It then animates the camera
 * to fit the videos inside the accepted coordinate range.
 */
public final class VideoBoundsUpdater extends LambdaBase implements UnaryFunction {
    public VideoBoundsUpdater(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        List videos = (List) obj;
        NullChecks.checkNotNullParameter(videos, "it");
        ItemClusterer clusterer = activity.videoClusterManager;
        if (clusterer != null) {
            ClusterAlgorithm algorithm = clusterer.algorithm;
            // Clearing and adding each take the algorithm lock separately, so another thread may
            // see an empty item set between the two steps.
            algorithm.lock();
            try {
                algorithm.clearItems();
            } finally {
                algorithm.unlock();
            }
        }

        ItemClusterer itemClusterer = activity.videoClusterManager;
        if (itemClusterer != null) {
            ClusterAlgorithm algorithm = itemClusterer.algorithm;
            algorithm.lock();
            try {
                algorithm.addItems(videos);
            } finally {
                algorithm.unlock();
            }
        }

        ItemClusterer<Video> videoClusterer = activity.videoClusterManager;
        if (videoClusterer != null) {
            // Clustering runs after the items are replaced, so the markers reflect only the new
            // list.
            videoClusterer.cluster();
        }
        HomeActivity homeActivity = activity;
        Objects.requireNonNull(homeActivity);

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boolean shouldZoom = false;
        // Only positions inside the expected coordinate range are used for the bounds
        for (Video video : (List<Video>) videos) {
            // All bounds are exclusive: latitude strictly between 20 and 30, longitude strictly
            // between 119 and 123. Example: (25.0, 121.5) is included; (0.0, 0.0) and a latitude
            // of exactly 30.0 are skipped.
            if (video.getPosition().latitude < 30.0 && video.getPosition().latitude > 20.0 && video.getPosition().longitude > 119.0 && video.getPosition().longitude < 123.0) {
                 boundsBuilder.include(video.getPosition());
                shouldZoom = true;
            }
        }
        // With no position in range the builder stays empty, and build() would throw, so the
        // camera is left as is.
        if (shouldZoom) {
            try {
                LatLngBounds bounds = boundsBuilder.build();
                ObjectWrapper update;
                try {
                    CameraUpdateDelegate delegate = CameraUpdates.delegate;
                    Guard.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
                    update = delegate.newLatLngBounds(bounds);
                    Objects.requireNonNull(update, "null reference");
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
                ItemClusterer boundsClusterer = homeActivity.videoClusterManager;
                // The animation uses the map held by the cluster renderer. With no renderer or no
                // map, the camera does not move.
                HomeActivity.MapClusterRenderer renderer = (HomeActivity.MapClusterRenderer) (boundsClusterer != null ? boundsClusterer.renderer : null);
                if (renderer != null) {
                    MapHandle map = renderer.map;
                    if (map != null) {
                        try {
                            map.delegate.animateCamera(update);
                        } catch (RemoteException e) {
                            throw new RemoteCallException(e);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return VoidResult.INSTANCE;
    }
    public final HomeActivity activity;
}
