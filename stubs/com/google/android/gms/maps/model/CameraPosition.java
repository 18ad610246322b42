package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.CameraPosition: where the
 * camera looks (its target, the map's centre) and its zoom, tilt and bearing.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
