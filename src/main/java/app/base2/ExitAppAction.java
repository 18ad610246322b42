/*
 * Dialog button action that closes this activity and the ones below it in its task with
 * finishAffinity, then ends the process with System.exit(0). It returns Unit to satisfy Function0.
 */
package app.base2;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExitAppAction extends Lambda implements Function0 {
    public final BaseActivity<ViewBinding> activity;

    public ExitAppAction(BaseActivity<ViewBinding> baseActivity) {
        super(0);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finishAffinity();
        System.exit(0);
        return Unit.INSTANCE;
    }
}
