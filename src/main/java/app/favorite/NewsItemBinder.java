/*
 * Fills an inflated news-case layout with one traffic-news record and serves it as the custom info
 * window for a single map marker. `getInfoWindow` returns the view only for the marker passed to
 * the constructor and null for any other marker. It formats an area line, the direction, source,
 * comment, modify time, a region label and a type icon chosen from the record's road type.
 * `getInfoContents` always returns null.
 */
package app.favorite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.owen.netcore.response.ResponseGetNewsCase;
import com.owen.roadcameramap.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import databinding.ItemNewscaseBinding;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.GoogleMap;

public final class NewsItemBinder implements GoogleMap.InfoWindowAdapter {

    public final ItemNewscaseBinding binding;
    public final Marker marker;
    public final ResponseGetNewsCase newsCase;
    /**
     * The pattern has second precision and is tied to the Taiwan locale, independent of the device
     * locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);

    public NewsItemBinder(ItemNewscaseBinding binding, Marker marker,
                          ResponseGetNewsCase newsCase) {
        this.binding = binding;
        this.marker = marker;
        this.newsCase = newsCase;
    }

    @Nullable
    @Override
    public View getInfoWindow(@NonNull Marker marker) {
        // Only the marker this binder was created for gets a view
        if (!Objects.equals(marker, this.marker)) {
            return null;
        }
        // Each call rewrites every field, so the shown window always reflects the current record.
        final ResponseGetNewsCase item = newsCase;
        ((LinearLayout) binding.rootView).setBackgroundResource(R.color.md_grey_900);
        // Builds "[type]area" and appends "-road" only when the road is non-empty; for example,
        // type "事故", area "A" and road "B" give "[事故]A-B", while an empty road gives "[事故]A".
        binding.tvArea.setText(new StringBuilder()
                .append('[').append(item.getRoadtype()).append(']')
                .append(item.getAreaName())
                .append(!Objects.equals("", item.getRoad()) ? new StringBuilder().append('-')
                        .append(item.getRoad()).toString()
                        : "")
                .toString());
        ((TextView) binding.tvDirection).setText(item.getDirection());
        ((TextView) binding.tvSrcdetail).setText(item.getSource());
        binding.tvCommentText.setText(item.getComment());
        ((TextView) binding.tvModdttm).setText(
                dateFormat.format(new Date(item.getModifyTime() * 1000L)));
        final String region;
        // Region codes N, M, S, E and A each map to a one-character label; any other code falls
        // back to the default label.
        switch (item.getRegion()) {
            case "N":
                region = "北";
                break;
            case "M":
                region = "中";
                break;
            case "S":
                region = "南";
                break;
            case "E":
                region = "東";
                break;
            case "A":
                region = "全";
                break;
            default:
                region = "無";
                break;
        }
        ((TextView) binding.tvRegion).setText(region);

        final int drawableId;
        // Matches the road type against fixed strings; an unlisted type gets the generic
        // `ic_other` icon.
        switch (item.getRoadtype()) {
            case "正常":
                drawableId = R.drawable.ic_normal;
                break;
            case "災變":
                drawableId = R.drawable.ic_weather;
                break;
            case "事故":
                drawableId = R.drawable.ic_accidents;
                break;
            case "阻塞":
                drawableId = R.drawable.ic_traffic_jam;
                break;
            case "道路施工":
                drawableId = R.drawable.ic_construction;
                break;
            case "號誌故障":
                drawableId = R.drawable.ic_traffic_broken;
                break;
            case "交通管制":
                drawableId = R.drawable.ic_traffic;
                break;
            case "交通障礙":
                drawableId = R.drawable.ic_warnning;
                break;
            default:
                drawableId = R.drawable.ic_other;
                break;
        }
        binding.imgNewsType.setImageResource(drawableId);
        // The same root view is returned on every call, so one view is reused for this marker's
        // window.
        return (LinearLayout) binding.rootView;
    }

    /**
     * No separate contents view: getInfoWindow gives the whole window.
     */
    @Override
    public View getInfoContents(Marker marker) {
        // do nothing
        return null;
    }

}
