// View binding of layout/fragment_left_header.xml, in the form the view-binding compiler generates.
package com.owen.roadcameramap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.custom.TemperatureTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the eleven required views of fragment_left_header under a LinearLayout root: two
 * ImageViews, seven TextViews and two TemperatureTextViews. Instances exist only through bind, so
 * every field is non-null.
 */
public final class FragmentLeftHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvFeel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRainyProbalility;

  @NonNull
  public final TemperatureTextView tvTempMax;

  @NonNull
  public final TemperatureTextView tvTempMin;

  @NonNull
  public final TextView tvWeatherDetail;

  @NonNull
  public final TextView tvWeatherHelpers;

  @NonNull
  public final TextView tvWeatherLocation;

  @NonNull
  public final TextView tvWi;

  private FragmentLeftHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWeatherIcon,
      @NonNull ImageView ivWeather,
      @NonNull TextView tvFeel,
      @NonNull TextView tvLocation,
      @NonNull TextView tvRainyProbalility,
      @NonNull TemperatureTextView tvTempMax,
      @NonNull TemperatureTextView tvTempMin,
      @NonNull TextView tvWeatherDetail,
      @NonNull TextView tvWeatherHelpers,
      @NonNull TextView tvWeatherLocation,
      @NonNull TextView tvWi) {
    // Only stores the views that bind has already checked for null; nothing here validates them
    // again.
    this.rootView = rootView;
    this.imgWeatherIcon = imgWeatherIcon;
    this.ivWeather = ivWeather;
    this.tvFeel = tvFeel;
    this.tvLocation = tvLocation;
    this.tvRainyProbalility = tvRainyProbalility;
    this.tvTempMax = tvTempMax;
    this.tvTempMin = tvTempMin;
    this.tvWeatherDetail = tvWeatherDetail;
    this.tvWeatherHelpers = tvWeatherHelpers;
    this.tvWeatherLocation = tvWeatherLocation;
    this.tvWi = tvWi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the layout's own root; parent, when given,
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_left_header, parent, false);
    if (attachToParent) {
      // With attachToParent set, the root is added to parent before the lookups run, so a bind
      // that then fails leaves it attached. A null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeftHeaderBinding bind(@NonNull View rootView) {
    // A view missing from the layout is named by its resource id in the exception.
    int id;
    // Eleven lookups run in field order, each storing its id first, and the first null breaks out
    // so the exception names that one view. Example: if tv_temp_max is absent while the five views
    // before it are present, the message names tv_temp_max, and tv_temp_min is never looked up.
    missingId: {
      id = R.id.img_weather_icon;
      // findChildViewById looks only below rootView, never at rootView itself.
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_feel;
      TextView tvFeel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_rainy_probalility;
      TextView tvRainyProbalility = ViewBindings.findChildViewById(rootView, id);
      if (tvRainyProbalility == null) {
        break missingId;
      }

      id = R.id.tv_temp_max;
      // The assignment casts the found view to TemperatureTextView, so a view of another class
      // with this id throws ClassCastException instead of reaching the null check.
      TemperatureTextView tvTempMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMax == null) {
        break missingId;
      }

      id = R.id.tv_temp_min;
      TemperatureTextView tvTempMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMin == null) {
        break missingId;
      }

      id = R.id.tv_weather_detail;
      TextView tvWeatherDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDetail == null) {
        break missingId;
      }

      id = R.id.tv_weather_helpers;
      TextView tvWeatherHelpers = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherHelpers == null) {
        break missingId;
      }

      id = R.id.tv_weather_location;
      TextView tvWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherLocation == null) {
        break missingId;
      }

      id = R.id.tv_wi;
      TextView tvWi = ViewBindings.findChildViewById(rootView, id);
      if (tvWi == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentLeftHeaderBinding((LinearLayout) rootView, imgWeatherIcon, ivWeather, tvFeel, tvLocation, tvRainyProbalility, tvTempMax, tvTempMin, tvWeatherDetail, tvWeatherHelpers, tvWeatherLocation, tvWi);
    }
    // getResourceName gives the full package:type/entry name, so the message shows exactly which
    // layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
