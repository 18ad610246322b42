package app.view;

import android.view.View;
import android.widget.ScrollView;

public final class ViewHeightInfo {

    public View view;

    public int extraHeight;

    public boolean visible;

    public ViewHeightInfo(View view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }

    /** For a scroll view this is the full height of its content plus padding. */
    public final int getContentHeight() {
        // A gone view adds nothing to any height total.
        if (view.getVisibility() == View.GONE) {
            return 0;
        }
        if (view instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) view;
            // Needs a first child that has already been measured, or this throws or reads a stale
            // height.
            return (scrollView.getPaddingTop() + scrollView.getPaddingBottom()) + scrollView.getChildAt(0).getMeasuredHeight();
        }
        return view.getMeasuredHeight();
    }
}
