package app.home;

import preference.BasePreferences;
import com.owen.roadcameramap.ui.home.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Saves the preference model held by the activity.
 */
public final class PrefModelAction extends Lambda implements Function0 {
    public final HomeActivity activity;

    @Override
    public final Object invoke() {
        BasePreferences prefModel = activity.prefModel;
        if (prefModel != null) {
            prefModel.setLocationDenyConfirmed();
            return Unit.INSTANCE;
        }
        // Reached only when prefModel is null; "throw null" then raises a NullPointerException,
        // so this path never returns.
        Intrinsics.throwUninitializedPropertyAccessException("mPrefModel");
        throw null;
    }

    public PrefModelAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }
}
