package app.home;

import android.location.Address;

import app.location.CommonUtils;
import camera.CameraUpdates;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.owen.roadcameramap.ui.home.HomeActivity;

import common.VoidResult;
import coroutines.Resumable;
import functions.BinaryFunction;
import mapmodel.MapMarker;
import mapsdk.MapHandle;
import suspending.DebugInfo;
import suspending.SuspendBlock;

/**
 * Moves the camera to the geocoded address and drops a marker titled with the query. It runs
 * inside the coroutine launched by the geocode listener.
 */
@DebugInfo(
        c = "com.owen.roadcameramap.ui.home.HomeActivity$searchLocationNameAPI33$1$onGeocode$2$2",
        f = "HomeActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SearchMarkerCoroutine extends SuspendBlock
        implements BinaryFunction {

    public final HomeActivity activity;
    public final Address address;
    public final String query;
    public SearchMarkerCoroutine(
            HomeActivity activity,
            Address address,
            String query,
            Resumable<? super SearchMarkerCoroutine> continuation
    ) {
        super(continuation);
        this.activity = activity;
        this.address = address;
        this.query = query;
    }
    @Override
    public final Resumable<VoidResult> create(Object obj, Resumable<?> continuation) {
        return (Resumable<VoidResult>) (Resumable) new SearchMarkerCoroutine(activity, address, query,
                (Resumable) continuation);
    }


    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the caller's continuation and runs its body at once.
        // The result is always the unit value.
        SearchMarkerCoroutine coroutine = new SearchMarkerCoroutine(activity, address, query, (Resumable) continuation);
        VoidResult unit = VoidResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any map work is done.
        CommonUtils.throwOnFailure(obj);
        MapHandle googleMap = activity.googleMap;
        if (googleMap != null) {
            // Uses zoom 14, the same level used for news markers.
            googleMap.moveCamera(CameraUpdates.newLatLngZoom(new LatLng(address.getLatitude(), address.getLongitude()), 14.0F));
        }
        HomeActivity homeActivity = activity;
        MapHandle googleMap2 = homeActivity.googleMap;
        // Overwrites the stored searchMarker reference. It becomes null when the map isn't ready,
        // and the info window below is then skipped.
        homeActivity.searchMarker = googleMap2 != null ? googleMap2.addMarker(new MarkerOptions().position(new LatLng(address.getLatitude(), address.getLongitude())).title(query)) : null;
        MapMarker searchMarker = activity.searchMarker;
        if (searchMarker != null) {
            searchMarker.showInfoWindow();
        }

        return VoidResult.INSTANCE;
    }
}
