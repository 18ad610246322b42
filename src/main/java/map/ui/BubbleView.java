package map.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;
import com.owen.roadcameramap.R;

public final class BubbleView {
  public BubbleDrawable bubble;
  public ViewGroup container;
  public RotationLayout rotationLayout;
  public TextView textView;

  public BubbleView(Context context) {
    this.bubble = new BubbleDrawable(context);
    ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, null);
    this.container = viewGroup;
    RotationLayout rotationLayout = (RotationLayout) viewGroup.getChildAt(0);
    this.rotationLayout = rotationLayout;
    this.textView = (TextView) rotationLayout.findViewById(R.id_2.amu_text);
    BubbleDrawable bubbleDrawable = this.bubble;
    bubbleDrawable.fillColor = -1;
    setBubbleBackground(bubbleDrawable);
    TextView textView = this.textView;
    if (textView != null) {
      textView.setTextAppearance(context, R.style.amu_Bubble_TextAppearance_Dark);
    }
  }

  public final void setBubbleBackground(Drawable drawable) {
    this.container.setBackgroundDrawable(drawable);
    if (drawable != null) {
      Rect rect = new Rect();
      drawable.getPadding(rect);
      this.container.setPadding(rect.left, rect.top, rect.right, rect.bottom);
      return;
    }
    this.container.setPadding(0, 0, 0, 0);
  }
}
