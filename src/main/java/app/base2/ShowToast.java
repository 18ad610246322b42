package app.base2;

public final class ShowToast extends dd.Lambda implements cd.Function1 {
    public final BaseActivity<o1.ViewBinding> activity;

    public ShowToast(BaseActivity<o1.ViewBinding> baseActivity) {
        super(1);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        v.Intrinsics.checkNotNullParameter(str, "it");
        // Goes through showToast, so a new message cancels any toast already on screen.
        this.activity.showToast(str);
        return sc.Unit.INSTANCE;
    }
}
