package marker.cluster;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import h5.LyNnkllw;
import h5.wUkgW2wl;
import h5.zAKsgAGv;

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
                    try {
                        map2.ISyARpnL.ylbHI1Wt(new LyNnkllw(clusterManager));
                        GoogleMap map3 = clusterManager.delegate;
                        try {
                            map3.ISyARpnL.hMSmAzf9(new wUkgW2wl(clusterManager));
                            clusterManager.delegate.Nwfylwpg(clusterManager);
                            GoogleMap map4 = clusterManager.delegate;
                            try {
                                map4.ISyARpnL.QT3bjMk1(new zAKsgAGv(clusterManager));
                                clusterManager.delegate.CuPEmzjT(clusterManager);
                            } catch (RemoteException e) {
                                // A RemoteException is rethrown unchecked, so it escapes the
                                // posted Runnable on the main thread.
                                throw new RuntimeRemoteException(e);
                            }
                        } catch (RemoteException e2) {
                            throw new RuntimeRemoteException(e2);
                        }
                    } catch (RemoteException e3) {
                        throw new RuntimeRemoteException(e3);
                    }
                }
            }
        });
    }
}
