/*
 * Kotlin no-argument function that calls LoaderUtils.clearLoader on the captured activity each
 * time it is invoked and returns Unit, for use wherever a Function0 callback is expected.
 */
package app.location;

import app.base2.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearLoaderAction extends Lambda implements Function0 {
    public final BaseActivity<?> activity;

    public ClearLoaderAction(BaseActivity<?> baseActivity) {
        super(0);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        LoaderUtils.clearLoader(this.activity);
        return Unit.INSTANCE;
    }
}
