package app.location;

import app.base2.BaseActivity;

import sc.vxH83SPW;

/**
 * Keeps the activity so its loader can be cleared whenever this no-argument action is invoked.
 */
public final class ClearLoaderAction extends dd.Ka84fUPw implements cd.ISyARpnL {
    public final BaseActivity<?> activity;

    public ClearLoaderAction(BaseActivity<?> baseActivity) {
        super(0);
        this.activity = baseActivity;
    }

    @Override
    public final Object U0kvS8T2() {
        LoaderUtils.clearLoader(this.activity);
        return vxH83SPW.ISyARpnL;
    }
}
