package app.base2;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Observer body for orientation. It applies the value as the default night mode.
 */
public final class NightModeSetter extends dd.Lambda implements cd.Function1 {
    public static final NightModeSetter INSTANCE = new NightModeSetter();

    public NightModeSetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // Values outside -1..3 are ignored.
        if (intValue == -1 || intValue == 0 || intValue == 1 || intValue == 2 || intValue == 3) {
            // An unchanged mode skips re-applying. Otherwise every delegate still referenced
            // re-applies day/night, and cleared weak references are skipped.
            if (d.AppCompatDelegate.sDefaultNightMode != intValue) {
                d.AppCompatDelegate.sDefaultNightMode = intValue;

                synchronized (d.AppCompatDelegate.sActivityDelegatesLock) {
                    Iterator it = d.AppCompatDelegate.sActivityDelegates.iterator();

                    while (it.hasNext()) {
                        d.AppCompatDelegate appCompatDelegate = (d.AppCompatDelegate) ((WeakReference) it.next()).get();
                        if (appCompatDelegate != null) {
                            appCompatDelegate.applyDayNight();
                        }
                    }
                }
            }

        }
        return sc.Unit.INSTANCE;
    }
}
