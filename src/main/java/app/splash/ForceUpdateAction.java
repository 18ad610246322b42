/*
 * Takes a message and shows an update dialog on the splash activity with only a confirm button.
 * Pressing it runs OpenMarketAction, which opens the store listing and finishes the activity, so
 * there is no path to continue without updating.
 */
package app.splash;

import androidx.fragment.app.FragmentManager;

import com.owen.roadcameramap.ui.custom.MyDialog;
import com.owen.roadcameramap.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ForceUpdateAction extends Lambda implements Function1 {
    public final SplashActivity activity;

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        // Throws if the message is null, because the Kotlin parameter is non-null.
        Intrinsics.checkNotNullParameter(message, "it");
        MyDialog.Builder builder = new MyDialog.Builder(this.activity);
        builder.setHeaderImage(com.owen.roadcameramap.R.mipmap.ic_upgrade);
        builder.setTitle("強制更新");
        builder.setMessage(message);
        String string = this.activity.getString(com.owen.roadcameramap.R.string.dialog_confirm);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_confirm)");
        OpenMarketAction openMarketAction = new OpenMarketAction(this.activity);
        // Only a positive button is configured. Unlike UpdateInfoAction, no negative listener is
        // set.
        builder.config.setPositiveButtonText(string);
        builder.positiveButtonClickListener = openMarketAction;
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // This tag is different from the DIALOG_TAG_UPDATE that UpdateInfoAction uses, so the
        // fragment manager keeps the two dialogs apart.
        builder.show(supportFragmentManager, "DIALOG_TAG_ERROR_UPDATE");
        return Unit.INSTANCE;
    }

    public ForceUpdateAction(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }
}
