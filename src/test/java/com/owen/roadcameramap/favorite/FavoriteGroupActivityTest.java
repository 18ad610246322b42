/*
 * Drives FavoriteGroupActivity on seeded data. It waits for the list to show the three groups,
 * renames one through the rename dialog and deletes another through the delete dialog. After each
 * step the names on screen and the names read back from the database must agree, and the deleted
 * group's cameras are checked by group id.
 */
package com.owen.roadcameramap.favorite;

import static com.owen.roadcameramap.favorite.Fav.confirm;
import static com.owen.roadcameramap.favorite.Fav.dialog;
import static com.owen.roadcameramap.favorite.Fav.holder;
import static com.owen.roadcameramap.favorite.Fav.io;
import static com.owen.roadcameramap.favorite.Fav.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.favorite.FavoriteGroupAdapter.GroupViewHolder;
import com.owen.roadcameramap.Backend;
import com.owen.roadcameramap.model.db.FavoriteGroup;
import com.owen.roadcameramap.ui.favorite.group.FavoriteGroupActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The groups screen: the groups, delete (confirmed) and rename (seven characters at most). */
@RunWith(RobolectricTestRunner.class)
public class FavoriteGroupActivityTest {

    /**
     * Names of the rows currently laid out, in screen order; rows off screen are not counted.
     */
    private static String names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((GroupViewHolder) list.getChildViewHolder(list.getChildAt(i))).binding.tvName.getText().toString());
        }
        return names.toString();
    }

    /**
     * Group names in getAll order; checked exceptions from io are rethrown unchecked, so it can be
     * called inside assertions.
     */
    private static String saved() {
        try {
            List<String> names = new ArrayList<>();
            for (FavoriteGroup g : io(() -> Fav.db().favoriteGroupDao().getAll())) names.add(g.getName());
            return names.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void groupsAreListedRenamedAndDeleted() throws Exception {
        // Seeded groups by order: 上班 2, 空的 1, 未定義 0, which is the order waited for next.
        Fav.seed(Backend.start());
        FavoriteGroupActivity activity = Robolectric.buildActivity(FavoriteGroupActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        until(() -> names(list).equals("[上班, 空的, 未定義]"));

        ((GroupViewHolder) holder(list, 1)).binding.imgRename.performClick();
        View rename = dialog(activity, "DIALOG_TAG_RENAME_FAVORITE_GROUP");
        // Nine characters are typed; only the first seven are kept, on screen and in the database.
        Fav.input(rename).setText("一二三四五六七八九");
        confirm(rename);
        until(() -> names(activity.binding.recyclerView).equals("[上班, 一二三四五六七, 未定義]"));
        assertEquals("[上班, 一二三四五六七, 未定義]", saved());

        // The deleted group's cameras leave the favourites.
        ((GroupViewHolder) holder(activity.binding.recyclerView, 0)).binding.imgDelete.performClick();
        confirm(dialog(activity, "DIALOG_TAG_DELETE_FAVORITE_GROUP"));
        until(() -> names(activity.binding.recyclerView).equals("[一二三四五六七, 未定義]"));
        assertEquals("[一二三四五六七, 未定義]", saved());
        // All three cameras of the deleted group now carry group id 0, which no seeded camera had,
        // since the seed uses groups 1 and 2.
        assertEquals(3, io(() -> Fav.db().favoriteVideoDao().getByGroupId(0)).length);
    }
}
