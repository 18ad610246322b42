// View binding of layout/item_favorite_group.xml, in the form the view-binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.owen.roadcameramap.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to one favorite group row: the delete, drag and rename icons and the name
 * text, on a ConstraintLayout root. Both the root field and the constructor are public, so code
 * outside bind can read the root directly and build instances from existing views.
 */
public final class ItemFavoriteGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDrag;

  @NonNull
  public final ImageView imgRename;

  @NonNull
  public final TextView tvName;

  /**
   * All five views are expected to be non-null. bind supplies them in field order after finding
   * each one.
   */
  public ItemFavoriteGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDelete,
      @NonNull ImageView imgDrag,
      @NonNull ImageView imgRename,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgDrag = imgDrag;
    this.imgRename = imgRename;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated with no parent and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added with addView
    // below, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_favorite_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteGroupBinding bind(@NonNull View rootView) {
    // A view missing from the layout is named by its resource id in the exception.
    int id;
    // Every lookup stores its id first, so a break carries out the id of the first view that was
    // not found. For example, if img_delete is found but img_drag is not, id is R.id.img_drag and
    // img_rename and tv_name are never searched.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_drag;
      ImageView imgDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgDrag == null) {
        break missingId;
      }

      id = R.id.img_rename;
      ImageView imgRename = ViewBindings.findChildViewById(rootView, id);
      if (imgRename == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemFavoriteGroupBinding((ConstraintLayout) rootView, imgDelete, imgDrag, imgRename, tvName);
    }
    // This runs only after a break, converting the missing id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
