package marker.cluster;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Each added marker belongs to exactly one MarkerSet. groupsByMarker maps the marker back to that
 * set so map-wide callbacks can find the set that owns it.
 */
public abstract class ClusterManagerBase<O, C extends ClusterManagerBase.MarkerSet> {

    public final GoogleMap map;

    public class MarkerSet {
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
        MarkerSet set = (MarkerSet) ClusterManagerBase.this.groupsByMarker.get(obj);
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
        this.map = map;
        // The registration is posted to the main looper, so it runs after all constructors have
        // returned. The cast means only MarkerManager may extend this class; any other
        // subclass fails with ClassCastException when the task runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                MarkerManager markerManager = (MarkerManager) ClusterManagerBase.this;
                GoogleMap googleMap = markerManager.map;
                // With a null map nothing is registered and no events reach this manager.
                if (googleMap != null) {
                    googleMap.setOnInfoWindowClickListener(markerManager);
                    googleMap.setOnInfoWindowLongClickListener(markerManager);
                    googleMap.setOnMarkerClickListener(markerManager);
                    googleMap.setOnMarkerDragListener(markerManager);
                    googleMap.setInfoWindowAdapter(markerManager);
                }
            }
        });
    }
}
