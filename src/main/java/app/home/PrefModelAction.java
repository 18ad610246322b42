package app.home;

import preference.BasePreferences;
import com.owen.roadcameramap.ui.home.HomeActivity;

/**
 * Saves the token store held by the activity.
 */
public final class PrefModelAction extends dd.Ka84fUPw implements cd.ISyARpnL {
    public final HomeActivity activity;

    @Override
    public final Object U0kvS8T2() {
        TokenStore tokenStore = activity.mPrefModel;
        if (tokenStore != null) {
            tokenStore.save();
            return sc.vxH83SPW.ISyARpnL;
        }
        // Reached only when mPrefModel is null; "throw null" then raises a NullPointerException,
        // so this path never returns.
        v.U0kvS8T2.A6APTThS("mPrefModel");
        throw null;
    }

    public PrefModelAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }
}
