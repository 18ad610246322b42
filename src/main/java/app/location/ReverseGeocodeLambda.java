package app.location;

import cd.wUkgW2wl;

import sc.vxH83SPW;

public final class ReverseGeocodeLambda extends dd.Ka84fUPw implements wUkgW2wl {
    public final tf.Nwfylwpg<String[]> continuation;

    public ReverseGeocodeLambda(tf.Nwfylwpg<? super String[]> continuation) {
        super(1);
        this.continuation = (tf.Nwfylwpg<String[]>) continuation;
    }

    /**
     * Receives the parsed address parts, passes them to the continuation and returns a fixed
     * value.
     */
    @Override
    public final Object U6r335Pr(Object obj) {
        String[] parts = (String[]) obj;
        this.continuation.zAKsgAGv(parts);
        return vxH83SPW.ISyARpnL;
    }
}
