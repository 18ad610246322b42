package map.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.owen.roadcameramap.R;

import androidx.core.content.ContextCompat;

public final class BubbleDrawable extends Drawable {
  public final Drawable maskDrawable;
  public final Drawable shadowDrawable;
  public int fillColor = -1;

  public BubbleDrawable(Context context) {
    this.maskDrawable = ContextCompat.getDrawable(context, R.drawable.amu_bubble_mask);
    this.shadowDrawable = ContextCompat.getDrawable(context, R.drawable.amu_bubble_shadow);
  }

  @Override
  public final void draw(Canvas canvas) {
    this.maskDrawable.draw(canvas);
    canvas.drawColor(this.fillColor, PorterDuff.Mode.SRC_IN);
    this.shadowDrawable.draw(canvas);
  }

  @Override
  public final int getOpacity() {
    return -3;
  }

  @Override
  public final boolean getPadding(Rect rect) {
    return this.maskDrawable.getPadding(rect);
  }

  @Override
  public final void setAlpha(int i) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void setBounds(int i, int i2, int i3, int i4) {
    this.maskDrawable.setBounds(i, i2, i3, i4);
    this.shadowDrawable.setBounds(i, i2, i3, i4);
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
