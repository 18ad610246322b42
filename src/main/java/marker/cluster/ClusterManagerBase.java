package marker.cluster;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Each added marker belongs to exactly one ClusterSet. groupsByMarker maps the marker back to that
 * set so map-wide callbacks can find the set that owns it.
 */
public abstract class ClusterManagerBase<O, C extends ClusterManagerBase.ClusterSet> {

    public final GoogleMap delegate;

    public class ClusterSet {
        public final HashSet markers = new HashSet();

        public final void clear() {
            // Each marker is removed from the map and from groupsByMarker before the set is
            // emptied, so the reverse map never points at a set that no longer holds the marker.
            for (Object obj : this.markers) {
                ((Marker) obj).remove();
                ClusterManagerBase.this.groupsByMarker.remove(obj);
            }
            this.markers.clear();
        }
    }

    public final HashMap groupsByMarker = new HashMap();

    /**
     * Returns false, changing nothing, when the object has no set or its set no longer holds it.
     * Only a real removal touches the map and the reverse map.
     */
    public final boolean removeMarker(O obj) {
        ClusterSet set = (ClusterSet) ClusterManagerBase.this.groupsByMarker.get(obj);
        if (set != null) {
            boolean remove = set.markers.remove(obj);
            if (remove) {
                ClusterManagerBase.this.groupsByMarker.remove(obj);
                ((Marker) obj).remove();
                return true;
            }
        }
        return false;
    }

    public ClusterManagerBase(GoogleMap map) {
        // allocated but never stored
        new HashMap();
        this.delegate = map;
        // The registration is posted to the main looper, so it runs after all constructors have
        // returned. The cast means only MarkerClusterManager may extend this class; any other
        // subclass fails with ClassCastException when the task runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                MarkerClusterManager clusterManager = (MarkerClusterManager) ClusterManagerBase.this;
                GoogleMap map2 = clusterManager.delegate;
                // With a null map nothing is registered and no events reach this manager.
                if (map2 != null) {
                    map2.setOnInfoWindowClickListener(clusterManager);
                    GoogleMap map3 = clusterManager.delegate;
                    map3.setOnInfoWindowLongClickListener(clusterManager);
                    clusterManager.delegate.setOnMarkerClickListener(clusterManager);
                    GoogleMap map4 = clusterManager.delegate;
                    map4.setOnMarkerDragListener(clusterManager);
                    clusterManager.delegate.setInfoWindowAdapter(clusterManager);
                }
            }
        });
    }
}
