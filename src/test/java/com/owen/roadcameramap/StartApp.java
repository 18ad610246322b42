/*
 * Runs the app under Robolectric for a set time. It builds the launcher activity, then on each
 * pass idles the main looper, switches to any activity the current one started and prints the
 * screen's visible texts when they change. At the end it draws the last screen to a PNG. The
 * system properties start.seconds and start.png set the time and the output path.
 */
package com.owen.roadcameramap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric hosts the app as a device would. It launches the launcher activity, idles
 * the main looper while the app's own threads work, follows each activity the app starts, prints
 * the screen shown with its visible texts (and those of a dialog on top), and writes a PNG of the
 * last screen. Run by build/start.sh; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        long seconds = Long.getLong("start.seconds", 60);
        String png = System.getProperty("start.png", "target/screen.png");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.owen.roadcameramap", "com.owen.roadcameramap.ui.splash.SplashActivity");
        // setup() takes the activity through create, start, resume and visible, so it lays out and
        // posts its work.
        ActivityController<?> controller = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
        String shown = "";
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            // Runs the tasks now due on the main looper, including those the app's threads posted
            // back.
            shadowOf(Looper.getMainLooper()).idle();
            Activity activity = controller.get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An implicit intent, with no component, is not followed. An explicit one replaces the
            // controller, and the loop goes round again before describing anything.
            if (next != null && next.getComponent() != null) {
                controller = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                continue;
            }
            String screen = describe(activity);
            // Prints only on change, so a still screen gives one line rather than one every pass.
            if (!screen.equals(shown)) {
                System.out.println(screen);
                shown = screen;
            }
            // Real time passes between passes, so background threads can make progress.
            Thread.sleep(100);
        }
        View root = controller.get().getWindow().getDecorView();
        // A view not yet laid out has zero size, and createBitmap rejects a zero size, hence at
        // least 1 by 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png);
    }

    private static String describe(Activity activity) {
        StringBuilder text = new StringBuilder("== " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : "") + ": " + texts(activity.getWindow().getDecorView()));
        // Only the latest dialog is added, on its own line, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("\n   dialog: ").append(texts(dialog.getWindow().getDecorView()));
        }
        return text.toString();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view hides its whole subtree, so none of its texts are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty TextViews add nothing, and texts come in depth-first view order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
