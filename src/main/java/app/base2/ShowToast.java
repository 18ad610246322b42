/*
 * Observer body for toastMessage that forwards each message to BaseActivity.showToast, which
 * cancels the previous toast before showing the new one. A null message throws from
 * checkNotNullParameter.
 */
package app.base2;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowToast extends Lambda implements Function1 {
    public final BaseActivity<ViewBinding> activity;

    public ShowToast(BaseActivity<ViewBinding> baseActivity) {
        super(1);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        Intrinsics.checkNotNullParameter(message, "it");
        this.activity.showToast(message);
        return Unit.INSTANCE;
    }
}
