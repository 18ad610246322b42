/*
 * Routes Google Map marker events to per-group listeners. Each MarkerGroup adds markers to the map
 * and records itself in the inherited groupsByMarker map. The manager, registered as the map's
 * listener and info-window adapter by the base constructor, looks up an event's marker there and
 * forwards to that group's listener if one is set. Markers added outside a group, or whose group
 * has no listener, get no forwarding.
 */
package marker.cluster;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MarkerManager extends ClusterManagerBase<Marker, MarkerManager.MarkerGroup> implements GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowLongClickListener, GoogleMap.InfoWindowAdapter, GoogleMap.OnMarkerDragListener {
    public final class MarkerGroup extends MarkerSet {
        public GoogleMap.OnMarkerClickListener clickListener;
        public GoogleMap.OnInfoWindowClickListener infoWindowListener;
        public GoogleMap.OnMarkerDragListener dragListener;

        /**
         * Markers must be added through a group rather than map.addMarker. Otherwise
         * groupsByMarker has no entry and every callback skips the marker.
         */
        public final Marker addMarker(MarkerOptions markerOptions) {
            Marker marker = MarkerManager.this.map.addMarker(markerOptions);
            this.markers.add(marker);
            // This entry is what removeMarker and MarkerSet.clear in the base class remove when
            // unlinking a marker.
            groupsByMarker.put(marker, this);
            return marker;
        }
    }

    @Override
    public final void onMarkerDragEnd(Marker marker) {
        // A null group means the marker was not added through a group, so the drag end is dropped.
        MarkerGroup markerGroup = (MarkerGroup) this.groupsByMarker.get(marker);
        if (markerGroup != null) {
            GoogleMap.OnMarkerDragListener listener = markerGroup.dragListener;
            if (listener != null) {
                listener.onMarkerDragEnd(marker);
            }
        }
    }

    @Override
    public final void onInfoWindowLongClick(Marker marker) {
        MarkerGroup markerGroup = (MarkerGroup) this.groupsByMarker.get(marker);
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        MarkerGroup markerGroup = (MarkerGroup) this.groupsByMarker.get(marker);
        if (markerGroup != null) {
            GoogleMap.OnInfoWindowClickListener listener = markerGroup.infoWindowListener;
            if (listener != null) {
                listener.onInfoWindowClick(marker);
            }
        }
    }

    /**
     * A null frame tells the map to ask getInfoContents next.
     */
    @Override
    public final View getInfoWindow(Marker marker) {
        MarkerGroup markerGroup = (MarkerGroup) this.groupsByMarker.get(marker);
        return null;
    }

    /** No group has its own contents either, so the map shows its default info window. */
    @Override
    public final View getInfoContents(Marker marker) {
        return null;
    }

    public MarkerManager(GoogleMap map) {
        // Listener registration happens later, in a task the base constructor posts to the main
        // looper, so no event reaches this object before construction finishes.
        super(map);
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        MarkerGroup markerGroup = (MarkerGroup) this.groupsByMarker.get(marker);
        if (markerGroup != null) {
            GoogleMap.OnMarkerClickListener listener = markerGroup.clickListener;
            // Returns the listener's answer. True consumes the click and stops the map's default
            // centering and info window. Without a listener, or for an ungrouped marker, false
            // keeps the default behavior.
            return listener != null && listener.onMarkerClick(marker);
        }
        return false;
    }
}
