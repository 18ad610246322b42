package app.home;

import com.owen.roadcameramap.ui.home.HomeActivity;

public final class HomeActivityAction extends dd.Ka84fUPw implements cd.ISyARpnL {
    public final HomeActivity activity;

    @Override
    public final Object U0kvS8T2() {
        // Opens the app settings screen for this activity; takes no arguments.
        HomeActivity.openAppSettings(this.activity);
        return sc.vxH83SPW.ISyARpnL;
    }

    public HomeActivityAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }
}
