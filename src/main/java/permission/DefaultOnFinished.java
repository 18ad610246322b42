/*
 * A shared no-argument function that does nothing and returns Unit. PermissionRequester.Callbacks
 * uses it as the default finished callback.
 */
package permission;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultOnFinished extends Lambda implements Function0 {
    public static final DefaultOnFinished INSTANCE = new DefaultOnFinished();

    public DefaultOnFinished() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
