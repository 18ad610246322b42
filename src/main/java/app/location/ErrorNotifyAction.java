package app.location;

import app.base2.BaseActivity;

import sc.vxH83SPW;

/**
 * Keeps the activity so a fixed toast message can be shown when this action runs.
 */
public final class ErrorNotifyAction extends dd.Ka84fUPw implements cd.ISyARpnL {
    public final BaseActivity<?> activity;

    public ErrorNotifyAction(BaseActivity<?> baseActivity) {
        super(0);
        this.activity = baseActivity;
    }

    @Override
    public final Object U0kvS8T2() {
        this.activity.showToast("嗚嗚嗚... 我會再努力的！");
        return vxH83SPW.ISyARpnL;
    }
}
