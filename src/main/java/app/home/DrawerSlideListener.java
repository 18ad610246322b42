package app.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.owen.roadcameramap.ui.home.HomeActivity;

public final class DrawerSlideListener extends d.ebZ5jVfe {
    public final HomeActivity activity;

    public DrawerSlideListener(HomeActivity activity2, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity2, drawerLayout, toolbar);
        this.activity = activity2;
    }

    @Override
    public final void Qv6H7VWA(View view, float f) {
        v.U0kvS8T2.zAKsgAGv(view, "drawerView");
        // With mbkki7b3 set, the offset is clamped to 0..1; otherwise it is reported as 0.
        if (this.mbkki7b3) {
            CuPEmzjT(Math.min(1.0f, Math.max(0.0f, f)));
        } else {
            CuPEmzjT(0.0f);
        }
        v.U0kvS8T2.zAKsgAGv("offset: " + f, "strLog");
        // Move the content along with the drawer and keep the drawer on top
        HomeActivity homeActivity = this.activity;
        // Uses the raw offset; e.g. a 300 px drawer at offset 0.5 shifts the content by 150 px.
        HomeActivity.getBinding(homeActivity).contentView.setTranslationX(((float) view.getWidth()) * f);
        HomeActivity homeActivity2 = this.activity;
        HomeActivity.getBinding(homeActivity2).drawerLayout.bringChildToFront(view);
        HomeActivity homeActivity3 = this.activity;
        // bringChildToFront only reorders the children; the new layout pass makes the change take
        // effect.
        HomeActivity.getBinding(homeActivity3).drawerLayout.requestLayout();
    }
}
