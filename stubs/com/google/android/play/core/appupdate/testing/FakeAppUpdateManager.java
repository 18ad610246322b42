package com.google.android.play.core.appupdate.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Stand-in for the Play Store behind Play Core's AppUpdateManager (named after Play Core's own
 * testing fake): it answers "no update available". Only a test's own call of the static
 * setUpdateAvailable sets another answer, for every manager, until setUpdateNotAvailable.
 */
public final class FakeAppUpdateManager implements AppUpdateManager {
    /** The version code a test offers as an update; 0 while no update is available. */
    private static volatile int availableVersionCode;

    private final Context context;

    public FakeAppUpdateManager(Context context) {
        this.context = context;
    }

    /** For tests only: from now on the store offers an update to this version code. */
    public static void setUpdateAvailable(int versionCode) {
        availableVersionCode = versionCode;
    }

    /** For tests only: back to the default answer, no update available. */
    public static void setUpdateNotAvailable() {
        availableVersionCode = 0;
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        int versionCode = availableVersionCode;
        return Tasks.forResult(versionCode == 0
                ? new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, 0)
                : new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, versionCode));
    }

    /** The store's update screen is its page for this app, started for the activity's result. */
    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
        if (!appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) {
            return false;
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())), requestCode);
        return true;
    }
}
