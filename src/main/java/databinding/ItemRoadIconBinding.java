// View binding of layout/item_road_icon.xml, in the form the view-binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.owen.roadcameramap.R;
import java.lang.NullPointerException;
import java.lang.Override;

public final class ItemRoadIconBinding implements ViewBinding {
  /**
   * The root is private here, unlike the other bindings, so callers reach it through getRoot or
   * imageView.
   */
  @NonNull
  private final ImageView rootView;

  /** The root view itself: the layout is one ImageView with the id image_view. */
  @NonNull
  public final ImageView imageView;

  /**
   * Both fields get the same view, because the whole layout is that one ImageView.
   */
  public ItemRoadIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
    this.imageView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoadIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoadIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind gets the ImageView
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_road_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoadIconBinding bind(@NonNull View rootView) {
    // No child lookup can fail for this layout, so a null root is the one case reported, as a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not an ImageView throws ClassCastException here.
    return new ItemRoadIconBinding((ImageView) rootView);
  }
}
