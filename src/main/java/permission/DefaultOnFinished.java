package permission;

import dd.Ka84fUPw;

import sc.vxH83SPW;

public final class DefaultOnFinished extends Ka84fUPw implements cd.ISyARpnL {
    /**
     * Shared default for onFinished in the no-argument Callbacks constructor.
     */
    public static final DefaultOnFinished INSTANCE = new DefaultOnFinished();

    public DefaultOnFinished() {
        super(0);
    }

    @Override
    public final Object U0kvS8T2() {
        return vxH83SPW.ISyARpnL;
    }
}
