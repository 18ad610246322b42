package mjpeg;

import common.Support;

import functions.TwoArgFunction;

import java.util.Objects;

import values.VoidValue;

import concurrency.TaskScope;

import coroutines.ResumeCallback;

import lambdas.LambdaMetadata;
import lambdas.SuspendingLambda;

@LambdaMetadata(c = "com.yangping.mjpegview.kt.MjpegRunnable$stop$2", f = "MjpegRunnable.kt", l = {}, m = "invokeSuspend")
public final class MjpegStopContinuation extends SuspendingLambda implements TwoArgFunction {
    public final Support owner;

    public MjpegStopContinuation(Support owner, ResumeCallback<? super MjpegStopContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final ResumeCallback<VoidValue> createInstance(Object obj, ResumeCallback<?> completion) {
        return (ResumeCallback<VoidValue>) (ResumeCallback) new MjpegStopContinuation(this.owner, (ResumeCallback) completion);
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        TaskScope scope = (TaskScope) obj;
        ResumeCallback completion = (ResumeCallback) obj2;
        Support runner = this.owner;
        new MjpegStopContinuation(runner, completion);
        VoidValue result = VoidValue.INSTANCE;
        Support.throwOnFailure(result);
        Objects.requireNonNull(runner);
        return result;
    }

    @Override
    public final Object execute(Object obj) {
        Support.throwOnFailure(obj);
        Objects.requireNonNull(this.owner);
        Objects.requireNonNull(this.owner);
        return VoidValue.INSTANCE;
    }
}
