package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

/**
 * Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManagerFactory, whose
 * manager asks the Play Store. This one hands out the app-store stand-in FakeAppUpdateManager.
 */
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new FakeAppUpdateManager(context);
    }
}
