/*
 * Callback that resumes a suspended coroutine with the address parts it is given, so a
 * listener-based geocoder result reaches the code waiting in reverseGeocode.
 */
package app.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;

public final class ReverseGeocodeLambda extends Lambda implements Function1 {
    public final CancellableContinuation<String[]> continuation;

    public ReverseGeocodeLambda(CancellableContinuation<? super String[]> continuation) {
        super(1);
        this.continuation = (CancellableContinuation<String[]>) continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        String[] parts = (String[]) obj;
        // The array is passed as the successful result value.
        this.continuation.resumeWith(parts);
        return Unit.INSTANCE;
    }
}
