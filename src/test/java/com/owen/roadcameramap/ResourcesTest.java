/*
 * Checks, under Robolectric with a plain Application, that the linked manifest and resources are
 * the app's: its name string and the activity that answers the launcher intent.
 */
package com.owen.roadcameramap;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's own manifest and resources, as aapt linked them, under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void manifestAndResourcesAreTheApps() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("路況攝影機地圖", app.getString(R.string.app_name));
        // Limiting the intent to the app's package keeps resolution to activities this manifest
        // declares.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals("com.owen.roadcameramap.ui.splash.SplashActivity", info.activityInfo.name);
    }
}
