/*
 * Drives FavoriteMainActivity against the Backend and the seeded favourites. Each test opens the
 * screen and waits until the tabs and the adapter's list match. It then taps a card action, a
 * dialog button or a menu item, or calls a touch callback. Results are checked on screen, in the
 * adapter's current list, in toasts, in started intents and in database rows read through Fav.
 * Waits go through Fav.until, which advances the main looper until the screen catches up with the
 * app's own threads.
 */
package com.owen.roadcameramap.favorite;

import static com.owen.roadcameramap.favorite.Fav.OTHER;
import static com.owen.roadcameramap.favorite.Fav.PAGE;
import static com.owen.roadcameramap.favorite.Fav.PICTURE;
import static com.owen.roadcameramap.favorite.Fav.STREAM;
import static com.owen.roadcameramap.favorite.Fav.confirm;
import static com.owen.roadcameramap.favorite.Fav.dialog;
import static com.owen.roadcameramap.favorite.Fav.holder;
import static com.owen.roadcameramap.favorite.Fav.io;
import static com.owen.roadcameramap.favorite.Fav.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.FavoriteVideoAdapter.FavoriteViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.owen.roadcameramap.Backend;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.model.db.FavoriteVideo;
import com.owen.roadcameramap.ui.custom.MyDialog;
import com.owen.roadcameramap.ui.expand.ExpandMJPEGActivity;
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;
import com.owen.roadcameramap.ui.favorite.group.FavoriteGroupActivity;
import com.owen.roadcameramap.ui.favorite.group.FavoriteGroupViewModel;
import com.owen.roadcameramap.ui.home.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import preference.BasePreferences;

