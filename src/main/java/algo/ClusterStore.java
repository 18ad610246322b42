package algo;

import app.maps.cluster.ClusterItem;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The items and their clusters as the cluster manager holds them: changed on the main thread and
 * clustered in the background, each only while holding lock().
 */
public final class ClusterStore<T extends ClusterItem> {
    private final StoreDecorator<T> store;
    private final ReentrantLock lock = new ReentrantLock();

    public ClusterStore(StoreDecorator<T> store) {
        this.store = store;
    }

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }

    public void addItems(Collection<T> items) {
        store.addItems(items);
    }

    public void clearItems() {
        store.clearItems();
    }

    public Set<ItemCluster<T>> getClusters(float zoom) {
        return store.getClusters(zoom);
    }
}
