/*
 * Kotlin no-argument function that, each time it is invoked, shows a fixed toast text on the
 * captured activity and returns Unit.
 */
package app.location;

import app.base2.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorNotifyAction extends Lambda implements Function0 {
    public final BaseActivity<?> activity;

    public ErrorNotifyAction(BaseActivity<?> baseActivity) {
        super(0);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.showToast("嗚嗚嗚... 我會再努力的！");
        return Unit.INSTANCE;
    }
}
