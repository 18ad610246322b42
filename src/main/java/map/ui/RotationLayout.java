package map.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of an IconGenerator's text (the first child of layout amu_text_bubble), inflated from
 * that layout.
 */
public final class RotationLayout extends FrameLayout {
  public RotationLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
