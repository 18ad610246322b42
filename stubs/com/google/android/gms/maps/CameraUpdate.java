package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for the Google Maps SDK's com.google.android.gms.maps.CameraUpdate: a camera move made
 * by CameraUpdateFactory, to a target, a zoom, or bounds to fit in the map's view.
 */
public final class CameraUpdate {
    /** null keeps the camera's target. */
    final LatLng target;
    /** NaN keeps the camera's zoom. */
    final float zoom;
    /** When set, the target and zoom are those that fit these bounds, padding px inside the view. */
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
