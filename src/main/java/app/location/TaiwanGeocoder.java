/*
 * Reverse-geocodes a coordinate into county, district and street using a Geocoder set to
 * Locale.TAIWAN. reverseGeocode is the suspending entry point: from API 33 it hands the request to
 * GeocodeResultListener and resumes through ReverseGeocodeLambda, while older versions call the
 * blocking lookup and resume at once. Both paths end in parseAddresses or, when an exception is
 * caught, in three empty strings.
 */
package app.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import java.util.List;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class TaiwanGeocoder {
    public static final TaiwanGeocoder INSTANCE = new TaiwanGeocoder();

    /** Resolves the county, district and street; every part is empty when nothing is found. */
    public final Object reverseGeocode(Context context, double latitude, double longitude, int maxResults, Continuation<? super String[]> continuation) {
        // Wraps the caller's continuation so the result can be delivered either right away or
        // later from the listener.
        CancellableContinuationImpl<String[]> cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the geocoder reports its result through a listener
            ReverseGeocodeLambda reverseGeocodeLambda = new ReverseGeocodeLambda(cancellableContinuation);
            try {
                new Geocoder(context, Locale.TAIWAN).getFromLocation(latitude, longitude, maxResults, new GeocodeResultListener(reverseGeocodeLambda));
            } catch (Exception e) {
                e.printStackTrace();
                String[] parts = new String[3];
                for (int i = 0; i < 3; i++) {
                    parts[i] = "";
                }
                reverseGeocodeLambda.invoke(parts);
            }
        } else {
            String[] parts;
            try {
                // Blocking lookup on the calling thread; a null list fails checkNotNull and lands
                // in the empty-parts catch.
                List<Address> addresses = new Geocoder(context, Locale.TAIWAN).getFromLocation(latitude, longitude, maxResults);
                Intrinsics.checkNotNull(addresses);
                parts = INSTANCE.parseAddresses(addresses);
            } catch (Exception e) {
                e.printStackTrace();
                parts = new String[3];
                for (int i = 0; i < 3; i++) {
                    parts[i] = "";
                }
            }
            cancellableContinuation.resumeWith(parts);
        }
        // Returns the value directly when already resumed, as on the older-API path, or the
        // coroutine suspension marker while the listener is still pending.
        return cancellableContinuation.getResult();
    }

    /**
     * Returns county, district and street at indexes 0, 1 and 2; an empty list yields three empty
     * strings.
     */
    public final String[] parseAddresses(List<Address> list) {
        String[] result = new String[3];
        for (int i = 0; i < 3; i++) {
            result[i] = "";
        }
        if (!list.isEmpty()) {
            String[] counties = new String[]{"臺北市", "新北市", "基隆市", "桃園市", "苗栗縣", "臺中市", "新竹縣", "新竹市", "高雄市", "宜蘭縣", "花蓮縣", "彰化縣", "雲林縣", "臺南市", "嘉義縣", "嘉義市", "屏東縣", "南投縣", "臺東縣", "金門縣", "澎湖縣", "連江縣"};
            // County names are tried in table order and each match overwrites the previous one, so
            // the last listed county found in any address wins, together with its own matching
            // address.
            for (int countyIndex = 0; countyIndex < 22; countyIndex++) {
                String county = counties[countyIndex];
                // First address whose text names the county, with 台 written as 臺
                Address match = null;
                for (Address address : list) {
                    String text = address.toString();
                    if (StringsKt.contains(StringsKt.replace(text, "台", "臺", false), county, false)) {
                        match = address;
                        break;
                    }
                }
                if (match != null) {
                    result[0] = county;
                    // District falls back from sub-admin area to locality to sub-locality, then to
                    // an empty string.
                    String district = match.getSubAdminArea();
                    if (district == null) {
                        district = match.getLocality();
                        if (district == null) {
                            district = match.getSubLocality();
                        }
                    }
                    if (district == null) {
                        district = "";
                    }
                    result[1] = district;
                    // Street prefers the thoroughfare, then the feature name, then an empty
                    // string.
                    String street = match.getThoroughfare();
                    if (street == null) {
                        street = match.getFeatureName();
                    }
                    if (street == null) {
                        street = "";
                    }
                    result[2] = street;
                }
            }
            // If no county matched, nothing was written, so all three parts come back empty.
            if (StringsKt.isBlank(result[0])) {
                String[] emptyResult = new String[3];
                for (int i = 0; i < 3; i++) {
                    emptyResult[i] = "";
                }
                result = emptyResult;
            }
        }
        return result;
    }
}
