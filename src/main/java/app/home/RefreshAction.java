package app.home;

import com.owen.roadcameramap.ui.home.HomeActivity;

public final class RefreshAction extends dd.Ka84fUPw implements cd.ISyARpnL {
    public final HomeActivity activity;

    @Override
    public final Object U0kvS8T2() {
        // Same effect as menu action 1: the view model type becomes 1.
        this.activity.getViewModel2().setType(1);
        return sc.vxH83SPW.ISyARpnL;
    }

    public RefreshAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }
}
