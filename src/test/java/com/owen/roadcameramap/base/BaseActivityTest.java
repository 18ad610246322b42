/*
 * Tests what every screen shares, through the About screen. Each view-model stream (error,
 * disconnect, loading, toast, night mode) is set from the test, and the resulting dialog, toast or
 * mode is checked. Permission results are fed in the way the system delivers them, and a coroutine
 * error handler is made to fail to see how failures are routed and logged. Each test starts the
 * shared backend and launches a fresh activity, and the main looper is idled by hand after each
 * change.
 */
package com.owen.roadcameramap.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import app.base2.AppViewModel;
import app.base2.ErrorHandler;
import app.base2.ExitAppAction;
import app.playback.ui.LoadingDialog;
import com.owen.roadcameramap.Backend;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.core.exception.OwenException;
import com.owen.roadcameramap.ui.about.AboutMainActivity;
import com.owen.roadcameramap.ui.custom.MyDialog;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import permission.PermissionRequester;
import preference.BasePreferences;

/** What every screen shares (app.base2), driven through the About screen's view model streams. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * The two location permissions, requested together in each permission round.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Records, in order, the permission callbacks that fired and the failure messages the custom
     * error callback received.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void errorMessageShowsADialogWhoseConfirmKeepsTheScreen() throws Exception {
        AboutMainActivity about = launch();
        about.getViewModel().errorMessage.setValue("壞了");
        idle();
        // A second error while the first dialog shows: the checks below expect one fragment
        // holding the latest text.
        about.getViewModel().errorMessage.setValue("又壞了");
        idle();
        MyDialog dialog = dialog(about, "DIALOG_TAG_ERROR_MESSAGE");
        assertEquals(1, about.getSupportFragmentManager().getFragments().size());
        assertEquals("又壞了", text(dialog, R.id.tv_message));
        assertEquals("確定", text(dialog, R.id.btn_postive));
        // Confirming dismisses the dialog and, unlike the disconnect dialog, leaves the screen
        // running.
        dialog.requireView().findViewById(R.id.btn_postive).performClick();
        idle();
        assertNull(about.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_ERROR_MESSAGE"));
        assertFalse(about.isFinishing());
    }

    @Test
    public void disconnectMessageShowsADialogWhoseButtonClosesTheApp() throws Exception {
        AboutMainActivity about = launch();
        about.getViewModel().disconnectMessage.setValue("斷線");
        idle();
        MyDialog dialog = dialog(about, "DIALOG_TAG_ERROR_DISCONNECT");
        assertEquals("斷線", text(dialog, R.id.tv_message));
        assertEquals("關閉程式", text(dialog, R.id.btn_postive));
        ImageView header = dialog.requireView().findViewById(R.id.img_header);
        // getCreatedFromResId tells which resource the drawable was inflated from.
        assertEquals(R.drawable.ic_disconnect, shadowOf(header.getDrawable()).getCreatedFromResId());
        // Its button runs ExitAppAction (finishAffinity, then System.exit): checked, not clicked.
        java.lang.reflect.Field listener = MyDialog.class.getDeclaredField("positiveButtonClickListener");
        listener.setAccessible(true);
        ExitAppAction exit = (ExitAppAction) listener.get(dialog);
        // The exit action must hold the very screen it would finish.
        assertSame(about, exit.activity);
    }

    @Test
    public void loadingShowsOneLoadingDialogUntilFalseAndToastShowsTheText() throws Exception {
        AboutMainActivity about = launch();
        FragmentManager fm = about.getSupportFragmentManager();
        about.getViewModel().loading.setValue(true);
        idle();
        // Setting true twice still leaves a single loading dialog, as the fragment count of 1
        // shows.
        about.getViewModel().loading.setValue(true);
        idle();
        assertTrue(fm.findFragmentByTag("DIALOG_TAG_LOADING") instanceof LoadingDialog);
        assertEquals(1, fm.getFragments().size());
        about.getViewModel().loading.setValue(false);
        idle();
        assertNull(fm.findFragmentByTag("DIALOG_TAG_LOADING"));

        about.getViewModel().toastMessage.setValue("已更新");
        idle();
        assertEquals("已更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nightModeComesFromThePreferenceModel() throws Exception {
        // The stored value becomes the posted mode (0 -> NO, 1 -> YES, 2 -> FOLLOW_SYSTEM), checked
        // before the screen starts: a night screen would recreate every screen still alive.
        BasePreferences preferences = new BasePreferences(app);
        // Each row pairs a stored preference with the mode the view model is expected to post.
        int[][] storedToMode = {{0, AppCompatDelegate.MODE_NIGHT_NO}, {1, AppCompatDelegate.MODE_NIGHT_YES}, {2, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM}};
        for (int[] pair : storedToMode) {
            preferences.setNightMode(pair[0]);
            // Only create() runs, so each pass gets a fresh view model that reads the value just
            // stored.
            AppViewModel vm = Robolectric.buildActivity(AboutMainActivity.class).create().get().getViewModel();
            assertEquals(pair[1], (int) vm.nightMode.getValue());
            assertEquals(pair[0], preferences.getNightMode());
        }
        // Once started, the screen applies it as AppCompat's default night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        preferences.setNightMode(0);
        launch();
        // Starting the screen replaced FOLLOW_SYSTEM with the stored NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void permissionResultsGoToTheRequestersCallbacks() throws Exception {
        AboutMainActivity about = launch();
        // Denied with "don't ask again" (no rationale) -> onNotShowRationale; denied with a rationale -> onDenied.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], false);
        request(about);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[1], true);
        request(about);
        // request() always sends -1 results, yet this round ends in granted, so the outcome
        // follows the permissions the app holds.
        shadowOf(app).grantPermissions(LOCATION);
        request(about);
        assertEquals(List.of("rationale", "finished", "denied", "finished", "granted", "finished"), calls);

        // A result without a fresh request finds no callbacks.
        about.onRequestPermissionsResult(1, LOCATION, new int[] {0, 0});
        assertEquals(6, calls.size());
    }

    @Test
    public void errorHandlerRecordsThenPostsNetworkFailuresAsDisconnectAndOthersAsErrors() throws Exception {
        AboutMainActivity about = launch();
        AppViewModel vm = about.getViewModel();
        // Cleared so that the log count below covers only these three failures.
        ShadowLog.clear();
        // With no callback, a network failure (UnknownHostException) goes to disconnectMessage.
        fail(vm, null, new UnknownHostException("no host"));
        await(() -> about.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_ERROR_DISCONNECT") != null);
        // The posted text ends in a newline, and errorMessage stays untouched.
        assertEquals("網路連線失敗，請確認網路設定是否開啟。\n", vm.disconnectMessage.getValue());
        assertNull(vm.errorMessage.getValue());

        // Any other exception goes to errorMessage with the generic text.
        fail(vm, null, new IllegalStateException("bad"));
        await(() -> about.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_ERROR_MESSAGE") != null);
        assertEquals("發生錯誤，請稍後再試。\n", vm.errorMessage.getValue());

        // A callback takes over: it gets the failure and neither stream changes.
        fail(vm, (context, error) -> { calls.add(((Throwable) error).getMessage()); return Unit.INSTANCE; }, new UnknownHostException("mine"));
        await(() -> calls.contains("mine"));
        assertEquals("網路連線失敗，請確認網路設定是否開啟。\n", vm.disconnectMessage.getValue());

        List<ShadowLog.LogItem> records = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        // All three failures are recorded under this tag, including the one a callback handled, so
        // recording comes before routing.
        assertEquals(3, records.size());
        // The recorded throwable is the app's own exception type, which keeps the original
        // message.
        assertTrue(records.get(0).throwable instanceof OwenException);
        assertEquals("no host", records.get(0).throwable.getMessage());
    }

    private void request(AboutMainActivity about) {
        // Fresh callbacks every round, since a delivered result uses them up, as the last check of
        // the permission test shows.
        about.permissionRequester.callbacks = new PermissionRequester.Callbacks(
                () -> add("granted"), () -> add("denied"), () -> add("rationale"), () -> add("finished"));
        // The request code used below is read back from the shadow's last request rather than
        // assumed to be 7.
        about.requestPermissions(LOCATION, 7);
        // The system's answer, as it reaches the activity (the results are read back by the requester).
        shadowOf(about).internalCallDispatchActivityResult("@android:requestPermissions:", shadowOf(about).getLastRequestedPermission().requestCode,
                Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", LOCATION)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {-1, -1}));
    }

    private Unit add(String call) {
        // Returns Unit so that the lambdas fit the Kotlin callbacks' function type.
        calls.add(call);
        return Unit.INSTANCE;
    }

    private static void fail(AppViewModel vm, Function2 callback, Throwable failure) {
        // ErrorHandler is passed as the coroutine context, so the exception the block throws is
        // handed to it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), new ErrorHandler(vm, callback), CoroutineStart.DEFAULT,
                (scope, continuation) -> { throw BaseActivityTest.<RuntimeException>sneaky(failure); });
    }

    /**
     * The unchecked cast lets a checked exception such as UnknownHostException leave a lambda that
     * declares none. E is erased, so no cast happens at run time.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable failure) throws E {
        throw (E) failure;
    }

    private static AboutMainActivity launch() {
        // setup() takes the screen to resumed, so its stream observers are active.
        return Robolectric.buildActivity(AboutMainActivity.class).setup().get();
    }

    private static MyDialog dialog(AboutMainActivity about, String tag) {
        Fragment fragment = about.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is used as the failure message, naming the dialog that was missing.
        assertTrue(tag, fragment instanceof MyDialog);
        return (MyDialog) fragment;
    }

    private static String text(MyDialog dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs the due main-looper tasks, where the LiveData observers and fragment transactions
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 20 seconds, because the failure runs in a coroutine whose effects reach
        // the screen only after some passes of the main looper.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(50);
        }
        // Checked again after the loop, so a timeout fails here instead of passing silently.
        assertTrue(condition.getAsBoolean());
    }
}
