/*
 * Kotlin no-argument function that asks the activity's view model to load all videos through
 * getAllVideo.
 */
package app.home;

import com.owen.roadcameramap.ui.home.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowAllVideosAction extends Lambda implements Function0 {

    public final HomeActivity activity;

    public ShowAllVideosAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.getViewModel().getAllVideo();
        return Unit.INSTANCE;
    }
}
