// View binding of layout/activity_expand_mjpeg.xml, in the form the view-binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.owen.roadcameramap.R;
import com.yangping.mjpegview.kt.MjpegSurfaceView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the close icon, the MJPEG surface view and the title of the expanded
 * stream screen, whose root is a FrameLayout. It is created only through inflate or bind, because
 * the constructor is private.
 */
public final class ActivityExpandMjpegBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MjpegSurfaceView mjpegView;

  @NonNull
  public final TextView tvTitle;

  private ActivityExpandMjpegBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgClose,
      @NonNull MjpegSurfaceView mjpegView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.mjpegView = mjpegView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpandMjpegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandMjpegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is set, the root is added to parent
    // separately and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_expand_mjpeg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandMjpegBinding bind(@NonNull View rootView) {
    // A view missing from the layout is named by its resource id in the exception.
    int id;
    // The lookups run in the order img_close, mjpeg_view, tv_title, and the first null one breaks
    // out with id still set to it. For example, a layout without mjpeg_view ends with id equal to
    // R.id.mjpeg_view, and tv_title is never searched.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.mjpeg_view;
      MjpegSurfaceView mjpegView = ViewBindings.findChildViewById(rootView, id);
      if (mjpegView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The result is returned only when all three views were found; the root must be a
      // FrameLayout or the cast throws.
      return new ActivityExpandMjpegBinding((FrameLayout) rootView, imgClose, mjpegView, tvTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
