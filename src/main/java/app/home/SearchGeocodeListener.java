/*
 * Receives Geocoder results for a typed search query and turns the first address into a map
 * marker. A non-empty result launches SearchMarkerCoroutine on the main dispatcher with
 * SearchErrorHandler attached. An empty list or a null first entry shows the same toast as
 * onError. After any result, found or not, the soft keyboard is hidden using the search button's
 * window token.
 */
package app.home;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import com.owen.roadcameramap.ui.home.HomeActivity;

import java.util.List;

public final class SearchGeocodeListener implements Geocoder.GeocodeListener {
    public final HomeActivity activity;
    public final String query;

    public SearchGeocodeListener(HomeActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    /**
     * Errors only show the toast; the keyboard is not hidden on this path.
     */
    @Override
    public final void onError(String errorMessage) {
        activity.showToast("無法搜尋到此目的地。");
    }

    @Override
    public final void onGeocode(List<Address> addresses) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        // An empty list is folded into the null case, so a single branch handles both no-result
        // outcomes.
        if (addresses.isEmpty()) {
            addresses = null;
        }
        Address address;
        if (addresses != null && (address = addresses.get(0)) != null) {
            HomeActivity activity = this.activity;
            String query = this.query;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                    new SearchErrorHandler(activity),
                    CoroutineStart.DEFAULT,
                    new SearchMarkerCoroutine(activity, address, query, null)
            );
        } else {
            activity.showToast("無法搜尋到此目的地。");
        }
        HomeActivity activity = this.activity;
        View searchButton = HomeActivity.getBinding(activity).btnSearch;
        Intrinsics.checkNotNullExpressionValue(searchButton, "binding.btnSearch");
        // Hide the soft keyboard once the search has been handled
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        // getSystemService can return null, in which case the keyboard is left as it is.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);
        }
    }
}
