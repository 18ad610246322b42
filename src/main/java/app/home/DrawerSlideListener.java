/*
 * Drawer toggle for the home screen that moves the content view sideways as the drawer slides. On
 * each slide event it shifts the content by the drawer width times the slide offset, raises the
 * drawer above its siblings and asks for a new layout.
 */
package app.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.owen.roadcameramap.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;
import util.L;

public final class DrawerSlideListener extends ActionBarDrawerToggle {
    public final HomeActivity activity;

    public DrawerSlideListener(HomeActivity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public final void onDrawerSlide(View view, float slideOffset) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
        // With the slide animation enabled, the offset is clamped to 0..1; otherwise it is reported as 0.
        if (isDrawerSlideAnimationEnabled()) {
            super.onDrawerSlide(view, slideOffset);
        } else {
            super.onDrawerSlide(view, 0.0f);
        }
        L.d("offset: " + slideOffset);
        // Move the content along with the drawer and keep the drawer on top
        HomeActivity homeActivity = this.activity;
        // The raw slideOffset is used even when super got 0, so the content still follows the
        // drawer with the slide animation off. For example, a 300-pixel drawer at offset 0.5 moves
        // the content 150 pixels to the right.
        HomeActivity.getBinding(homeActivity).contentView.setTranslationX(((float) view.getWidth()) * slideOffset);
        // bringChildToFront changes the child order, and requestLayout then has the drawer layout
        // lay out its children again with the drawer last.
        HomeActivity.getBinding(homeActivity).drawerLayout.bringChildToFront(view);
        HomeActivity.getBinding(homeActivity).drawerLayout.requestLayout();
    }
}