/** The favourites screen: its tabs and cards, the card actions, drag, menu and the drag hint. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class FavoriteMainActivityTest {
    /**
     * Backend base URL; the seeded camera URLs and the expected web page address are built from
     * it.
     */
    private String base;

    @Before
    public void seed() throws Exception {
        // Every test starts with the Backend up and the same three groups and four favourites.
        base = Backend.start();
        Fav.seed(base);
    }

    private static RecyclerView cards(FavoriteMainActivity activity) {
        return FavoriteMainActivity.getBinding(activity).recyclerView;
    }

    /**
     * Ids in the adapter's current list, or "[]" while no adapter is set; an empty group shows the
     * placeholder id -999.
     */
    private static String shown(FavoriteMainActivity activity) {
        List<String> ids = new ArrayList<>();
        if (activity.adapter != null) for (FavoriteVideo v : activity.adapter.getCurrentList()) ids.add(v.getVideoId());
        return ids.toString();
    }

    private static String tabs(FavoriteMainActivity activity) {
        TabLayout tabs = FavoriteMainActivity.getBinding(activity).tabLayout;
        List<CharSequence> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) texts.add(tabs.getTabAt(i).getText());
        return texts.toString();
    }

    /**
     * Video ids stored under a group id, in the DAO's order, independent of what the screen shows.
     */
    private static String saved(int group) {
        try {
            List<String> ids = new ArrayList<>();
            for (FavoriteVideo v : io(() -> Fav.db().favoriteVideoDao().getByGroupId(group))) ids.add(v.getVideoId());
            return ids.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the screen and waits until it shows the three group tabs and exactly the expected
     * cards; on timeout the message holds the tabs and cards seen.
     */
    private static FavoriteMainActivity open(String cards) throws InterruptedException {
        FavoriteMainActivity activity = Robolectric.buildActivity(FavoriteMainActivity.class).setup().get();
        until(() -> tabs(activity).equals("[上班, 空的, 未定義]") && shown(activity).equals(cards), () -> tabs(activity) + shown(activity));
        return activity;
    }

    private static FavoriteMainActivity open() throws InterruptedException {
        // The first tab, 上班, sorts its cards by their seeded values 30, 20, 10: stream, picture,
        // page.
        return open("[" + STREAM + ", " + PICTURE + ", " + PAGE + "]");
    }

    @Test
    public void aTabPerGroupAndTheGroupsCamerasAsCards() throws Exception {
        FavoriteMainActivity activity = open();
        FavoriteViewHolder stream = holder(cards(activity), 0), picture = holder(cards(activity), 1), page = holder(cards(activity), 2);
        assertEquals("串流", stream.binding.tvTitle.getText().toString());
        // The stream and picture cards both show their image in the ImageView; the wait covers
        // loading from the Backend.
        until(() -> stream.binding.imageView.getDrawable() != null && picture.binding.imageView.getDrawable() != null);
        assertEquals(View.GONE, picture.binding.webView.getVisibility());
        assertEquals(View.GONE, page.binding.imageView.getVisibility());
        // The page card loads its URL in the WebView with the scheme changed from http to https.
        assertEquals(base.replace("http://", "https://") + "page/" + PAGE + ".html", shadowOf(page.binding.webView).getLastLoadedUrl());

        FavoriteMainActivity.getBinding(activity).tabLayout.getTabAt(1).select();
        // The empty 空的 group shows a single placeholder row whose id and view type are -999.
        until(() -> shown(activity).equals("[-999]"));
        assertEquals(-999, activity.adapter.getItemViewType(0));
        RecyclerView.ViewHolder empty = holder(cards(activity), 0);
        assertEquals("目前沒有資料", ((TextView) empty.itemView.findViewById(R.id.text_view)).getText().toString());

        FavoriteMainActivity.getBinding(activity).tabLayout.getTabAt(2).select();
        // 未定義 holds the one other camera.
        until(() -> shown(activity).equals("[" + OTHER + "]"));
    }

    @Test
    public void deleteAsksThenRemovesTheCamera() throws Exception {
        FavoriteMainActivity activity = open();
        ((FavoriteViewHolder) holder(cards(activity), 0)).binding.layoutDelete.performClick();
        // Deletion happens only after the dialog's positive button.
        confirm(dialog(activity, "DIALOG_TAG_DELETE_VIDEO"));
        until(() -> shown(activity).equals("[" + PICTURE + ", " + PAGE + "]"));
        assertEquals("已從『常用攝影機』功能移除", ShadowToast.getTextOfLatestToast());
        // The removed camera leaves group 2 but stays in the table with group id 0.
        assertEquals("[" + STREAM + "]", saved(0));
    }

    @Test
    public void expandAndShowOnMapOpenTheirScreens() throws Exception {
        FavoriteMainActivity activity = open();
        ((FavoriteViewHolder) holder(cards(activity), 1)).binding.layoutExpandVideo.performClick();
        // The expand action on the picture card starts ExpandMJPEGActivity with the video id as
        // extra.
        Intent expand = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpandMJPEGActivity.class.getName(), expand.getComponent().getClassName());
        assertEquals(PICTURE, expand.getStringExtra("INTENT_DATA_VIDEO"));

        ((FavoriteViewHolder) holder(cards(activity), 0)).binding.layoutVideoMap.performClick();
        // Show-on-map asks first; HomeActivity is started only after confirming.
        confirm(dialog(activity, "DIALOG_TAG_LOCATION_VIDEO"));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(STREAM, home.getStringExtra("INTENT_DATA_VIDEO_ID"));
        // The flags must be exactly these two, so an existing HomeActivity further down is reused
        // instead of a new one stacked on top.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        // The favourites screen finishes itself after starting HomeActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeGroupMovesTheCameraOrMakesANewGroup() throws Exception {
        FavoriteMainActivity activity = open();
        ((FavoriteViewHolder) holder(cards(activity), 0)).binding.layoutFavoriteGroup.performClick();
        RecyclerView choices = dialog(activity, "DIALOG_TAG_CHANGE_GROUP").findViewById(R.id.recycler_view);
        // Three groups plus the trailing add-group row.
        assertEquals(4, choices.getAdapter().getItemCount());
        assertEquals("+ 新增群組", ((TextView) holder(choices, 3).itemView.findViewById(R.id.text)).getText().toString());
        // Row 1 is 空的, following the tab order; the camera leaves 上班 and is stored under id 3.
        holder(choices, 1).itemView.performClick();
        until(() -> shown(activity).equals("[" + PICTURE + ", " + PAGE + "]"));
        assertEquals("已加入『常用攝影機』功能的『空的』群組。", ShadowToast.getTextOfLatestToast());
        assertEquals("[" + STREAM + "]", saved(3));

        // The last choice makes a group (seven characters at most) and moves the camera into it.
        ((FavoriteViewHolder) holder(cards(activity), 0)).binding.layoutFavoriteGroup.performClick();
        // Card 0 is now the picture camera; row 3 is still the add row, since there are three
        // groups.
        holder((RecyclerView) dialog(activity, "DIALOG_TAG_CHANGE_GROUP").findViewById(R.id.recycler_view), 3).itemView.performClick();
        View add = dialog(activity, "DIALOG_TAG_ADD_FAVORITE_GROUP");
        Fav.input(add).setText("一二三四五六七八九");
        confirm(add);
        // The new group is listed first and the screen switches to it, so its one card, the
        // picture camera, is all that is shown.
        until(() -> tabs(activity).equals("[一二三四五六七, 上班, 空的, 未定義]") && shown(activity).equals("[" + PICTURE + "]"));
        assertEquals("已加入『常用攝影機』功能的『一二三四五六七』群組。", ShadowToast.getTextOfLatestToast());

        // A blank name does nothing.
        ((FavoriteViewHolder) holder(cards(activity), 0)).binding.layoutFavoriteGroup.performClick();
        // With four groups the add row is now at position 4.
        holder((RecyclerView) dialog(activity, "DIALOG_TAG_CHANGE_GROUP").findViewById(R.id.recycler_view), 4).itemView.performClick();
        add = dialog(activity, "DIALOG_TAG_ADD_FAVORITE_GROUP");
        Fav.input(add).setText("   ");
        confirm(add);
        // Waits for the add dialog to close instead of for a list change, since a blank name
        // changes nothing.
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_ADD_FAVORITE_GROUP") == null);
        assertEquals("[一二三四五六七, 上班, 空的, 未定義]", tabs(activity));
        // The new group got id 4 after the seeded 1 to 3, and the picture camera is still in it.
        assertEquals("[" + PICTURE + "]", saved(4));
    }

    @Test
    public void dragOrderIsSavedAndKeptOnReload() throws Exception {
        FavoriteMainActivity activity = open();
        // Built directly on the screen's view model, so onMove and clearView can be called without
        // real gestures.
        FavoriteMainActivity.ItemTouchCallback drag = new FavoriteMainActivity.ItemTouchCallback(activity.getFavoriteViewModel());
        RecyclerView.ViewHolder first = holder(cards(activity), 0);
        // onMove swaps the first two cards; clearView ends the drag, after which the new order is
        // saved for group 2.
        drag.onMove(cards(activity), first, holder(cards(activity), 1));
        drag.clearView(cards(activity), first);
        String order = "[" + PICTURE + ", " + STREAM + ", " + PAGE + "]";
        until(() -> saved(2).equals(order));
        // A freshly opened screen must show the saved order, not the original sort.
        activity.finish();
        open(order);
    }

    @Test
    @Config(qualifiers = "+land")
    public void aCardSwipedAcrossTheLandscapeListStaysInPlace() throws Exception {
        // Moves the first card's centre upward by two card heights in ten steps, a swipe across
        // the landscape list.
        FavoriteMainActivity activity = open();
        View card = holder(cards(activity), 0).itemView;
        float x = card.getX() + card.getWidth() / 2f, y = card.getY() + card.getHeight() / 2f;
        cards(activity).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            cards(activity).dispatchTouchEvent(MotionEvent.obtain(0, i * 16, MotionEvent.ACTION_MOVE, x, y - i * card.getHeight() / 5f, 0));
        }
        cards(activity).dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, x, y - 2 * card.getHeight(), 0));
        // The list draws its frames as the screen would, which moves the card.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            cards(activity).draw(canvas);
            until(() -> true);
        }
        // The card is back in its place with no vertical offset, and the order is unchanged.
        assertEquals(0f, card.getTranslationY(), 0f);
        assertEquals("[" + STREAM + ", " + PICTURE + ", " + PAGE + "]", shown(activity));
    }

    @Test
    public void theDragHintIsShownOnce() throws Exception {
        FavoriteMainActivity activity = open();
        // The hint appears as a MyDialog on the first opening of the screen.
        until(() -> hint(activity) != null);
        assertEquals("長按攝影機即可開始拖曳編輯順序。", ((TextView) hint(activity).findViewById(R.id.tv_message)).getText().toString());
        // Showing the hint sets the preference, so the next opening below shows no hint.
        assertTrue(new BasePreferences(RuntimeEnvironment.getApplication()).isDragHintShown());
        FavoriteMainActivity again = open();
        assertEquals(null, hint(again));
    }

    /**
     * View of the first MyDialog that has a view, or null when none is up.
     */
    private static View hint(FavoriteMainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyDialog && f.getView() != null) return f.getView();
        }
        return null;
    }

    @Test
    public void menuRefreshReloadsTheGroup() throws Exception {
        FavoriteMainActivity activity = open();
        io(() -> {
            // Written straight to the database into group 2 with the highest sort value, 40, so
            // after the refresh it comes first.
            Fav.db().favoriteVideoDao().insert(new FavoriteVideo("n", "新", base + "stream/n", 0, 40, 2));
            return null;
        });
        shadowOf(activity).clickMenuItem(R.id.menu_refresh);
        until(() -> shown(activity).equals("[n, " + STREAM + ", " + PICTURE + ", " + PAGE + "]"));
    }

    @Test
    public void theGroupListOpensAndItsOrderComesBackAsTabs() throws Exception {
        FavoriteMainActivity activity = open();
        // The group list is started for a result, which carries the reordering back.
        shadowOf(activity).clickMenuItem(R.id.menu_list);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FavoriteGroupActivity.class.getName(), intent.getComponent().getClassName());

        // The group screen is built from the very intent the favourites screen started.
        FavoriteGroupActivity groups = Robolectric.buildActivity(FavoriteGroupActivity.class, intent).setup().get();
        RecyclerView list = groups.binding.recyclerView;
        FavoriteGroupActivity.FavoriteGroupTouchCallback drag =
                new FavoriteGroupActivity.FavoriteGroupTouchCallback(new ViewModelProvider(groups).get(FavoriteGroupViewModel.class));
        RecyclerView.ViewHolder first = holder(list, 0);
        // Drags 上班 below 空的, and clearView saves; the wait below reads the database until 空的 is
        // first.
        drag.onMove(list, first, holder(list, 1));
        drag.clearView(list, first);
        until(() -> {
            try {
                return io(() -> Fav.db().favoriteGroupDao().getAll())[0].getName().equals("空的");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        groups.finish();
        // Finishing the group screen alone does not change the tabs; the result must be delivered
        // first.
        assertFalse(tabs(activity).startsWith("[空的"));
        // Delivers the group screen's result code to the favourites screen, which then reloads its
        // tabs in the new order.
        shadowOf(activity).receiveResult(intent, shadowOf(groups).getResultCode(), null);
        until(() -> tabs(activity).equals("[空的, 上班, 未定義]"));
    }
}
