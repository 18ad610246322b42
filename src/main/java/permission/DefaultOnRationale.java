package permission;

import dd.Ka84fUPw;

import sc.vxH83SPW;

public final class DefaultOnRationale extends Ka84fUPw implements cd.ISyARpnL {
    /**
     * Shared default for onNotShowRationale in the no-argument Callbacks constructor.
     */
    public static final DefaultOnRationale INSTANCE = new DefaultOnRationale();

    public DefaultOnRationale() {
        super(0);
    }

    @Override
    public final Object U0kvS8T2() {
        return vxH83SPW.ISyARpnL;
    }
}
