/*
 * Places one news-case marker on the home map for a single ResponseGetNewsCase item and then
 * focuses on it. The road type label picks the marker drawable, and the marker is added to
 * HomeActivity.googleMap. A custom info window is then bound from the item_newscase layout through
 * NewsItemBinder, and the camera zooms to the item and opens its window. Nothing is drawn when the
 * map is null or addMarker returns null, and Unit is returned so the class can be passed as a
 * Kotlin one-argument function.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.favorite.NewsItemBinder;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.CameraUpdateFactory;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.owen.netcore.response.ResponseGetNewsCase;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.home.HomeActivity;

import kotlin.Unit;
import databinding.ItemNewscaseBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.GoogleMap;
import androidx.viewbinding.ViewBindings;

public final class NewsMarkerAdder extends Lambda implements Function1 {
    /**
     * Host activity. Its googleMap field is read again at each step, so the map used is whatever
     * the field holds at that moment.
     */
    public final HomeActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ResponseGetNewsCase item = (ResponseGetNewsCase) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        // Default icon, kept for any label that matches no case below.
        int resource = R.drawable.ic_marker_other;
        String roadtype = item.getRoadtype();
        Intrinsics.checkNotNullParameter(roadtype, "roadtype");
        // String switch: each case constant is the hashCode of the literal it is compared with.
        // equals() confirms the match, so a different label with the same hash keeps the default
        // icon.
        switch (roadtype.hashCode()) {
            case 649242:
                if (roadtype.equals("事故")) {
                    resource = R.drawable.ic_marker_accidents;
                    break;
                }
                break;
            // The equals() result here is ignored, so this label keeps the default icon, the same
            // as an unknown label.
            case 666656:
                roadtype.equals("其他");
                break;
            case 876341:
                if (roadtype.equals("正常")) {
                    resource = R.drawable.ic_marker_normal;
                    break;
                }
                break;
            case 928429:
                if (roadtype.equals("災變")) {
                    resource = R.drawable.ic_marker_weather;
                    break;
                }
                break;
            case 1214851:
                if (roadtype.equals("阻塞")) {
                    resource = R.drawable.ic_marker_traffic_jam;
                    break;
                }
                break;
            case 636205867:
                if (roadtype.equals("交通管制")) {
                    resource = R.drawable.ic_marker_traffic;
                    break;
                }
                break;
            case 636429939:
                if (roadtype.equals("交通障礙")) {
                    resource = R.drawable.ic_marker_warnning;
                    break;
                }
                break;
            case 1059707588:
                if (roadtype.equals("號誌故障")) {
                    resource = R.drawable.ic_marker_traffic_broken;
                    break;
                }
                break;
            case 1136437444:
                if (roadtype.equals("道路施工")) {
                    resource = R.drawable.ic_marker_construction;
                    break;
                }
                break;
        }
        GoogleMap googleMap = activity.googleMap;
        if (googleMap != null) {
            // The title is built as '[' + road type + ']' + area + '[' + direction + ']'; for
            // example, road type X, area Y and direction Z give [X]Y[Z]. The snippet is a fixed
            // label with no time appended here.
            Marker marker = googleMap.addMarker(
                    new MarkerOptions()
                            .position(new LatLng(item.getLatitude(), item.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromResource(resource))
                            .title('[' + item.getRoadtype() + ']' + item.getAreaName() + '[' + item.getDirection() + ']')
                            .snippet("更新時間:")
            );
            if (marker != null) {
                HomeActivity activity = this.activity;
                GoogleMap map = activity.googleMap;
                // 加載並填充 ItemNewscaseBinding 以獲得自定義視圖
                bindInfoWindow:
                {
                    if (map != null) {
                        // The view is inflated with no parent and is not attached; it only serves
                        // as the content of the info window.
                        View view = activity.getLayoutInflater().inflate(R.layout.item_newscase, null, false);
                        // missingId is advanced before each lookup, so when a child is absent it
                        // holds that child's id, and the exception below names the first missing
                        // view.
                        int missingId = R.id.img_news_type;
                        ImageView imgNewsType = (ImageView) ViewBindings.findChildViewById(view, R.id.img_news_type);
                        if (imgNewsType != null) {
                            LinearLayout root = (LinearLayout) view;
                            missingId = R.id.tv_area;
                            TextView tvArea = (TextView) ViewBindings.findChildViewById(view, R.id.tv_area);
                            if (tvArea != null) {
                                missingId = R.id.tv_comment_text;
                                TextView tvCommentText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_comment_text);
                                if (tvCommentText != null) {
                                    missingId = R.id.tv_direction;
                                    TextView tvDirection = (TextView) ViewBindings.findChildViewById(view, R.id.tv_direction);
                                    if (tvDirection != null) {
                                        missingId = R.id.tv_moddttm;
                                        TextView tvModdttm = (TextView) ViewBindings.findChildViewById(view, R.id.tv_moddttm);
                                        if (tvModdttm != null) {
                                            missingId = R.id.tv_region;
                                            TextView tvRegion = (TextView) ViewBindings.findChildViewById(view, R.id.tv_region);
                                            if (tvRegion != null) {
                                                missingId = R.id.tv_srcdetail;
                                                TextView tvSrcdetail = (TextView) ViewBindings.findChildViewById(view, R.id.tv_srcdetail);
                                                if (tvSrcdetail != null) {
                                                    // The root view is passed twice to the binding
                                                    // constructor.
                                                    ItemNewscaseBinding itemNewscaseBinding = new ItemNewscaseBinding(root, imgNewsType, root,
                                                            tvArea, tvCommentText, tvDirection, tvModdttm, tvRegion, tvSrcdetail);
                                                    // GoogleMap keeps a single info window adapter for
                                                    // all markers, so this replaces any adapter set for
                                                    // an earlier item. NewsItemBinder receives the
                                                    // marker and item it was built for.
                                                    map.setInfoWindowAdapter(new NewsItemBinder(itemNewscaseBinding, marker, item));
                                                    break bindInfoWindow;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when a lookup returned null. The exception aborts invoke,
                        // so the camera move and showInfoWindow are skipped.
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                }
                GoogleMap cameraMap = activity.googleMap;
                if (cameraMap != null) {
                    // Centres on the item's coordinates at zoom level 14; moveCamera jumps there
                    // without animation.
                    cameraMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(item.getLatitude(), item.getLongitude()), 14.0F));
                }
                // 顯示標記的信息窗口
                marker.showInfoWindow();
            }
        }

        // Unit is returned to satisfy the Function1 contract, whether or not a marker was added.
        return Unit.INSTANCE;
    }

    /**
     * The arity 1 passed to Lambda matches the single item argument of invoke.
     */
    public NewsMarkerAdder(HomeActivity activity) {
        super(1);
        this.activity = activity;
    }


}
