// View binding of layout/item_favorite_main.xml, in the form the view-binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.owen.roadcameramap.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of one favourite card. bind() builds an instance only when all seven children
 * are found under the root, so its fields are then non-null.
 */
public final class ItemFavoriteMainBinding implements ViewBinding {
  /**
   * The layout's root, cast to CardView in bind. getRoot returns it for ViewBinding callers.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutExpandVideo;

  @NonNull
  public final LinearLayout layoutFavoriteGroup;

  @NonNull
  public final LinearLayout layoutVideoMap;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * The constructor does no checks of its own, so only bind guarantees that each view is present.
   */
  public ItemFavoriteMainBinding(@NonNull CardView rootView,
      @NonNull ImageView imageView,
      @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutExpandVideo,
      @NonNull LinearLayout layoutFavoriteGroup,
      @NonNull LinearLayout layoutVideoMap,
      @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutDelete = layoutDelete;
    this.layoutExpandVideo = layoutExpandVideo;
    this.layoutFavoriteGroup = layoutFavoriteGroup;
    this.layoutVideoMap = layoutVideoMap;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to be resolved
    // against until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. Inflating with attach true
    // would return the parent instead of the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_favorite_main, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteMainBinding bind(@NonNull View rootView) {
    // A view missing from the layout is named by its resource id in the exception.
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id naming the first
    // missing view, which the code after the block reports.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_expand_video;
      LinearLayout layoutExpandVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandVideo == null) {
        break missingId;
      }

      id = R.id.layout_favorite_group;
      LinearLayout layoutFavoriteGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavoriteGroup == null) {
        break missingId;
      }

      id = R.id.layout_video_map;
      LinearLayout layoutVideoMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoMap == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemFavoriteMainBinding((CardView) rootView, imageView, layoutDelete, layoutExpandVideo, layoutFavoriteGroup, layoutVideoMap, tvTitle, webView);
    }
    // If web_view is the first view missing, id is R.id.web_view, and the message ends with that
    // id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
