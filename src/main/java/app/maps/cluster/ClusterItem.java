/*
 * A map item that can be clustered, giving its position, title and snippet text.
 */
package app.maps.cluster;

import com.google.android.gms.maps.model.LatLng;

public abstract interface ClusterItem {
    public abstract LatLng getPosition();

    public abstract String getTitle();

    public abstract String getSnippet();
}
