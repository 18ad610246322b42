/*
 * Click listener shared by several home-screen views, where the action id given at construction
 * picks what a click does. Ids 0 to 4 toggle the filter view, flip the search bar state, set view
 * model type 2, open the about screen, or open settings. Any other id centres the map on the
 * current location and replaces the location marker. The listener only reads and writes fields of
 * the held HomeActivity and keeps no state of its own.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.about.AboutMainActivity;
import com.owen.roadcameramap.ui.home.HomeActivity;
import app.base2.BaseActivity;
import databinding.ActivityHomeBinding;
import util.AppUtils;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {

    public final int actionId;

    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Ids outside 0–4 all reach the default branch, e.g. 5 or -1.
        switch (this.actionId) {
            case 0: {
                BaseActivity base = this.activity;
                Intrinsics.checkNotNullParameter(base, "this$0");
                // The base binding is read and null-checked before each use. checkNotNull throws
                // if a click arrives while the binding is null.
                ViewBinding binding = base.binding;
                Intrinsics.checkNotNull(binding);
                TextView toggle = ((ActivityHomeBinding) binding).filterToggle;
                ViewBinding selectedBinding = base.binding;
                Intrinsics.checkNotNull(selectedBinding);
                // Flips the selected state of filterToggle.
                toggle.setSelected(!((ActivityHomeBinding) selectedBinding).filterToggle.isSelected());
                ViewBinding targetBinding = base.binding;
                Intrinsics.checkNotNull(targetBinding);
                View target = ((ActivityHomeBinding) targetBinding).filterToggle;
                ViewBinding stateBinding = base.binding;
                Intrinsics.checkNotNull(stateBinding);
                // 0 and 8 are View.VISIBLE and View.GONE. A selected toggle is shown, and an
                // unselected one is removed from layout.
                target.setVisibility(((ActivityHomeBinding) stateBinding).filterToggle.isSelected() ? 0 : 8);
                return;
            }
            case 1: {
                HomeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // XOR with true flips the flag. The flag is changed before animateSearchBar is
                // called.
                activity.isSearchExpanded ^= true;
                activity.animateSearchBar();
                return;
            }
            case 2: {
                HomeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().setType(2);
                return;
            }
            case 3: {
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.startActivity(new Intent(context, AboutMainActivity.class));
                return;
            }
            case 4: {
                HomeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppUtils.openSettings(activity);
                return;
            }
            default: {
                HomeActivity activity = this.activity;
                // With no known location the click does nothing.
                Location location = activity.getLocationManager().getLocation();
                if (location != null) {
                    GoogleMap map = activity.googleMap;
                    if (map != null) {
                        // Zoom level 14 is the same as the one VideoMarkerAction uses for a video.
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()),
                                14.0F));
                    }

                    // The old marker is removed first, so repeated clicks leave one location
                    // marker, not a pile of them.
                    Marker marker = activity.locationMarker;
                    if (marker != null) {
                        marker.remove();
                    }

                    GoogleMap currentMap = activity.googleMap;
                    // If the map is not ready, the field becomes null and no marker is drawn.
                    activity.locationMarker = currentMap != null
                            ? currentMap.addMarker(new MarkerOptions()
                            .position(new LatLng(location.getLatitude(), location.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location)).title("自己")) : null;
                }
                return;
            }
        }

    }
}
