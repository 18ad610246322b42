/*
 * Fills the weather header fragment from a ResponseGetWeatherArray and prepares its help dialog.
 * The location name is always set. When a first period exists, its weather code chooses the icon,
 * two text fields are set directly, and rain probability and the max and min temperatures are
 * animated through WeatherHeaderFragment.animateText. If the fragment has an activity, a MyDialog
 * holding the four helper texts is built and stored in the fragment's dialog field without being
 * shown here.
 */
package app.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import com.owen.netcore.response.Period;
import com.owen.netcore.response.ResponseGetWeatherArray;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.custom.MyDialog;
import com.owen.roadcameramap.ui.custom.TemperatureTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import views.ViewUtils;

public final class WeatherUpdater extends Lambda implements Function1 {
    public WeatherUpdater(WeatherHeaderFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ResponseGetWeatherArray weather = (ResponseGetWeatherArray) obj;
        Intrinsics.checkNotNullParameter(weather, "weather");
        WeatherHeaderFragment.getBinding(this.fragment).tvLocation.setText(weather.getLocationName());
        // getOrNull returns null for an empty periods array, which skips the whole period block.
        Period period = (Period) ArraysKt.getOrNull(weather.getPeriods(), 0);
        if (period != null) {
            WeatherHeaderFragment headerFragment = this.fragment;

            ImageView weatherIcon = WeatherHeaderFragment.getBinding(headerFragment).ivWeather;
            // A wx value that is not an integer maps to -1 before the icon lookup.
            Integer weatherCode = StringsKt.toIntOrNull(period.getWx());
            weatherIcon.setImageResource(ViewUtils.weatherIconResource(weatherCode != null ? weatherCode.intValue() : -1));
            headerFragment.binding.tvWi.setText(period.getWi());
            headerFragment.binding.tvFeel.setText(period.getFeel());
            TextView tvRainyProbalility = headerFragment.binding.tvRainyProbalility;
            Intrinsics.checkNotNullExpressionValue(tvRainyProbalility, "binding.tvRainyProbalility");
            // parseInt throws NumberFormatException on non-numeric text, which would abort the
            // rest of invoke, including the dialog. For example, a pop of "30" animates to 30 and
            // is formatted with "%d％".
            WeatherHeaderFragment.animateText(headerFragment, tvRainyProbalility, Integer.parseInt(period.getPop()), "%d％");

            TemperatureTextView tvTempMax = headerFragment.binding.tvTempMax;
            Intrinsics.checkNotNullExpressionValue(tvTempMax, "binding.tvTempMax");
            WeatherHeaderFragment.animateText(headerFragment, tvTempMax, Integer.parseInt(period.getMaxTemperature()), "%d℃");
            TemperatureTextView tvTempMin = headerFragment.binding.tvTempMin;
            Intrinsics.checkNotNullExpressionValue(tvTempMin, "binding.tvTempMin");
            WeatherHeaderFragment.animateText(headerFragment, tvTempMin, Integer.parseInt(period.getMinTemperature()), "%d℃");
        }

        // getActivity() is null while the fragment is detached, in which case no dialog is built.
        Context context = this.fragment.getActivity();
        if (context != null) {
            WeatherHeaderFragment headerFragment = this.fragment;
            String helper1 = weather.getHelper1();
            String helper2 = weather.getHelper2();
            String helper3 = weather.getHelper3();
            String helper4 = weather.getHelper4();
            MyDialog.Builder builder = new MyDialog.Builder(context);
            builder.setTitle(weather.getLocationName());
            StringBuilder sb = new StringBuilder();
            // The helpers are joined by blank lines with a trailing newline, so helpers a, b, c
            // and d give a\n\nb\n\nc\n\nd\n. A null helper is appended as the text null.
            sb.append(helper1).append("\n\n").append(helper2).append("\n\n")
                    .append(helper3).append("\n\n").append(helper4).append("\n");
            String message = sb.toString();
            Intrinsics.checkNotNullExpressionValue(message, "sb.toString()");
            builder.setMessage(message);

            String help = context.getString(R.string.dialog_confirm);
            Intrinsics.checkNotNullExpressionValue(help, "getString(R.string.dialog_confirm)");
        	// No click listener is attached to the confirm button.
        	builder.setPositiveButton(help, null);
        	// Each update replaces the fragment's stored dialog with a newly built one.
        	headerFragment.dialog = builder.build();
        }
        return Unit.INSTANCE;
    }
    /**
     * Fragment whose binding and dialog field this updater writes.
     */
    public final WeatherHeaderFragment fragment;
}
