package render;

import app.maps.cluster.ClusterItem;
import app.maps.cluster.Cluster;
import app.maps.cluster.ClusterManager;

import java.util.Set;

/**
 * Puts the clusters of the cluster manager on its map as markers.
 */
public interface ClusterRenderer<T extends ClusterItem> {
    /** Hooks this renderer to the manager's marker groups, so it answers clicks on their markers. */
    void attach();

    /** Replaces the markers on the map with those of these clusters. Runs on the main thread. */
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener);
}
