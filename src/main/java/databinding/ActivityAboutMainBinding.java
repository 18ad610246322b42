// View binding of layout/activity_about_main.xml, in the form the view-binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.owen.roadcameramap.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the toolbar and the two text views of the about screen, whose root is
 * a LinearLayout. The constructor is private, so instances come only from the static inflate and
 * bind methods.
 */
public final class ActivityAboutMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIconSource;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutMainBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvIconSource,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvIconSource = tvIconSource;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when a parent is given; the parent only serves the
    // inflation, and attaching is done by addView below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_about_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMainBinding bind(@NonNull View rootView) {
    // A view missing from the layout is named by its resource id in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view's
    // id for the message after the block. For example, if toolbar and tv_icon_source are found but
    // tv_version is not, id ends as R.id.tv_version and the exception names that resource.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_icon_source;
      TextView tvIconSource = ViewBindings.findChildViewById(rootView, id);
      if (tvIconSource == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAboutMainBinding((LinearLayout) rootView, toolbar, tvIconSource, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
