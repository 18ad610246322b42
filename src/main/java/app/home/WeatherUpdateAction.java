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
        Object obj2;
        ResponseGetWeatherOpenData.LocationX locationX = (ResponseGetWeatherOpenData.LocationX) obj;
        // A null location means no weather data, so the else branch shows placeholder texts
        // instead.
        if (locationX != null) {
            // Each element is looked up by name on its own; a missing element leaves its view
            // untouched.
            Iterator<ResponseGetWeatherOpenData.WeatherElement> it = locationX.getWeatherElement().iterator();
            while (true) {
                if (!it.hasNext()) {
                    // obj2 is reset to null when the search runs out, so a later lookup never
                    // reuses an earlier match.
                    obj2 = null;
                    break;
                }
                obj2 = it.next();
                if (Intrinsics.areEqual(((ResponseGetWeatherOpenData.WeatherElement) obj2).getElementName(), "PoP6h")) {
                    break;
                }
            }
            ResponseGetWeatherOpenData.WeatherElement weatherElement = (ResponseGetWeatherOpenData.WeatherElement) obj2;
            if (weatherElement != null) {
                HomeActivity homeActivity = this.activity;
                String value = CollectionsKt.first(CollectionsKt.first(weatherElement.getTime()).getElementValue()).getValue();
                // Shown as a percentage, e.g. a value of "30" gives "降雨30%".
                HomeActivity.getBinding(homeActivity).tvRainyProbalility.setText("降雨" + value + "%");
            }
            Iterator<ResponseGetWeatherOpenData.WeatherElement> it2 = locationX.getWeatherElement().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it2.next();
                if (Intrinsics.areEqual(((ResponseGetWeatherOpenData.WeatherElement) obj2).getElementName(), "Wx")) {
                    break;
                }
            }
            ResponseGetWeatherOpenData.WeatherElement weatherElement2 = (ResponseGetWeatherOpenData.WeatherElement) obj2;
            if (weatherElement2 != null) {
                HomeActivity homeActivity2 = this.activity;
                // The weather code is the value whose measure names the unit
                Iterator<ResponseGetWeatherOpenData.ElementValue> it3 = CollectionsKt.first(weatherElement2.getTime()).getElementValue().iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    obj2 = it3.next();
                    if (StringsKt.contains(((ResponseGetWeatherOpenData.ElementValue) obj2).getMeasures(), "單位", false)) {
                        break;
                    }
                }
                ResponseGetWeatherOpenData.ElementValue elementValue = (ResponseGetWeatherOpenData.ElementValue) obj2;
                String code;
                // When no value carries the unit measure, or its value is null, -1 goes to
                // getWeatherIcon.
                Integer intOrNull = (elementValue == null || (code = elementValue.getValue()) == null) ? null : StringsKt.toIntOrNull(code);
                HomeActivity.getBinding(homeActivity2).imgWeatherIcon.setImageResource(ViewUtils.weatherIconResource(intOrNull != null ? intOrNull.intValue() : -1));
            }
            Iterator<ResponseGetWeatherOpenData.WeatherElement> it4 = locationX.getWeatherElement().iterator();
            while (true) {
                if (!it4.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it4.next();
                if (Intrinsics.areEqual(((ResponseGetWeatherOpenData.WeatherElement) obj2).getElementName(), "T")) {
                    break;
                }
            }
            ResponseGetWeatherOpenData.WeatherElement weatherElement3 = (ResponseGetWeatherOpenData.WeatherElement) obj2;
            if (weatherElement3 != null) {
                HomeActivity homeActivity3 = this.activity;
                // The raw value gets a Celsius sign appended, e.g. "25" becomes "25℃".
                HomeActivity.getBinding(homeActivity3).tvTemp.setText(CollectionsKt.first(CollectionsKt.first(weatherElement3.getTime()).getElementValue()).getValue() + "℃");
            }
        } else {
            // Resource 0 clears the icon; the two texts together read as one placeholder message,
            // and the status text is emptied.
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
