/*
 * Checks the MyDialog builder against a live Robolectric activity. Each test fills a
 * MyDialog.Builder and shows it through the activity's FragmentManager under a tag. It then runs
 * the main looper so the fragment transaction commits and the view exists before anything is read.
 * Callbacks append to a shared list so their order and timing can be asserted, and the dialog's
 * view is inspected for which parts are visible and what they hold.
 */
package com.owen.roadcameramap.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.owen.roadcameramap.Backend;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.ui.about.AboutMainActivity;
import com.owen.roadcameramap.ui.custom.MyDialog;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** MyDialog as its callers build and show it, on a real screen. */
@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {
    /**
     * Built fresh before every test; its activity hosts every dialog and supplies the
     * FragmentManager.
     */
    private ActivityController<AboutMainActivity> controller;
    private FragmentManager fm;
    /**
     * Callback log in call order; JUnit makes a new instance per test, so each test starts with an
     * empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed to it at once.
        controller = Robolectric.buildActivity(AboutMainActivity.class).setup();
        fm = controller.get().getSupportFragmentManager();
    }

    @Test
    public void showsTitleHeaderMessageItemsAndButtonsThatDismissThenCallBack() {
        // One-element holder: the positive lambda is created before show returns the dialog, and a
        // lambda can only capture an effectively final variable.
        MyDialog[] shown = new MyDialog[1];
        MyDialog.Builder builder = new MyDialog.Builder(controller.get());
        builder.setHeaderImage(R.drawable.ic_disconnect).setTitle("標題").setMessage("訊息");
        builder.setItems(new String[] {"道路篩選", "城市篩選"}, i -> { calls.add("item " + i); return Unit.INSTANCE; });
        // Logs whether the dialog is still showing when the callback runs; the later "positive
        // false" proves the dismiss comes before the callback.
        builder.setPositiveButton("好", () -> { calls.add("positive " + shown[0].getDialog().isShowing()); return Unit.INSTANCE; });
        builder.setNegativeButton("不要", () -> { calls.add("negative"); return Unit.INSTANCE; });
        builder.onShowListener = () -> { calls.add("shown"); return Unit.INSTANCE; };
        // Makes the dialog cancelable, which is checked below; the second test shows isCancelable
        // stays false without it.
        builder.config.setCacncel(true);
        MyDialog dialog = shown[0] = builder.show(fm, "T");
        // show only schedules a fragment transaction; idling the main looper commits it, creates
        // the view and fires onShowListener.
        idle();

        View view = dialog.requireView();
        // Only the show listener has fired: showing alone calls back neither an item nor a button.
        assertEquals(List.of("shown"), calls);
        assertTrue(dialog.isCancelable());
        ImageView header = view.findViewById(R.id.img_header);
        // Confirms the header drawable was inflated from exactly the resource passed to
        // setHeaderImage.
        assertEquals(R.drawable.ic_disconnect, shadowOf(header.getDrawable()).getCreatedFromResId());
        assertEquals("標題", text(view, R.id.tv_title));
        assertEquals("訊息", text(view, R.id.tv_message));
        assertEquals("好", text(view, R.id.btn_postive));
        assertEquals("不要", text(view, R.id.btn_negative));
        RecyclerView items = view.findViewById(R.id.recycler_view);
        // The test screen has not laid the list out; an explicit measure and a 500x1000 layout
        // make it create item views, so child 1 exists.
        items.measure(0, 0);
        items.layout(0, 0, 500, 1000);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("城市篩選", ((TextView) items.getChildAt(1).findViewById(R.id.text)).getText().toString());

        // Tapping the second item passes index 1 and also removes the dialog fragment, so its tag
        // no longer resolves.
        items.getChildAt(1).performClick();
        idle();
        assertEquals(List.of("shown", "item 1"), calls);
        assertNull(fm.findFragmentByTag("T"));

        // Shown again after dismissal: each button dismisses the dialog first, then calls back.
        builder.show(fm, "T");
        idle();
        // The first instance is read again, so the test depends on a repeated show attaching that
        // same MyDialog.
        dialog.requireView().findViewById(R.id.btn_postive).performClick();
        // Checked before idling: the dialog had already stopped showing when the callback logged
        // isShowing.
        assertEquals("positive false", calls.get(calls.size() - 1));
        idle();
        builder.show(fm, "T");
        idle();
        dialog.requireView().findViewById(R.id.btn_negative).performClick();
        idle();
        assertEquals("negative", calls.get(calls.size() - 1));
        assertNull(fm.findFragmentByTag("T"));

        // Closed by a back press (cancelable), then shown again.
        builder.show(fm, "T");
        idle();
        // cancel() is what a back press does on a cancelable dialog; the fragment is removed just
        // as after a button.
        dialog.requireDialog().cancel();
        idle();
        assertNull(fm.findFragmentByTag("T"));
        builder.show(fm, "T");
        idle();
        // A cancelled dialog can be shown again under the same tag.
        assertTrue(dialog.requireDialog().isShowing());
    }

    @Test
    public void showsStyledTextAndCustomViewWithoutEmptyParts() {
        SpannableString styled = new SpannableString("請開啟位置權限");
        // Colours characters 3 to 6 (the end index is exclusive), so exactly one span should reach
        // the message view.
        styled.setSpan(new ForegroundColorSpan(0xFFFF0000), 3, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        EditText custom = new EditText(controller.get());
        MyDialog.Builder builder = new MyDialog.Builder(controller.get());
        // The text goes in through setText with a buffer type rather than setMessage; the
        // assertion below checks the span arrives in tv_message.
        builder.setText(styled, TextView.BufferType.SPANNABLE);
        builder.customView = custom;
        MyDialog dialog = builder.show(fm, "S");
        idle();

        View view = dialog.requireView();
        CharSequence shown = ((TextView) view.findViewById(R.id.tv_message)).getText();
        assertEquals(1, ((Spanned) shown).getSpans(0, shown.length(), ForegroundColorSpan.class).length);
        // The custom view must be attached directly to layout_custom_container and be its only
        // child.
        assertEquals(custom.getParent(), view.findViewById(R.id.layout_custom_container));
        assertEquals(1, ((FrameLayout) view.findViewById(R.id.layout_custom_container)).getChildCount());
        // Every part left unset is GONE rather than empty, so it takes no space in the layout.
        assertEquals(View.GONE, view.findViewById(R.id.img_header).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tv_title).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.layout_items_container).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.layout_buttons).getVisibility());
        assertFalse(dialog.isCancelable());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device and in the start
    public void aOneLineDialogIsAsTallAsItsContent() {
        MyDialog.Builder builder = new MyDialog.Builder(controller.get());
        builder.setMessage("發生錯誤，請稍後再試。");
        // A null callback is accepted for the button.
        builder.setPositiveButton("確定", null);
        MyDialog dialog = builder.show(fm, "E");
        idle();
        int window = controller.get().getWindow().getDecorView().getHeight();
        // Half the window is the bound: a one-line message and one button must wrap their content
        // rather than stretch to the screen's height.
        assertTrue(dialog.requireView().getHeight() < window / 2);
    }

    @Test
    public void isNotShownTwiceNorAfterTheStateIsSaved() {
        MyDialog.Builder builder = new MyDialog.Builder(controller.get());
        builder.setMessage("一次");
        MyDialog first = builder.show(fm, "ONCE");
        // A second show under a tag already in use returns the existing dialog instead of adding
        // another; the count below confirms one MyDialog fragment.
        assertEquals(first, builder.show(fm, "ONCE"));
        idle();
        assertEquals(1, fm.getFragments().stream().filter(f -> f instanceof MyDialog).count());

        // pause, saveInstanceState and stop leave the FragmentManager with saved state, where a
        // normal commit throws IllegalStateException.
        controller.pause().saveInstanceState(new Bundle()).stop();
        MyDialog.Builder late = new MyDialog.Builder(controller.get());
        late.setMessage("太晚");
        // Once state is saved, show returns null, and no fragment is added under the tag even
        // after idling.
        assertNull(late.show(fm, "LATE"));
        idle();
        assertNull(fm.findFragmentByTag("LATE"));
    }

    /**
     * Also asserts the view is VISIBLE, so each call checks that the part is shown, not just
     * filled.
     */
    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        return view.getText().toString();
    }

    /**
     * In Robolectric's paused looper mode, tasks queued on the main looper wait until this runs
     * them all.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
