package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.Marker: one marker that
 * GoogleMap.addMarker put on the map, kept by that map until removed.
 */
public final class Marker {
    /** The map that holds the marker (GoogleMap makes each marker with its own owner). */
    public interface Owner {
        void remove(Marker marker);

        void showInfoWindow(Marker marker);
    }

    private final Owner owner;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;

    /** As with the real map, a marker needs a position. */
    public Marker(MarkerOptions options, Owner owner) {
        if (options.position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void remove() {
        owner.remove(this);
    }

    public void showInfoWindow() {
        owner.showInfoWindow(this);
    }
}
