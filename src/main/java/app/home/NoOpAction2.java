package app.home;

public final class NoOpAction2 extends dd.Ka84fUPw implements cd.ISyARpnL {
    /**
     * One shared instance; calling it has no effect beyond returning the common result.
     */
    public static final NoOpAction2 instance = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public final Object U0kvS8T2() {
        return sc.vxH83SPW.ISyARpnL;
    }
}
