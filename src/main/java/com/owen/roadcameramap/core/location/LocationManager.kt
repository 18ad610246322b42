/*
 * Tracks the device location through the fused location provider and reverse-geocodes it on
 * request. initLocation must run first: it stores the callback, seeds mLocation from the last
 * known location, then registers this object for periodic updates on the main looper. Each update
 * overwrites mLocation and invokes the callback, and removeLocationUpdates unregisters it and
 * drops the callback.
 */
package com.owen.roadcameramap.core.location

import app.location.TaiwanGeocoder

import android.content.Context
import android.location.Location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class LocationManager (val context: Context) : LocationCallback() {
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocation: Location? = null
    private var mCallback: (() -> Unit)? = null

    val location: Location? get() = mLocation

    // Reverse-geocodes the latest known location; null while there is no fix yet.
    suspend fun getLocationNameArray(): Array<String>? {
        return withContext(Dispatchers.IO) {
            location?.let {
                // Hands the raw continuation to reverseGeocode, so this call resumes when the
                // geocoder completes it.
                suspendCoroutineUninterceptedOrReturn<Array<String>> { continuation ->
                    TaiwanGeocoder.INSTANCE.reverseGeocode(context, it.latitude, it.longitude, 1, continuation)
                }
            }
        }
    }

    fun initLocation(updateTime: Int = 40, onLocationUpdate: () -> Unit) {
        mCallback = onLocationUpdate
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // With the default updateTime of 40, the desired interval is 60000 ms and the minimum
        // interval is 40000 ms.
        val request = LocationRequest.Builder((updateTime * 1500L)).apply {
            setWaitForAccurateLocation(false)
            val minUpdateIntervalMillis = updateTime * 1000L
            minUpdateIntervalMillis.let {
                setMinUpdateIntervalMillis(it)
            }
        }.build()
        // The last known location can be null; it is stored unchanged, and the callback still
        // fires.
        mFusedLocationClient!!.lastLocation.addOnSuccessListener {
            mLocation = it
            mCallback?.invoke()
        }
        // Because this object is the callback, onLocationResult runs on the main thread.
        mFusedLocationClient!!.requestLocationUpdates(request, this, context.mainLooper)
    }

    /** Stops the updates that initLocation started and lets go of its callback. */
    fun removeLocationUpdates() {
        mFusedLocationClient?.removeLocationUpdates(this)
        mCallback = null
    }

    override fun onLocationResult(result: LocationResult) {
        mLocation = result.lastLocation
        mCallback?.invoke()
    }
}
