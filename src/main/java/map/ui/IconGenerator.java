/*
 * Renders a text as a bubble-shaped bitmap. The constructor inflates amu_text_bubble once, keeps
 * its container, the RotationLayout at child 0 and the amu_text TextView, and puts a white
 * BubbleDrawable behind the container. makeIcon sets the text, measures and lays out the container
 * at its natural size, then draws it into a new bitmap. Every call shares the same views, so each
 * makeIcon overwrites the text left by the last one.
 */
package map.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.owen.roadcameramap.R;

public final class IconGenerator {
  public BubbleDrawable bubble;
  public ViewGroup container;
  public RotationLayout rotationLayout;
  public TextView textView;

  public IconGenerator(Context context) {
    this.bubble = new BubbleDrawable(context);
    ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, null);
    this.container = viewGroup;
    RotationLayout rotationLayout = (RotationLayout) viewGroup.getChildAt(0);
    this.rotationLayout = rotationLayout;
    // The lookup can return null if the layout has no amu_text view, so the constructor and
    // makeIcon both check textView before using it.
    this.textView = (TextView) rotationLayout.findViewById(R.id.amu_text);
    BubbleDrawable bubbleDrawable = this.bubble;
    // The fill colour is set before the drawable becomes the background, so the first drawing
    // already uses white.
    bubbleDrawable.fillColor = Color.WHITE;
    setBubbleBackground(bubbleDrawable);
    TextView textView = this.textView;
    if (textView != null) {
      textView.setTextAppearance(context, R.style.amu_Bubble_TextAppearance_Dark);
    }
  }

  /**
   * Copies the drawable's own padding onto the container so the text sits inside the bubble's
   * border. For example, padding of 10, 5, 10 and 15 becomes the container's left, top, right and
   * bottom padding. A null drawable clears both the background and the padding.
   */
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

  /** Draws the bubble holding the text into a bitmap of the size it needs. */
  public final Bitmap makeIcon(CharSequence text) {
    if (this.textView != null) {
      this.textView.setText(text);
    }
    // A spec of 0 with UNSPECIFIED sets no limit, so the container measures to exactly what its
    // content and padding need.
    int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    this.container.measure(unspecified, unspecified);
    int width = this.container.getMeasuredWidth();
    int height = this.container.getMeasuredHeight();
    // Layout has to run before draw, or the children would have no positions and would draw at
    // zero size.
    this.container.layout(0, 0, width, height);
    // createBitmap rejects a width or height of 0, which a 0×0 measurement could give. Clamping to
    // 1 returns a 1×1 bitmap instead of throwing.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
    this.container.draw(new Canvas(bitmap));
    return bitmap;
  }
}
