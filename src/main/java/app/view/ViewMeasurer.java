package app.view;

import android.view.View;

public final class ViewMeasurer {

    /** Measures the view with the given sizes and spec modes; a gone view is measured at zero size. */
    public static void measure(View view, int width, int height, int widthMode, int heightMode) {
        view.getMeasuredWidth();
        view.getMeasuredHeight();
        // A gone view takes no space, so both sizes drop to zero before the specs are built.
        if (view.getVisibility() == View.GONE) {
            height = 0;
            width = 0;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, widthMode), View.MeasureSpec.makeMeasureSpec(height, heightMode));
        view.getMeasuredWidth();
        view.getMeasuredHeight();
    }

    /**
     * Both sizes are upper bounds, so the view may measure smaller.
     */
    public static void measureAtMost(View view, int width, int height) {
        ViewMeasurer.measure(view, width, height, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
    }

    /**
     * Height is forced to the given value; width is only a cap.
     */
    public static void measureExactHeight(View view, int width, int height) {
        ViewMeasurer.measure(view, width, height, View.MeasureSpec.AT_MOST, View.MeasureSpec.EXACTLY);
    }

    /**
     * Width is forced to the given value; height is only a cap.
     */
    public static void measureExactWidth(View view, int width, int height) {
        ViewMeasurer.measure(view, width, height, View.MeasureSpec.EXACTLY, View.MeasureSpec.AT_MOST);
    }
}
