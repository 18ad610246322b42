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
import marker.MapMarker;
import markerview.MarkerViews;

/**
 * Builds the info view for the single news-case marker it was created with.
 */
public final class NewsItemBinder implements MarkerViews.Binder {

    public final ItemNewscaseBinding binding;
    public final MapMarker holder;
    public final ResponseGetNewsCase newsCase;
    /**
     * Formats in the device's default time zone; only the locale is fixed.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);

    public NewsItemBinder(ItemNewscaseBinding binding, MapMarker holder,
                          ResponseGetNewsCase newsCase) {
        this.binding = binding;
        this.holder = holder;
        this.newsCase = newsCase;
    }

    @Nullable
    @Override
    public View bind(@NonNull MapMarker viewHolder) {
        // Only the marker this binder was created for gets a view
        if (!Objects.equals(viewHolder, holder)) {
            // Any other marker gets no view.
            return null;
        }
        final ResponseGetNewsCase item = newsCase;
        ((LinearLayout) binding.rootView).setBackgroundResource(R.color.md_grey_900);
        // Title is "[roadtype]area", with "-road" added unless road is empty. For example,
        // roadtype 事故, area 台北 and road 中山路 give "[事故]台北-中山路".
        binding.tvTitle.setText(new StringBuilder()
                .append('[').append(item.getRoadtype()).append(']')
                .append(item.getAreaName())
                .append(!Objects.equals("", item.getRoad()) ? new StringBuilder().append('-')
                        .append(item.getRoad()).toString()
                        : "")
                .toString());
        ((TextView) binding.tvDirection).setText(item.getDirection());
        ((TextView) binding.tvSource).setText(item.getSource());
        binding.tvComment.setText(item.getComment());
        ((TextView) binding.tvTime).setText(
                dateFormat.format(new Date(item.getModifyTime() * 1000L)));
        final String region;
        // A switch on a null String throws, so getRegion must be non-null. Unlisted codes show 無.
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
        // Must be non-null for the same reason as the region. Road types not listed here fall back
        // to ic_other.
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
        binding.imgRoadType.setImageResource(drawableId);
        return (LinearLayout) binding.rootView;
    }

    /**
     * Nothing is released on recycle; this binder keeps holding the binding.
     */
    @Override
    public void onRecycled(MapMarker viewHolder) {
        // do nothing
    }

}
