package algo;

import app.maps.cluster.ClusterItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the clusters of each whole zoom level, so going back to a zoom costs nothing; any change
 * of the items drops them all.
 */
public final class StoreDecorator<T extends ClusterItem> {
    private final ClusterAlgorithm<T> algorithm;
    private final Map<Integer, Set<ItemCluster<T>>> clustersByZoom = new HashMap<>();

    public StoreDecorator(ClusterAlgorithm<T> algorithm) {
        this.algorithm = algorithm;
    }

    public void addItems(Collection<T> items) {
        algorithm.addItems(items);
        clustersByZoom.clear();
    }

    public void clearItems() {
        algorithm.clearItems();
        clustersByZoom.clear();
    }

    public Set<ItemCluster<T>> getClusters(float zoom) {
        int level = (int) Math.floor(zoom);
        Set<ItemCluster<T>> clusters = clustersByZoom.get(level);
        if (clusters == null) {
            clusters = algorithm.getClusters(level);
            clustersByZoom.put(level, clusters);
        }
        return clusters;
    }
}
