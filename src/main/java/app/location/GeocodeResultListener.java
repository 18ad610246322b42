/*
 * Adapts the platform geocoder's listener to a callback that receives a three-element array in
 * both outcomes: parsed county, district and street on success, three empty strings on error.
 */
package app.location;

import android.location.Address;
import android.location.Geocoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class GeocodeResultListener implements Geocoder.GeocodeListener {
    public final Function1<String[], Unit> callback;

    public GeocodeResultListener(Function1<? super String[], Unit> callback) {
        this.callback = (Function1<String[], Unit>) callback;
    }

    @Override
    public final void onGeocode(List<Address> addressList) {
        this.callback.invoke(TaiwanGeocoder.INSTANCE.parseAddresses(addressList));
    }

    @Override
    public final void onError(String errorMessage) {
        // The error message is dropped; callers see a failure only as all three parts being empty.
        Function1<String[], Unit> callback = this.callback;
        String[] parts = new String[3];
        for (int i = 0; i < 3; i++) {
            parts[i] = "";
        }
        callback.invoke(parts);
    }
}
