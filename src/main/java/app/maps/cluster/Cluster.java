/*
 * A group of clustered map items, with a position, a size and its items.
 */
package app.maps.cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem>{
    public LatLng getPosition();
    public int getSize();
    public Collection<T> getItems();
}
