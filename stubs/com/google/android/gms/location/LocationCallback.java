package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' com.google.android.gms.location.LocationCallback: receives the
 * fixes that FusedLocationProviderClient.requestLocationUpdates delivers.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
