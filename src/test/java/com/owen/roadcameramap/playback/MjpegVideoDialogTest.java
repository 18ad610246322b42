/*
 * Drives the camera dialog that the home screen opens and the Expand screen, against the backend
 * server that Backend starts locally. setUp loads Taipei's cameras into the database and builds a
 * HomeActivity, and tap opens the dialog for a camera chosen by its picture value: 0 for a stream,
 * 1 for a still picture, 2 for a web page. Each check polls through Playback.await, which idles
 * the main looper, because the view model's work, the dialogs and the frames all arrive
 * asynchronously.
 */
package com.owen.roadcameramap.playback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.favorite.SampleAdapter;
import app.location.MjpegController;
import app.playback.ui.MjpegVideoDialog;
import app.playback.ui.PageLoadClient;
import com.owen.roadcameramap.Backend;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.model.db.Video;
import com.owen.roadcameramap.ui.custom.MyDialog;
import com.owen.roadcameramap.ui.expand.ExpandMJPEGActivity;
import com.owen.roadcameramap.ui.home.HomeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The camera dialog as a tap on a camera opens it from the home screen, and the Expand screen. */
@RunWith(RobolectricTestRunner.class)
public class MjpegVideoDialogTest {
    private String base;
    private Video[] cameras;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Backend.start reuses one server for the whole JVM and points the app's settings at it,
        // so base stays the same across tests.
        base = Backend.start();
        // Besides the cameras, load inserts the default group 未定義, which star expects as the only
        // group row.
        cameras = Playback.load();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** A tap on a camera's marker: the home view model finds it and the dialog opens with its title. */
    private MjpegVideoDialog tap(int picture) throws InterruptedException {
        // pick throws an AssertionError if no loaded camera has this picture value.
        Video video = Playback.pick(cameras, picture);
        home.getViewModel().redirectVideo(video.getVideo_id());
        MjpegVideoDialog[] shown = new MjpegVideoDialog[1];
        // The one-element array lets the lambda keep the fragment it found. The id check matters
        // because an earlier dialog can still sit under the same tag, as on the second tap in
        // stillPictureThenWebPage.
        assertTrue(Playback.await(() -> (shown[0] = (MjpegVideoDialog) home.getSupportFragmentManager().findFragmentByTag("VideoMapMJPEGFragment")) != null
                && shown[0].isResumed() && shown[0].getMVideo().getVideo_id().equals(video.getVideo_id())));
        assertEquals(video.getComment(), shown[0].getBinding().tvTitle.getText().toString());
        return shown[0];
    }

    /** How many of 20 spells of 200 ms saw the view posted: a stream keeps posting frames. */
    private static int postingSpells(View view) throws InterruptedException {
        int spells = 0;
        // Each spell clears the invalidated flag and then idles for 200 ms. The condition is
        // always false, so await runs to its timeout and its false result is ignored. Twenty
        // spells take about 4 s.
        for (int i = 0; i < 20; i++) {
            shadowOf(view).clearWasInvalidated();
            Playback.await(() -> false, 200);
            if (shadowOf(view).wasInvalidated()) spells++;
        }
        return spells;
    }

    /** The controller plays the camera's stream in the view, which keeps getting frames. */
    private void assertStreams(MjpegController controller, View view, MjpegVideoDialog dialog) throws InterruptedException {
        assertSame(view, controller.mjpegView);
        // At least 5 of the 20 spells must see a redraw, so a single frame followed by a stall
        // fails.
        assertTrue(postingSpells(view) >= 5);
        assertEquals(base + "stream/" + dialog.getMVideo().getVideo_id(), controller.getHttpCall().request().url().toString());
    }

