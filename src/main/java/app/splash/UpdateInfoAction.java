/*
 * Given an AppUpdateInfo, shows an optional-update dialog. The message is the view model's update
 * prompt formatted with the available version code. The positive button runs StartUpdateFlowAction
 * with that info, and the negative button runs CheckVersionAction.
 */
package app.splash;

import androidx.fragment.app.FragmentManager;

import com.owen.roadcameramap.ui.custom.MyDialog;
import com.owen.roadcameramap.ui.splash.SplashActivity;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class UpdateInfoAction extends Lambda implements Function1 {
    public final SplashActivity activity;

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        // A null info throws here before any dialog is built.
        Intrinsics.checkNotNullParameter(updateInfo, "updateInfo");
        MyDialog.Builder builder = new MyDialog.Builder(this.activity);
        builder.setHeaderImage(com.owen.roadcameramap.R.mipmap.ic_upgrade);
        builder.setTitle("新版本！");
        SplashActivity splashActivity = this.activity;
        int i = SplashActivity.CONSTANT_ZERO;
        // The prompt is a format string with one argument. For example, a prompt "version %d" and
        // a version code of 42 give "version 42".
        String format = String.format(splashActivity.getViewModel().getUpdatePrompt(), Arrays.copyOf(new Object[]{Integer.valueOf(updateInfo.availableVersionCode())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        builder.setMessage(format);
        // The same info the dialog describes is handed to the update flow, so it updates to the
        // version shown.
        StartUpdateFlowAction updateAction = new StartUpdateFlowAction(this.activity, updateInfo);
        builder.config.setPositiveButtonText("更新");
        builder.positiveButtonClickListener = updateAction;
        // Declining does not finish the activity. Unlike the forced dialog, it only marks the
        // checkVersion task complete.
        CheckVersionAction declineAction = new CheckVersionAction(this.activity);
        builder.config.setNegativeButtonText("不了");
        builder.negativeButtonClickListener = declineAction;
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // This tag differs from DIALOG_TAG_ERROR_UPDATE, so the two dialogs can be told apart in
        // the fragment manager.
        builder.show(supportFragmentManager, "DIALOG_TAG_UPDATE");
        return Unit.INSTANCE;
    }

    public UpdateInfoAction(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }
}
