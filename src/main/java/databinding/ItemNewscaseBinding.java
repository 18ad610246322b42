// View binding of layout/item_newscase.xml, in the form the view-binding compiler generates.
package databinding;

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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of one news item. bind() sets layRoot from the root itself and finds the other
 * six by id.
 */
public final class ItemNewscaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgNewsType;

  /**
   * The same object as rootView. The layout's root LinearLayout is exposed a second time under
   * this name.
   */
  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvModdttm;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSrcdetail;

  public ItemNewscaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNewsType,
      @NonNull LinearLayout layRoot,
      @NonNull TextView tvArea,
      @NonNull TextView tvCommentText,
      @NonNull TextView tvDirection,
      @NonNull TextView tvModdttm,
      @NonNull TextView tvRegion,
      @NonNull TextView tvSrcdetail) {
    this.rootView = rootView;
    this.imgNewsType = imgNewsType;
    this.layRoot = layRoot;
    this.tvArea = tvArea;
    this.tvCommentText = tvCommentText;
    this.tvDirection = tvDirection;
    this.tvModdttm = tvModdttm;
    this.tvRegion = tvRegion;
    this.tvSrcdetail = tvSrcdetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewscaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewscaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind gets the layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_newscase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewscaseBinding bind(@NonNull View rootView) {
    // A view missing from the layout is named by its resource id in the exception.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.img_news_type;
      ImageView imgNewsType = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsType == null) {
        break missingId;
      }

      // No lookup is made here, because the root cannot be missing, and id is not changed. A root
      // that is not a LinearLayout throws ClassCastException here, before the remaining lookups
      // run.
      LinearLayout layRoot = (LinearLayout) rootView;

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_comment_text;
      TextView tvCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_moddttm;
      TextView tvModdttm = ViewBindings.findChildViewById(rootView, id);
      if (tvModdttm == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_srcdetail;
      TextView tvSrcdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcdetail == null) {
        break missingId;
      }

      return new ItemNewscaseBinding((LinearLayout) rootView, imgNewsType, layRoot, tvArea, tvCommentText, tvDirection, tvModdttm, tvRegion, tvSrcdetail);
    }
    // The exception names the missing view's resource, for example the tv_srcdetail entry if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
