package app.location;

import android.location.Address;
import android.location.Geocoder;

import cd.wUkgW2wl;

import java.util.List;

import sc.vxH83SPW;

public final class GeocodeResultListener implements Geocoder.GeocodeListener {
    public final wUkgW2wl<String[], vxH83SPW> callback;

    public GeocodeResultListener(wUkgW2wl<? super String[], vxH83SPW> callback) {
        this.callback = (wUkgW2wl<String[], vxH83SPW>) callback;
    }

    @Override
    public final void onGeocode(List<Address> addressList) {
        this.callback.U6r335Pr(TaiwanGeocoder.INSTANCE.parseAddresses(addressList));
    }

    @Override
    public final void onError(String errorMessage) {
        wUkgW2wl<String[], vxH83SPW> callback = this.callback;
        String[] parts = new String[3];
        for (int i = 0; i < 3; i++) {
            parts[i] = "";
        }
        callback.U6r335Pr(parts);
    }
}
