/*
 * Callback that takes no arguments, sets the home view model's type to 1 (the same step as menu
 * action 1) and returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.owen.roadcameramap.ui.home.HomeActivity;

public final class RefreshAction extends Lambda implements Function0 {
    public final HomeActivity activity;

    @Override
    public final Object invoke() {
        this.activity.getViewModel().setType(1);
        return Unit.INSTANCE;
    }

    public RefreshAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }
}
