package permission;

import dd.Ka84fUPw;

import sc.vxH83SPW;

public final class DefaultOnGranted extends Ka84fUPw implements cd.ISyARpnL {
    /**
     * Shared default for onGranted in the no-argument Callbacks constructor.
     */
    public static final DefaultOnGranted INSTANCE = new DefaultOnGranted();

    public DefaultOnGranted() {
        super(0);
    }

    @Override
    public final Object U0kvS8T2() {
        return vxH83SPW.ISyARpnL;
    }
}
