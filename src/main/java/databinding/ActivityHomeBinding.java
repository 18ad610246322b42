// View binding of layout/activity_home.xml, in the form the view-binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.owen.roadcameramap.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the home screen's views: the search controls, the two floating
 * buttons, the filter toggle, the weather icon and texts, the drawer panel, the content area and
 * the toolbar. The root is a DrawerLayout and doubles as the drawerLayout field. Instances come
 * only from inflate and bind, since the constructor is private.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText editSearchContent;

  @NonNull
  public final FloatingActionButton fabGpsLocation;

  @NonNull
  public final FloatingActionButton fabSearch;

  @NonNull
  public final TextView filterToggle;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final LinearLayout layoutDrawerLeft;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRainyProbalility;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeatherLocation;

  /**
   * rootView and drawerLayout receive the same object from bind, so both fields refer to the root
   * DrawerLayout.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnSearch,
      @NonNull LinearLayout contentView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull EditText editSearchContent,
      @NonNull FloatingActionButton fabGpsLocation,
      @NonNull FloatingActionButton fabSearch,
      @NonNull TextView filterToggle,
      @NonNull ImageView imgWeatherIcon,
      @NonNull LinearLayout layoutDrawerLeft,
      @NonNull LinearLayout layoutSearch,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvRainyProbalility,
      @NonNull TextView tvTemp,
      @NonNull TextView tvWeatherLocation) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.contentView = contentView;
    this.drawerLayout = drawerLayout;
    this.editSearchContent = editSearchContent;
    this.fabGpsLocation = fabGpsLocation;
    this.fabSearch = fabSearch;
    this.filterToggle = filterToggle;
    this.imgWeatherIcon = imgWeatherIcon;
    this.layoutDrawerLeft = layoutDrawerLeft;
    this.layoutSearch = layoutSearch;
    this.toolbar = toolbar;
    this.tvRainyProbalility = tvRainyProbalility;
    this.tvTemp = tvTemp;
    this.tvWeatherLocation = tvWeatherLocation;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added with
    // addView afterwards, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A view missing from the layout is named by its resource id in the exception.
    int id;
    // The required views are looked up one by one in the order written below. Before each search
    // id is set, so the first null result breaks out with id naming that view and every later view
    // goes unsearched. For example, if btn_search and content_view exist but edit_search_content
    // does not, id ends as R.id.edit_search_content and that name appears in the exception.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The drawer layout is the root view itself, so it needs no lookup and can never be reported
      // missing. The cast throws ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edit_search_content;
      EditText editSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (editSearchContent == null) {
        break missingId;
      }

      id = R.id.fab_gps_location;
      FloatingActionButton fabGpsLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabGpsLocation == null) {
        break missingId;
      }

      id = R.id.fab_search;
      FloatingActionButton fabSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabSearch == null) {
        break missingId;
      }

      id = R.id.filter_toggle;
      TextView filterToggle = ViewBindings.findChildViewById(rootView, id);
      if (filterToggle == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.layout_drawer_left;
      LinearLayout layoutDrawerLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerLeft == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // The toolbar is searched only after the nine lookups above it have succeeded.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_rainy_probalility;
      TextView tvRainyProbalility = ViewBindings.findChildViewById(rootView, id);
      if (tvRainyProbalility == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_location;
      TextView tvWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherLocation == null) {
        break missingId;
      }

      // Reached only when all thirteen searched views were found. The same root object is passed
      // as both rootView and drawerLayout.
      return new ActivityHomeBinding((DrawerLayout) rootView, btnSearch, contentView, drawerLayout, editSearchContent, fabGpsLocation, fabSearch, filterToggle, imgWeatherIcon, layoutDrawerLeft, layoutSearch, toolbar, tvRainyProbalility, tvTemp, tvWeatherLocation);
    }
    // A break is the only way here, and getResourceName maps the stored id to its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
