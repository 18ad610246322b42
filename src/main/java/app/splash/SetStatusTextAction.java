/*
 * One-argument callback that writes the given string into the splash layout's statusText view
 * through the activity's binding.
 */
package app.splash;

import com.owen.roadcameramap.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetStatusTextAction extends Lambda implements Function1 {
    public final SplashActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // The message is not null-checked here. The cast lets a null through to setText as is.
        String message = (String) obj;
        SplashActivity.getBinding(this.activity).statusText.setText(message);
        return Unit.INSTANCE;
    }

    public SetStatusTextAction(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }
}
