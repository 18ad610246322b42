package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Google Play services' com.google.android.gms.location.LocationServices: its fused
 * location client hands on to android.location.LocationManager.
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