    /** What the view shows: its snapshot's description names each bitmap drawn (legacy graphics). */
    private static String shown(View view) {
        // createBitmap throws if the view has not been laid out and still has zero width or
        // height.
        Bitmap snapshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(snapshot));
        return shadowOf(snapshot).getDescription();
    }

    @Test
    public void stillPictureThenWebPage() throws Exception {
        MjpegVideoDialog dialog = tap(1);
        View view = dialog.getBinding().mjpegView;
        // A newline in the description means something was drawn onto the snapshot after it was
        // created.
        assertTrue(Playback.await(() -> shown(view).contains("\n")));
        assertFalse(shown(view).contains(shadowOf(Playback.graph().getErrorBitmapProvider().get()).getDescription()));
        // A still picture leaves no HTTP call on the controller, unlike a stream.
        assertNull(dialog.getMMjpegController().getHttpCall());

        MjpegVideoDialog page = tap(2);
        // Opening the page camera stops the controller of the earlier dialog.
        assertTrue(dialog.getMMjpegController().getStopped());
        assertEquals(View.INVISIBLE, page.getBinding().mjpegView.getVisibility());
        assertEquals(View.VISIBLE, page.getBinding().layoutWebView.getVisibility());
        // The expected address is the http base rewritten to https.
        assertEquals(base.replace("http:", "https:") + "page/" + page.getMVideo().getVideo_id() + ".html",
                shadowOf(page.getBinding().webView).getLastLoadedUrl());
        assertTrue(shadowOf(page.getBinding().webView).getWebViewClient() instanceof PageLoadClient);
        page.getBinding().btnCancel.performClick();
        assertTrue(Playback.await(() -> home.getSupportFragmentManager().findFragmentByTag("VideoMapMJPEGFragment") == null));
        assertTrue(page.getMMjpegController().getStopped());
    }

    private static MyDialog child(MjpegVideoDialog dialog, String tag) throws InterruptedException {
        MyDialog[] shown = new MyDialog[1];
        // Nested dialogs are looked up in the dialog's child fragment manager, not the activity's.
        assertTrue(Playback.await(() -> (shown[0] = (MyDialog) dialog.getChildFragmentManager().findFragmentByTag(tag)) != null && shown[0].isResumed()));
        return shown[0];
    }

    /** The star, then row i of the change-group dialog. */
    private static void star(MjpegVideoDialog dialog, int i) throws InterruptedException {
        dialog.getBinding().imageFavorite.performClick();
        RecyclerView list = child(dialog, "DIALOG_TAG_CHANGE_GROUP").requireView().findViewById(R.id.recycler_view);
        assertArrayEquals(new String[]{"未定義", "+ 新增群組"}, ((SampleAdapter) list.getAdapter()).items);
        // The list is measured and laid out by hand at 480 by 800 so its holders exist. Without
        // this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static void addGroup(MjpegVideoDialog dialog, String name) throws InterruptedException {
        // Row 1 is "+ 新增群組", which opens the add-group dialog.
        star(dialog, 1);
        MyDialog add = child(dialog, "DIALOG_TAG_ADD_FAVORITE_GROUP");
        ((EditText) ((FrameLayout) add.requireView().findViewById(R.id.layout_custom_container)).getChildAt(0)).setText(name);
        add.requireView().findViewById(R.id.btn_postive).performClick();
    }

    /** The star shows the drawable and the latest toast is the text. */
    private static boolean starIs(MjpegVideoDialog dialog, int drawable, String toast) {
        // Compares the resource id the star's drawable was created from, together with the latest
        // toast.
        return shadowOf(dialog.getBinding().imageFavorite.getDrawable()).getCreatedFromResId() == drawable
                && toast.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteStar() throws Exception {
        MjpegVideoDialog dialog = tap(0);
        String added = "已加入『常用攝影機』功能的『未定義』群組。", removed = "已從『常用攝影機』功能移除";
        // The favourite LiveData must first settle to false, meaning this camera is not yet a
        // favourite.
        assertTrue(Playback.await(() -> Boolean.FALSE.equals(home.getViewModel().getFavoriteLiveData().getValue())));
        assertEquals(R.drawable.ic_favorite_border_24dp, shadowOf(dialog.getBinding().imageFavorite.getDrawable()).getCreatedFromResId());
        star(dialog, 0);
        assertTrue(Playback.await(() -> starIs(dialog, R.drawable.ic_favorite_24dp, added)));
        dialog.getBinding().imageFavorite.performClick();
        assertTrue(Playback.await(() -> starIs(dialog, R.drawable.ic_favorite_border_24dp, removed)));

        // A blank name adds nothing. After 2 s the star still shows the border and the latest
        // toast is still the removal.
        addGroup(dialog, "  ");
        Playback.await(() -> false, 2000);
        assertTrue(starIs(dialog, R.drawable.ic_favorite_border_24dp, removed));
        addGroup(dialog, "第二個常用群組名");
        // Eight characters are typed but the expected toast shows seven: the name without its last
        // character.
        assertTrue(Playback.await(() -> starIs(dialog, R.drawable.ic_favorite_24dp, "已加入『常用攝影機』功能的『第二個常用群組』群組。")));
    }

    @Test
    public void streamThenExpand() throws Exception {
        MjpegVideoDialog dialog = tap(0);
        MjpegController player = dialog.getMMjpegController();
        assertStreams(player, dialog.getBinding().mjpegView, dialog);
        dialog.getBinding().imageExpand.performClick();
        // Expanding stops the dialog's player and cancels its stream call.
        assertTrue(player.getStopped());
        assertTrue(player.getHttpCall().isCanceled());
        // Robolectric does not launch the started activity, so its intent is replayed into a new
        // ExpandMJPEGActivity.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<ExpandMJPEGActivity> controller = Robolectric.buildActivity(ExpandMJPEGActivity.class, intent).setup();
        ExpandMJPEGActivity expand = controller.get();
        assertTrue(Playback.await(() -> dialog.getMVideo().getComment().equals(expand.getBinding().tvTitle.getText().toString())));
        MjpegController loader = expand.getMMjpegController();
        // The Expand screen must stream the same address as the dialog, since both are built from
        // the dialog's video id.
        assertStreams(loader, expand.getBinding().mjpegView, dialog);
        expand.getBinding().imgClose.performClick();
        assertTrue(expand.isFinishing());
        controller.destroy();
        // The loader's stop and cancel are checked only after destroy.
        assertTrue(loader.getStopped());
        assertTrue(loader.getHttpCall().isCanceled());

        ExpandMJPEGActivity unknown = Robolectric.buildActivity(ExpandMJPEGActivity.class,
                ExpandMJPEGActivity.Companion.newIntent(home, "CCTV-99-999")).setup().get();
        assertTrue(Playback.await(unknown::isFinishing));
        assertEquals("找不到對應攝影機！", ShadowToast.getTextOfLatestToast());
    }
}
