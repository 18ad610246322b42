// View binding of layout/dialog_template.xml, in the form the view-binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.owen.roadcameramap.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the parts of the dialog template, whose root is a CardView: header
 * image, title, message scroller and text, item list, custom content container, dividers and the
 * two buttons. Unlike the other bindings here, the constructor is public, so instances can also be
 * built directly without inflate or bind.
 */
public final class DialogTemplateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPostive;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final FrameLayout layoutCustomContainer;

  @NonNull
  public final ConstraintLayout layoutItemsContainer;

  /**
   * This is the only field that may be null. bind stores whatever its lookup returns without
   * checking it, so callers must test it before use.
   */
  @Nullable
  public final ConstraintLayout layoutMessageContainer;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView svMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSpace2;

  /**
   * Every argument except layoutMessageContainer is expected to be non-null. bind passes the views
   * it found, in the same order as the fields.
   */
  public DialogTemplateBinding(@NonNull CardView rootView,
      @NonNull Button btnNegative,
      @NonNull Button btnPostive,
      @NonNull ImageView imgHeader,
      @NonNull LinearLayout layoutButtons,
      @NonNull FrameLayout layoutCustomContainer,
      @NonNull ConstraintLayout layoutItemsContainer,
      @Nullable ConstraintLayout layoutMessageContainer,
      @NonNull View line1,
      @NonNull RecyclerView recyclerView,
      @NonNull ScrollView svMessage,
      @NonNull TextView tvMessage,
      @NonNull TextView tvTitle,
      @NonNull View viewSpace2) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPostive = btnPostive;
    this.imgHeader = imgHeader;
    this.layoutButtons = layoutButtons;
    this.layoutCustomContainer = layoutCustomContainer;
    this.layoutItemsContainer = layoutItemsContainer;
    this.layoutMessageContainer = layoutMessageContainer;
    this.line1 = line1;
    this.recyclerView = recyclerView;
    this.svMessage = svMessage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the template's own root without attaching it. With attachToParent true,
    // addView attaches it below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateBinding bind(@NonNull View rootView) {
    // A view missing from the layout is named by its resource id in the exception.
    int id;
    // Each required lookup sets id first, so the first null view breaks out with its id kept for
    // the message. For example, with the buttons, header and button row present but
    // layout_custom_container absent, id is R.id.layout_custom_container and the remaining views
    // are not searched.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_postive;
      Button btnPostive = ViewBindings.findChildViewById(rootView, id);
      if (btnPostive == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_custom_container;
      FrameLayout layoutCustomContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomContainer == null) {
        break missingId;
      }

      id = R.id.layout_items_container;
      ConstraintLayout layoutItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemsContainer == null) {
        break missingId;
      }

      id = R.id.layout_message_container;
      // No null check follows this lookup, so a layout without this container still binds and the
      // field is simply null.
      ConstraintLayout layoutMessageContainer = ViewBindings.findChildViewById(rootView, id);

      // id is overwritten right away, so the optional container's id can never be the one
      // reported.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sv_message;
      ScrollView svMessage = ViewBindings.findChildViewById(rootView, id);
      if (svMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_space_2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      // Every view except the message container was found before this point; the root must be a
      // CardView or the cast throws.
      return new DialogTemplateBinding((CardView) rootView, btnNegative, btnPostive, imgHeader, layoutButtons, layoutCustomContainer, layoutItemsContainer, layoutMessageContainer, line1, recyclerView, svMessage, tvMessage, tvTitle, viewSpace2);
    }
    // Only a break reaches this line. getResourceName turns the stored numeric id into its full
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
