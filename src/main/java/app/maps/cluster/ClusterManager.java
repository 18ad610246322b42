package app.maps.cluster;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import algo.ClusterAlgorithm;
import algo.ClusterStore;
import algo.StoreDecorator;
import marker.cluster.MarkerManager;
import render.ClusterRenderer;
import render.DefaultClusterRenderer;

/**
 * Items are delegated to the algorithm, and clusters are recomputed in the background when the
 * zoom changes.
 */
public class ClusterManager<T extends ClusterItem>
        implements
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMarkerClickListener {
    /** Clustering renderer */
    public ClusterRenderer<T> renderer;

    public ClusterTask clusterTask;

    /** The map */
    public GoogleMap map;

    public ClusterStore store;

    public final MarkerManager markerManager;

    public final MarkerManager.MarkerGroup clusterMarkers;

    public final MarkerManager.MarkerGroup itemMarkers;

    /** Guards replacing the running cluster task */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /** Last camera position that clustering was based on */
    public CameraPosition cameraPosition;

    public ItemRenderer<T> itemRenderer;

    public interface OnClusterItemInfoWindowClickListener<T extends ClusterItem> {
        void onClusterItemInfoWindowClick();
    }

    public interface OnClusterInfoChangeListener<T extends ClusterItem> {
        void onClusterInfoChange();
    }

    public interface ItemRenderer<T extends ClusterItem> {
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public interface OnClusterInfoAfterChangeListener<T extends ClusterItem> {
        void onClusterInfoAfterChange();
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick();
    }

    /** Init with gms map and marker manager **/
    public ClusterManager(Context context, GoogleMap map, MarkerManager markerManager) {
        this.map = map;
        this.markerManager = markerManager;
        // Both groups are inner instances of this markerManager, so they stay bound to it.
        this.clusterMarkers = markerManager.new MarkerGroup();
        this.itemMarkers = markerManager.new MarkerGroup();
        this.renderer = new DefaultClusterRenderer<>(context, map, this);

        /** 存储数据 **/
        this.store = new ClusterStore<>(new StoreDecorator<>(new ClusterAlgorithm<T>()));
        // An idle task lets recluster() always cancel something, even before the first camera
        // change.
        this.clusterTask = new ClusterTask();
        // Attached last, once the store and task exist.
        this.renderer.attach();
    }

    @Override
    public final void onInfoWindowClick(Marker item) {
        // Delegates directly to the markerManager, with no reclustering here.
        markerManager.onInfoWindowClick(item);
    }

    @Override
    public final boolean onMarkerClick(Marker item) {
        // Returns whatever onMarkerClick reports for this item.
        return markerManager.onMarkerClick(item);
    }

    @Override
    public void onCameraIdle() {
        // The renderer is told first so it can react to every camera move, not only to zoom
        // changes.
        if (renderer instanceof GoogleMap.OnCameraIdleListener) {
            ((GoogleMap.OnCameraIdleListener) renderer).onCameraIdle();
        }

        map.getCameraPosition();

        // Only recluster when the zoom level changed
        if (cameraPosition == null || cameraPosition.zoom != map.getCameraPosition().zoom) {
            cameraPosition = map.getCameraPosition();
            recluster();
        }
    }

    /** Drops every item; the map changes at the next recluster(). */
    public final void clearItems() {
        store.lock();
        try {
            store.clearItems();
        } finally {
            store.unlock();
        }
    }

    /** Adds the items; the map changes at the next recluster(). */
    public final void addItems(Collection<T> items) {
        store.lock();
        try {
            store.addItems(items);
        } finally {
            store.unlock();
        }
    }

    /** The listener hears of clicks on the markers of single items, with the item. */
    public final void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        renderer.setOnClusterItemClickListener(listener);
    }

    /** Cancels the running cluster task and starts a new one for the current zoom. */
    public final void recluster() {
        // The write lock makes cancel, replace and start one step, so two calls can't both leave a
        // task running.
        lock.writeLock().lock();

        try {
            // Passing true interrupts a running task. A cancelled AsyncTask never reaches
            // onPostExecute, so its stale clusters are dropped.
            clusterTask.cancel(true);
            clusterTask = new ClusterTask();
            clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Float[]{map.getCameraPosition().zoom});
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Computes the clusters for one zoom level off the main thread, then hands them to the
     * renderer.
     */
    public final class ClusterTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] params) {
            Float[] zoomLevels = (Float[]) params;
            ClusterStore store = ClusterManager.this.store;
            // The store stays locked for the whole computation and is unlocked even if getClusters
            // throws.
            store.lock();
            try {
                return store.getClusters(zoomLevels[0]);
            } finally {
                store.unlock();
            }
        }

        @Override
        public final void onPostExecute(Object result) {
            Set clusters = (Set) result;
            // Runs on the main thread, so the renderer can change markers here.
            renderer.onClustersChanged(clusters);
        }
    }
}
