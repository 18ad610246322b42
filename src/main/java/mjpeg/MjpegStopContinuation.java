/*
 * A two-argument suspend lambda bound to an MjpegRunnable and used as a stop step. Both entry
 * points only check that the owner is non-null and then finish with Unit. Neither one changes any
 * state of the runner.
 */
package mjpeg;

import com.yangping.mjpegview.kt.MjpegRunnable;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.yangping.mjpegview.kt.MjpegRunnable$stop$2", f = "MjpegRunnable.kt", l = {}, m = "invokeSuspend")
public final class MjpegStopContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Passed on to every copy made by create, so all copies act on the same runner.
    public final MjpegRunnable owner;

    public MjpegStopContinuation(MjpegRunnable owner, Continuation<? super MjpegStopContinuation> completion) {
        // Arity 2 matches Function2, which takes the coroutine scope and the completion.
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Makes a fresh instance bound to the given completion and ignores the first argument.
        return (Continuation<Unit>) (Continuation) new MjpegStopContinuation(this.owner, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        MjpegRunnable runner = this.owner;
        new MjpegStopContinuation(runner, completion);
        Unit result = Unit.INSTANCE;
        ResultKt.throwOnFailure(result);
        Objects.requireNonNull(runner);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if the lambda was resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        Objects.requireNonNull(this.owner);
        Objects.requireNonNull(this.owner);
        return Unit.INSTANCE;
    }
}
