/*
 * Coroutine body that shows a geocoded search result on the home map. It moves the camera to the
 * address at zoom 14, adds a marker titled with the user's query, stores that marker in
 * HomeActivity.searchMarker and opens its info window. The body has no suspension point, so it
 * runs to completion in one pass on the dispatcher that launched it.
 */
package app.home;

import android.location.Address;

import kotlin.ResultKt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.owen.roadcameramap.ui.home.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.GoogleMap;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.owen.roadcameramap.ui.home.HomeActivity$searchLocationNameAPI33$1$onGeocode$2$2",
        f = "HomeActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SearchMarkerCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final HomeActivity activity;
    public final Address address;
    public final String query;
    public SearchMarkerCoroutine(
            HomeActivity activity,
            Address address,
            String query,
            Continuation<? super SearchMarkerCoroutine> continuation
    ) {
        // Arity 2 matches invoke(scope, continuation), and the continuation is handed to
        // SuspendLambda.
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.address = address;
        this.query = query;
    }
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchMarkerCoroutine(activity, address, query,
                (Continuation) continuation);
    }


    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once on a new instance and returns Unit rather than a suspension
        // marker, which is consistent because invokeSuspend never suspends.
        SearchMarkerCoroutine coroutine = new SearchMarkerCoroutine(activity, address, query, (Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows before any map work if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        GoogleMap googleMap = activity.googleMap;
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(address.getLatitude(), address.getLongitude()), 14.0F));
        }
        HomeActivity homeActivity = activity;
        GoogleMap currentMap = homeActivity.googleMap;
        // A null map leaves searchMarker null, so the showInfoWindow call below is skipped.
        homeActivity.searchMarker = currentMap != null ? currentMap.addMarker(new MarkerOptions().position(new LatLng(address.getLatitude(), address.getLongitude())).title(query)) : null;
        Marker searchMarker = activity.searchMarker;
        if (searchMarker != null) {
            searchMarker.showInfoWindow();
        }

        return Unit.INSTANCE;
    }
}
