package com.owen.roadcameramap.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.owen.roadcameramap.Backend;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.model.db.FavoriteGroup;
import com.owen.roadcameramap.model.db.FavoriteVideo;
import com.owen.roadcameramap.model.db.NewsbroadcastDb;
import com.owen.roadcameramap.ui.home.HomeActivity;
import com.owen.roadcameramap.ui.splash.SplashActivity;
import com.owen.roadcameramap.ui.splash.SplashViewModel;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The splash screen as the app runs it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String MESSAGE = "有新版本可以更新，請至商店下載最新版本";

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        FakeAppUpdateManager.setUpdateNotAvailable();
    }

    @Test
    public void startTasksStoreCamerasWeatherDefaultGroupAndMoveOldFavourites() throws Exception {
        SplashActivity splash = launch().get();
        awaitHome(splash);
        SplashViewModel vm = splash.getViewModel();
        NewsbroadcastDb db = vm.getDatabase();
        assertTrue(bg(() -> db.videoDao().getCount()) >= 4000);
        assertTrue(vm.getPreferences().getUpdateTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertNotNull(vm.getMWeatherRepository().getWeatherByCity("臺北市"));
        assertEquals(new FavoriteGroup(1, "未定義", 0), bg(() -> db.favoriteGroupDao().getItem()));

        // A favourite kept the old way (is_favorite in the videos table) is moved on the next start.
        String id = bg(() -> db.videoDao().getByType(0)[0].getVideo_id());
        bg(() -> { db.getOpenHelper().getWritableDatabase().execSQL("UPDATE videos SET is_favorite = 1 WHERE video_id = ?", new Object[] {id}); return null; });
        awaitHome(launch().get());
        FavoriteVideo moved = bg(() -> db.favoriteVideoDao().findByPath(id));
        assertEquals(1, moved.getGroup());
        assertTrue(moved.getUrl(), moved.getUrl().startsWith("http://127.0.0.1:"));
        assertEquals(0, (int) bg(() -> db.videoDao().getAll().length));
    }

    @Test
    public void progressCountsToFiveThenHomeStartsAndSplashFinishes() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        List<String> texts = new ArrayList<>();
        splash.getViewModel().getProgressText().observeForever(texts::add);
        controller.start().postCreate(null).resume().visible();
        Intent home = awaitHome(splash);
        assertEquals(Arrays.asList("0/5", "1/5", "2/5", "3/5", "4/5", "5/5"), texts);
        assertEquals("5/5", splash.getBinding().statusText.getText().toString());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        assertTrue(splash.isFinishing());
        // No update available (the default): no update dialog, checkVersion completed on its own.
        assertNull(dialog(splash, "DIALOG_TAG_UPDATE"));
        assertTrue(ShadowLog.getLogsForTag("RoadCameraMap").stream().anyMatch(l -> l.msg.startsWith("FirebaseMessaging token: ")));
        assertTrue(splash.getBinding().tvProgress.getText().toString().matches(".{11}\\.{0,3}"));
    }

    @Test
    public void serverVersionAboveAppsForcesUpdateToStore() throws Exception {
        Backend.start("--app-version", "999");
        SplashActivity splash = launch().get();
        await(() -> dialog(splash, "DIALOG_TAG_ERROR_UPDATE") != null);
        Fragment dialog = dialog(splash, "DIALOG_TAG_ERROR_UPDATE");
        assertEquals("強制更新", text(dialog, R.id.tv_title));
        assertEquals(MESSAGE, text(dialog, R.id.tv_message));
        dialog.requireView().findViewById(R.id.btn_postive).performClick();
        idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + splash.getPackageName()), store.getData());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void optionalUpdateDeclinedOrUpdatedGoesHome() throws Exception {
        FakeAppUpdateManager.setUpdateAvailable(7);
        SplashActivity declined = launch().get();
        Fragment dialog = awaitDialog(declined, "DIALOG_TAG_UPDATE");
        assertEquals(MESSAGE + "(7🆙)", text(dialog, R.id.tv_message));
        assertEquals("不了", text(dialog, R.id.btn_negative));
        dialog.requireView().findViewById(R.id.btn_negative).performClick();
        awaitHome(declined);

        SplashActivity updated = launch().get();
        dialog = awaitDialog(updated, "DIALOG_TAG_UPDATE");
        assertEquals("更新", text(dialog, R.id.btn_postive));
        dialog.requireView().findViewById(R.id.btn_postive).performClick();
        idle();
        ShadowActivity.IntentForResult flow = shadowOf(updated).getNextStartedActivityForResult();
        assertEquals(597, flow.requestCode);
        assertFalse(updated.isFinishing());
        shadowOf(updated).receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
        awaitHome(updated);
    }

    @Test
    public void updatePromptKeepsOneSuffixOnEveryResume() throws Exception {
        FakeAppUpdateManager.setUpdateAvailable(7);
        ActivityController<SplashActivity> controller = launch();
        for (int resume = 0; resume < 3; resume++) {
            if (resume > 0) {
                controller.pause();
                assertNull(dialog(controller.get(), "DIALOG_TAG_UPDATE"));
                controller.resume();
            }
            assertEquals(MESSAGE + "(7🆙)", text(awaitDialog(controller.get(), "DIALOG_TAG_UPDATE"), R.id.tv_message));
        }
    }

    @Test
    public void unreachableBackendShowsErrorDialogWithoutCrash() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Backend.use("http://127.0.0.1:" + closed + "/");
        SplashActivity splash = launch().get();
        Fragment dialog = awaitDialog(splash, "DIALOG_TAG_ERROR_MESSAGE");
        String message = text(dialog, R.id.tv_message);
        assertTrue(message, message.equals(splash.getString(R.string.error_connection))
                || message.equals(splash.getString(R.string.error_message) + "\n"));
        assertNull(dialog(splash, "DIALOG_TAG_ERROR_DISCONNECT"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void taskCounterReachesFiveOnceWhenTasksCompleteFromSeveralThreads() throws Exception {
        SplashViewModel vm = Robolectric.buildActivity(SplashActivity.class).create().get().getViewModel();
        List<String> texts = new ArrayList<>();
        List<Object> navigations = new ArrayList<>();
        vm.getProgressText().observeForever(texts::add);
        vm.getNavigateEvent().observeForever(navigations::add);
        CountDownLatch go = new CountDownLatch(1);
        ExecutorService threads = Executors.newFixedThreadPool(5);
        for (int i = 0; i < 5; i++) {
            String task = "task" + i;
            threads.submit(() -> { go.await(); vm.completeTask(task); return null; });
        }
        go.countDown();
        await(() -> texts.size() == 5);
        Thread.sleep(500);
        idle();
        assertEquals(Arrays.asList("1/5", "2/5", "3/5", "4/5", "5/5"), texts);
        assertEquals(1, navigations.size());
    }

    @Test
    public void aTaskThatCompletesAgainAfterAResumeCountsOnce() throws Exception {
        SplashViewModel vm = Robolectric.buildActivity(SplashActivity.class).create().get().getViewModel();
        List<Object> navigations = new ArrayList<>();
        vm.getNavigateEvent().observeForever(navigations::add);
        for (String task : new String[] {"checkVersion", "getWeatherArray", "checkVersion", "addDefaultFavoriteGroup", "updateFavoriteVideo"}) {
            vm.completeTask(task);
        }
        idle();
        assertEquals("4/5", vm.getProgressText().getValue());
        assertTrue(navigations.isEmpty());
        vm.completeTask("updateVideo");
        idle();
        assertEquals(1, navigations.size());
    }

    private static ActivityController<SplashActivity> launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** Waits for the splash to start Home, and returns that intent. */
    private static Intent awaitHome(SplashActivity splash) throws InterruptedException {
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static Fragment awaitDialog(SplashActivity splash, String tag) throws InterruptedException {
        await(() -> dialog(splash, tag) != null && dialog(splash, tag).getView() != null);
        return dialog(splash, tag);
    }

    private static Fragment dialog(SplashActivity splash, String tag) {
        return splash.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String text(Fragment dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(50);
            idle();
        }
    }

    /** Room refuses queries on the main thread (the test's). */
    private static <T> T bg(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }
}
