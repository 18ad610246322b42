/*
 * Waits until the map fragment provides its GoogleMap, then centers and styles the map. It wires a
 * clustering manager and its renderer as camera and marker listeners. It asks the view model to
 * load all videos and to follow any video, road or news case passed in the intent. The map is
 * stored on the activity only after that wiring. The job ends by placing a marker at the last
 * known location, if one exists.
 */
package app.home

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.owen.netcore.response.ResponseGetNewsCase
import com.owen.roadcameramap.R
import com.owen.roadcameramap.ui.home.HomeActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import marker.cluster.MarkerManager
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlin.coroutines.resume

/**
 * Job to set up the map, its marker clustering and the marker of the own location.
 */
internal suspend fun HomeActivity.`initMapJob`(
    target: SupportMapFragment?
) {
    target ?: return
    // The getMapAsync callback resumes the coroutine; a null fragment or null map ends the job
    // before any setup.
    val googleMap = suspendCancellableCoroutine<GoogleMap?> { continuation ->
        target.getMapAsync { continuation.resume(it) }
    } ?: return

    // Centered on Taiwan first.
    val initLocation = Location("init").apply {
        latitude = 23.913993
        longitude = 121.019849
    }
    googleMap.moveCamera(
        CameraUpdateFactory.newLatLngZoom(
            LatLng(
                initLocation.latitude,
                initLocation.longitude
            ), 8F
        )
    )

    googleMap.uiSettings.isCompassEnabled = true
    googleMap.uiSettings.isZoomControlsEnabled = true

    // Initialize the manager with the map.
    val markerManager = MarkerManager(googleMap)
    videoClusterManager = this@initMapJob.VideoClusterManager(this@initMapJob, googleMap, markerManager)
    val renderer = HomeActivity.MapClusterRenderer(
        this@initMapJob,
        googleMap,
        videoClusterManager!!
    )
    // The renderer takes the manager in its constructor, so the manager is created first and
    // receives the renderer afterward.
    videoClusterManager?.renderer = renderer

    googleMap.setOnCameraIdleListener(videoClusterManager!!)
    googleMap.setOnCameraMoveListener(renderer)
    googleMap.setOnMarkerClickListener(videoClusterManager!!)

    googleMap.isBuildingsEnabled = true

    videoClusterManager?.setOnClusterItemClickListener { video ->
        viewModel.redirectVideo(video.video_id)
        true
    }

    viewModel.getAllVideo()
    intent.getStringExtra("INTENT_DATA_VIDEO_ID")?.run {
        viewModel.redirectVideo(this)
    }
    intent.getStringExtra("INTENT_DATA_ROAD_CODE")?.run {
        viewModel.redirectRoad(this)
    }
    intent.getParcelableExtra<ResponseGetNewsCase>(
        "INTENT_DATA_NEWS_CASE"
    )?.run {
        viewModel.redirectNewsCase(this)
    }
    // Until this assignment the activity's googleMap stays unset, so the GPS button and
    // own-location marker below depend on it.
    this@initMapJob.googleMap = googleMap

    val style = MapStyleOptions.loadRawResourceStyle(
        this@initMapJob,
        R.raw.google_map_style
    )

    googleMap.setMapStyle(style)

    binding!!.fabGpsLocation.show()
    binding!!.fabGpsLocation.setOnClickListener {
        // The location is read at click time; with no known location the click does nothing.
        locationManager.location?.let { location ->
            this@initMapJob.googleMap?.animateCamera(
                CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude))
            )
        }
    }

    // Without a known location the job ends here and no own-location marker is placed.
    val myLocation = locationManager.location ?: return
    // Removes any earlier own-location marker so that only one is shown.
    locationMarker?.remove()
    locationMarker = this@initMapJob.googleMap?.addMarker(
        MarkerOptions()
            .position(
                LatLng(
                    myLocation.latitude,
                    myLocation.longitude
                )
            )
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location))
            .title("自己")
    )
}
