package algo;

import app.maps.cluster.ClusterItem;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups the items that are near each other on screen: at a zoom, the world map (Web Mercator,
 * 256 dp wide at zoom 0, twice as wide at each zoom level up) is cut into square cells of
 * CELL_SIZE dp, and the items of one cell make one cluster.
 */
public final class ClusterAlgorithm<T extends ClusterItem> {
    /** Side of a grid cell, in dp on screen. */
    public static final int CELL_SIZE = 100;

    private final List<T> items = new ArrayList<>();

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    public void clearItems() {
        items.clear();
    }

    /** The clusters at the whole zoom level below zoom, in the order of their first items. */
    public Set<ItemCluster<T>> getClusters(float zoom) {
        double worldSize = 256 * Math.pow(2, Math.floor(zoom));
        Map<Long, ItemCluster<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng position = item.getPosition();
            double sin = Math.sin(Math.toRadians(position.latitude));
            double x = (position.longitude + 180) / 360 * worldSize;
            double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
            long cell = (long) Math.floor(x / CELL_SIZE) * (1L << 32) + (long) Math.floor(y / CELL_SIZE);
            ItemCluster<T> cluster = cells.get(cell);
            if (cluster == null) {
                cluster = new ItemCluster<>();
                cells.put(cell, cluster);
            }
            cluster.add(item);
        }
        return new LinkedHashSet<>(cells.values());
    }
}
