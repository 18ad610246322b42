/*
 * Accepts only -1 through 3, the AppCompatDelegate constants from MODE_NIGHT_FOLLOW_SYSTEM to
 * MODE_NIGHT_AUTO_BATTERY, and ignores any other value.
 */
package app.base2;

import androidx.appcompat.app.AppCompatDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observer body for nightMode. It applies the value as the default night mode.
 */
public final class NightModeSetter extends Lambda implements Function1 {
    public static final NightModeSetter INSTANCE = new NightModeSetter();

    public NightModeSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        if (intValue == -1 || intValue == 0 || intValue == 1 || intValue == 2 || intValue == 3) {
            // Skips the call when the mode is already current, since setting a different default
            // mode can recreate running activities.
            if (AppCompatDelegate.getDefaultNightMode() != intValue) {
                AppCompatDelegate.setDefaultNightMode(intValue);

            }

        }
        return Unit.INSTANCE;
    }
}
