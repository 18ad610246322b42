/*
 * Positive-button action for the error dialog that finishes the activity only when finishActivity
 * is true. BaseActivity builds ShowErrorDialog with false, so on those screens the button leaves
 * the activity running.
 */
package app.base2;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final boolean finishActivity;
    public final BaseActivity<ViewBinding> activity;

    public FinishActivityAction(boolean finishActivity, BaseActivity<ViewBinding> baseActivity) {
        super(0);
        this.finishActivity = finishActivity;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        if (this.finishActivity) {
            this.activity.finish();
        }

        return Unit.INSTANCE;
    }
}
