package app.home;

import com.owen.roadcameramap.ui.home.HomeActivity;

public final class InjectOnceAction implements a.Qv6H7VWA {

    public final InjectableActivity base;

    public InjectOnceAction(InjectableActivity base) {
        this.base = base;
    }

    @Override
    public final void ISyARpnL() {
        InjectableActivity activity = this.base;
        // The flag makes repeat calls do nothing, so injection happens at most once per activity.
        if (!activity.injected) {
            activity.injected = true;
            ((HomeActivityInjector) activity.generatedComponent()).inject((HomeActivity) activity);
        }

    }
}
