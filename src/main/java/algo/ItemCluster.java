/*
 * Holds one cluster's items in the order ClusterAlgorithm adds them and reports their count and
 * mean position. Instances are filled through add and read through the Cluster interface.
 */
package algo;

import app.maps.cluster.ClusterItem;
import app.maps.cluster.Cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Items that fall in one grid cell at one zoom, placed at the mean of their positions.
 */
public final class ItemCluster<T extends ClusterItem> implements Cluster<T> {
    private final List<T> items = new ArrayList<>();

    public void add(T item) {
        items.add(item);
    }

    @Override
    public LatLng getPosition() {
        double latitude = 0;
        double longitude = 0;
        for (T item : items) {
            latitude += item.getPosition().latitude;
            longitude += item.getPosition().longitude;
        }
        // Plain arithmetic mean of the coordinates: items at latitudes 10 and 20 give 15.
        return new LatLng(latitude / items.size(), longitude / items.size());
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public Collection<T> getItems() {
        // Returns the backing list itself, so later calls to add show through it.
        return items;
    }
}
