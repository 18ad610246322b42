/*
 * Makes a text view measure square, using its larger side for both dimensions, and shifts the
 * drawing by half the added space so the content stays centred. onMeasure records the offsets, and
 * draw then uses them.
 */
package map.ui;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatTextView;

public final class SquareTextView extends AppCompatTextView {
  public int offsetX = 0;
  public int offsetY = 0;

  public SquareTextView(Context context) {
    super(context, null);
  }

  @Override
  public final void draw(Canvas canvas) {
    // Integer division drops half a pixel when the difference is odd. A difference of 21, for
    // example, moves the content by 10.
    canvas.translate(this.offsetX / 2, this.offsetY / 2);
    super.draw(canvas);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int measuredWidth = getMeasuredWidth();
    int measuredHeight = getMeasuredHeight();
    // For a measured size of 40×20, the square is 40×40 and offsetY is 20. draw then moves the
    // content down 10 pixels.
    int max = Math.max(measuredWidth, measuredHeight);
    if (measuredWidth > measuredHeight) {
      this.offsetY = measuredWidth - measuredHeight;
      this.offsetX = 0;
    } else {
      this.offsetX = measuredHeight - measuredWidth;
      this.offsetY = 0;
    }
    setMeasuredDimension(max, max);
  }
}
