package render;

import android.content.Context;

import app.maps.cluster.ClusterItem;
import app.maps.cluster.Cluster;
import app.maps.cluster.ClusterManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import map.ui.IconGenerator;

/**
 * Draws each cluster that shouldRenderAsCluster accepts as one marker, a bubble with its item
 * count, into the manager's cluster-marker group (clusterMarkers), and every item of the other
 * clusters as its own marker, with the item's title and snippet, into the manager's item-marker
 * group (itemMarkers). A click on an item marker goes to the item click listener with that item.
 */
public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private final ClusterManager<T> clusterManager;
    private final IconGenerator iconGenerator;
    private final Map<Marker, T> itemsByMarker = new HashMap<>();
    private ClusterManager.OnClusterItemClickListener<T> itemClickListener;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
        this.iconGenerator = new IconGenerator(context);
    }

    @Override
    public void attach() {
        clusterManager.itemMarkers.clickListener = marker -> {
            T item = itemsByMarker.get(marker);
            return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
        };
    }

    @Override
    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    /** The renderer that draws the markers also answers their clicks, so it attaches first. */
    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        attach();
        clusterManager.clusterMarkers.clear();
        clusterManager.itemMarkers.clear();
        itemsByMarker.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                clusterManager.clusterMarkers.addMarker(new MarkerOptions()
                        .position(cluster.getPosition())
                        .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(String.valueOf(cluster.getSize())))));
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(item.getPosition())
                            .title(item.getTitle())
                            .snippet(item.getSnippet());
                    onBeforeClusterItemRendered(item, markerOptions);
                    itemsByMarker.put(clusterManager.itemMarkers.addMarker(markerOptions), item);
                }
            }
        }
    }

    /** By default any cluster of more than one item is drawn as a cluster. */
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > 1;
    }

    /** Lets a subclass change an item's marker (its icon, say) before it is added. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }
}
