/*
 * Fills the home screen weather panel from one forecast location. It scans the location's weather
 * elements three times by name, for PoP6h, Wx and T, and for each one found writes rain
 * probability text, a weather icon and a temperature text. The data comes from the first time slot
 * of each element. If an element is missing, its view keeps its old content. A null location
 * resets the panel instead.
 */
package app.home;

import views.ViewUtils;
import com.owen.netcore.response.ResponseGetWeatherOpenData;
import com.owen.roadcameramap.ui.home.HomeActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import java.util.Iterator;

public final class WeatherUpdateAction extends Lambda implements Function1 {
    public final HomeActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // match is shared by all four scans and holds the element or value the most recent scan
        // stopped at.
        Object match;
        ResponseGetWeatherOpenData.LocationX locationX = (ResponseGetWeatherOpenData.LocationX) obj;
        if (locationX != null) {
            // Each scan stops at the first element with the wanted name, so a later element with
            // the same name is ignored.
            Iterator<ResponseGetWeatherOpenData.WeatherElement> rainIterator = locationX.getWeatherElement().iterator();
            while (true) {
                if (!rainIterator.hasNext()) {
                    // match is reset to null when the search runs out, so a later lookup never
                    // reuses an earlier match.
                    match = null;
                    break;
                }
                match = rainIterator.next();
                if (Intrinsics.areEqual(((ResponseGetWeatherOpenData.WeatherElement) match).getElementName(), "PoP6h")) {
                    break;
                }
            }
            ResponseGetWeatherOpenData.WeatherElement rainElement = (ResponseGetWeatherOpenData.WeatherElement) match;
            if (rainElement != null) {
                HomeActivity homeActivity = this.activity;
                // CollectionsKt.first throws NoSuchElementException on an empty time list or value
                // list. In that case an element that is found but has no data ends the update
                // here, and the views after it are not set. Example: a value of 30 shows 降雨30%.
                String value = CollectionsKt.first(CollectionsKt.first(rainElement.getTime()).getElementValue()).getValue();
                HomeActivity.getBinding(homeActivity).tvRainyProbalility.setText("降雨" + value + "%");
            }
            Iterator<ResponseGetWeatherOpenData.WeatherElement> weatherIterator = locationX.getWeatherElement().iterator();
            while (true) {
                if (!weatherIterator.hasNext()) {
                    match = null;
                    break;
                }
                match = weatherIterator.next();
                if (Intrinsics.areEqual(((ResponseGetWeatherOpenData.WeatherElement) match).getElementName(), "Wx")) {
                    break;
                }
            }
            ResponseGetWeatherOpenData.WeatherElement weatherCodeElement = (ResponseGetWeatherOpenData.WeatherElement) match;
            if (weatherCodeElement != null) {
                HomeActivity homeActivity = this.activity;
                // The weather code is the value whose measure names the unit
                Iterator<ResponseGetWeatherOpenData.ElementValue> valueIterator = CollectionsKt.first(weatherCodeElement.getTime()).getElementValue().iterator();
                while (true) {
                    if (!valueIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = valueIterator.next();
                    // The match is case-sensitive, and the first value whose measures contain the
                    // unit text wins even if a later one also does.
                    if (StringsKt.contains(((ResponseGetWeatherOpenData.ElementValue) match).getMeasures(), "單位", false)) {
                        break;
                    }
                }
                ResponseGetWeatherOpenData.ElementValue elementValue = (ResponseGetWeatherOpenData.ElementValue) match;
                String code;
                // When no value carries the unit measure, or its value is null, -1 goes to
                // ViewUtils.weatherIconResource.
                Integer intOrNull = (elementValue == null || (code = elementValue.getValue()) == null) ? null : StringsKt.toIntOrNull(code);
                HomeActivity.getBinding(homeActivity).imgWeatherIcon.setImageResource(ViewUtils.weatherIconResource(intOrNull != null ? intOrNull.intValue() : -1));
            }
            // The temperature scan uses a fresh iterator over the same list, so it does not depend
            // on where the earlier scans stopped.
            Iterator<ResponseGetWeatherOpenData.WeatherElement> temperatureIterator = locationX.getWeatherElement().iterator();
            while (true) {
                if (!temperatureIterator.hasNext()) {
                    match = null;
                    break;
                }
                match = temperatureIterator.next();
                if (Intrinsics.areEqual(((ResponseGetWeatherOpenData.WeatherElement) match).getElementName(), "T")) {
                    break;
                }
            }
            ResponseGetWeatherOpenData.WeatherElement temperatureElement = (ResponseGetWeatherOpenData.WeatherElement) match;
            if (temperatureElement != null) {
                HomeActivity homeActivity = this.activity;
                // Example: a first value of 25 shows 25℃.
                HomeActivity.getBinding(homeActivity).tvTemp.setText(CollectionsKt.first(CollectionsKt.first(temperatureElement.getTime()).getElementValue()).getValue() + "℃");
            }
        } else {
            // Resource id 0 clears the icon. The temperature and rain labels then read together as
            // a notice that the information could not be obtained, and the location label is
            // emptied.
            HomeActivity.getBinding(this.activity).imgWeatherIcon.setImageResource(0);
            HomeActivity.getBinding(this.activity).tvTemp.setText("無法");
            HomeActivity.getBinding(this.activity).tvRainyProbalility.setText("取得資訊");
            HomeActivity.getBinding(this.activity).tvWeatherLocation.setText("");
        }
        return Unit.INSTANCE;
    }

    public WeatherUpdateAction(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }
}
