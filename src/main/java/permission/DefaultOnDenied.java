package permission;

import dd.Ka84fUPw;

import sc.vxH83SPW;

public final class DefaultOnDenied extends Ka84fUPw implements cd.ISyARpnL {
    /**
     * Shared default for onDenied in the no-argument Callbacks constructor.
     */
    public static final DefaultOnDenied INSTANCE = new DefaultOnDenied();

    public DefaultOnDenied() {
        super(0);
    }

    @Override
    public final Object U0kvS8T2() {
        return vxH83SPW.ISyARpnL;
    }
}
