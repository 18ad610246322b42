/*
 * Starts the About screen against the test backend and checks its toolbar title, that the
 * binding's toolbar is the one in the view tree, and the version label. It also checks that
 * tapping the icon credit asks the system to view a web page.
 */
package com.owen.roadcameramap.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.owen.roadcameramap.Backend;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.about.AboutMainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The About screen: its toolbar, the version name and the icon credit's web page. */
@RunWith(RobolectricTestRunner.class)
public class AboutMainActivityTest {
    @Test
    public void showsToolbarVersionNameAndOpensIconCredit() throws Exception {
        // Points the app at the shared backend before the activity and its view model are created.
        Backend.start();
        AboutMainActivity about = Robolectric.buildActivity(AboutMainActivity.class).setup().get();

        Toolbar toolbar = about.findViewById(R.id.toolbar);
        assertEquals("關於", about.getSupportActionBar().getTitle().toString());
        assertSame(toolbar, about.getBinding().toolbar);
        assertEquals("版本名稱：1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        // No browser runs; the started intent is captured and its action and URL are checked.
        about.findViewById(R.id.tv_icon_source).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.iconfinder.com/icons/5143858/bus_transport_travel_vehicle_icon", web.getDataString());
    }
}
