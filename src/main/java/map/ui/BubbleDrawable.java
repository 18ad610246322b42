/*
 * Draws a tinted speech-bubble shape from two resource layers. The mask is drawn first, then the
 * fill color is painted over it, then the shadow is laid on top untinted. Bounds set on this
 * drawable go to both layers so they stay aligned, and padding comes from the mask. Alpha and
 * color filters are not supported; the tint comes only from fillColor.
 */
package map.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.owen.roadcameramap.R;

import androidx.core.content.ContextCompat;

public final class BubbleDrawable extends Drawable {
  public final Drawable maskDrawable;
  public final Drawable shadowDrawable;
  /**
   * Read on every draw, so a new value shows the next time the bubble is drawn.
   */
  public int fillColor = Color.WHITE;

  public BubbleDrawable(Context context) {
    this.maskDrawable = ContextCompat.getDrawable(context, R.drawable.amu_bubble_mask);
    this.shadowDrawable = ContextCompat.getDrawable(context, R.drawable.amu_bubble_shadow);
  }

  @Override
  public final void draw(Canvas canvas) {
    this.maskDrawable.draw(canvas);
    // SRC_IN keeps each pixel's alpha and replaces its color, so only pixels the mask covered get
    // the fill. It must come after the mask and before the shadow, so the shadow keeps its own
    // colors.
    canvas.drawColor(this.fillColor, PorterDuff.Mode.SRC_IN);
    this.shadowDrawable.draw(canvas);
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public final boolean getPadding(Rect rect) {
    return this.maskDrawable.getPadding(rect);
  }

  @Override
  public final void setAlpha(int alpha) {
    // Throws on any call, so callers cannot fade the bubble through alpha.
    throw new UnsupportedOperationException();
  }

  @Override
  public final void setBounds(int left, int top, int right, int bottom) {
    // Both overloads pass the same rectangle to both layers, so the shadow lines up with the mask.
    this.maskDrawable.setBounds(left, top, right, bottom);
    this.shadowDrawable.setBounds(left, top, right, bottom);
  }

  @Override
  public final void setBounds(Rect rect) {
    this.maskDrawable.setBounds(rect);
    this.shadowDrawable.setBounds(rect);
  }

  @Override
  public final void setColorFilter(ColorFilter colorFilter) {
    throw new UnsupportedOperationException();
  }
}
