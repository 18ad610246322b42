package app.base2;

public final class ExitAppAction extends dd.Lambda implements cd.Function0 {
    public final BaseActivity<o1.ViewBinding> activity;

    public ExitAppAction(BaseActivity<o1.ViewBinding> baseActivity) {
        super(0);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        // Closes this task's activities, then ends the process. The return is never reached.
        this.activity.finishAffinity();
        System.exit(0);
        return sc.Unit.INSTANCE;
    }
}
