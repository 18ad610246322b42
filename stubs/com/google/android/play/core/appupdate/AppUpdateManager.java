package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/** Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManager. */
public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    /**
     * Starts the store's update screen for the activity's result with the request code; returns
     * false, starting nothing, when the info offers no update of that type.
     */
    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode);
}
