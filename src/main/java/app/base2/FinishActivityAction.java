package app.base2;

/**
 * Confirm action for the error dialog. It finishes the activity only when finishActivity is true
 * and otherwise does nothing.
 */
public final class FinishActivityAction extends dd.Lambda implements cd.Function0 {
    public final boolean finishActivity;
    public final BaseActivity<o1.ViewBinding> activity;

    public FinishActivityAction(boolean z, BaseActivity<o1.ViewBinding> baseActivity) {
        super(0);
        this.finishActivity = z;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        if (this.finishActivity) {
            this.activity.finish();
        }

        return sc.Unit.INSTANCE;
    }
}
