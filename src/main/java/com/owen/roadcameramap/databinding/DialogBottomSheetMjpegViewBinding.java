// View binding of layout/dialog_bottom_sheet_mjpeg_view.xml, in the form the view-binding compiler generates.
package com.owen.roadcameramap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds the seven required views of dialog_bottom_sheet_mjpeg_view under a LinearLayout root: a
 * title TextView, a cancel Button, two ImageViews, a FrameLayout, an MjpegSurfaceView and a
 * WebView. bind is the only way to build one.
 */
public final class DialogBottomSheetMjpegViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final FrameLayout layoutWebView;

  @NonNull
  public final MjpegSurfaceView mjpegView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private DialogBottomSheetMjpegViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel,
      @NonNull ImageView imageExpand,
      @NonNull ImageView imageFavorite,
      @NonNull FrameLayout layoutWebView,
      @NonNull MjpegSurfaceView mjpegView,
      @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imageExpand = imageExpand;
    this.imageFavorite = imageFavorite;
    this.layoutWebView = layoutWebView;
    this.mjpegView = mjpegView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetMjpegViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetMjpegViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the layout's own root, then adds it by hand;
    // parent still supplies the layout params. If attachToParent is true with a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_mjpeg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetMjpegViewBinding bind(@NonNull View rootView) {
    // A view missing from the layout is named by its resource id in the exception.
    int id;
    // Lookups run in field order and stop at the first null, with id naming that view. Example: if
    // btn_cancel, image_expand and image_favorite are present but layout_web_view is absent, the
    // exception names layout_web_view, even if later views are missing too.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches below rootView, so the root itself never matches one of these
      // ids.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.image_expand;
      ImageView imageExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageExpand == null) {
        break missingId;
      }

      id = R.id.image_favorite;
      ImageView imageFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageFavorite == null) {
        break missingId;
      }

      id = R.id.layout_web_view;
      FrameLayout layoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebView == null) {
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

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogBottomSheetMjpegViewBinding((LinearLayout) rootView, btnCancel, imageExpand, imageFavorite, layoutWebView, mjpegView, tvTitle, webView);
    }
    // getResourceName gives the full package:type/entry name, so the message shows exactly which
    // layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
