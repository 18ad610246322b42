/*
 * Tests the Room database obtained from the app's Hilt component: a hand-built version 1 file must
 * migrate to version 4, and each DAO query must return the rows, filters and sort orders shown.
 * Every DAO call runs through Fav.io on a worker thread. Suspend queries and repository calls run
 * through Fav.await, which blocks on a coroutine. Results are compared as bracketed id or name
 * lists built by list, so order is part of every assertion.
 */
package com.owen.roadcameramap.favorite;

import static com.owen.roadcameramap.favorite.Fav.await;
import static com.owen.roadcameramap.favorite.Fav.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteDatabase;

import app.database.FavoriteGroupDao;
import app.database.FavoriteVideoDao;
import app.database.VideoDao;
import app.video.repository.FavoriteVideoRepository;
import com.owen.roadcameramap.model.db.FavoriteGroup;
import com.owen.roadcameramap.model.db.FavoriteVideo;
import com.owen.roadcameramap.model.db.NewsbroadcastDb;
import com.owen.roadcameramap.model.db.Video;
import java.io.File;
import java.util.Arrays;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Room database as AppComponent builds it: the migrations, the DAO queries, the order rules. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteDbTest {

    /**
     * Maps each row to a key and joins them as List.toString; for example rows a and b with
     * getVideoId give "[a, b]", and a null key prints as null.
     */
    private static <T> String list(T[] rows, Function<T, Object> key) {
        return Arrays.stream(rows).map(key).map(String::valueOf).collect(Collectors.toList()).toString();
    }

    /**
     * Video with fixed filler values; only the id, the road (fifth argument), the favourite value
     * and the time vary between test rows.
     */
    private static Video video(String id, String road, int favorite, long time) {
        return new Video(id, "u", 1, "c", road, "s", "e", "N", 24, 121, 0, 0, "", 0, favorite, time);
    }

    @Test
    public void anOldVersionOneFileIsMigratedToVersionFour() throws Exception {
        // The test only passes if this is the file the app's database opens, so Room finds the old
        // data instead of creating a new file.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("roadcameramap.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Version 1 schema of videos: it has no direction column, which the migrated Video reads
        // as null below.
        old.execSQL("CREATE TABLE `videos` (`video_id` TEXT NOT NULL, `url` TEXT NOT NULL, `status` INTEGER NOT NULL, `comment` TEXT NOT NULL, `road_id` TEXT NOT NULL, `road_start_id` TEXT NOT NULL, `road_end_id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `city` INTEGER NOT NULL, `viewpoint` INTEGER NOT NULL, `viewpoint_comment` TEXT NOT NULL, `picture` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, PRIMARY KEY(`video_id`))");
        old.execSQL("INSERT INTO `videos` VALUES ('v1', 'u', 1, 'c', 'r', 's', 'e', 24, 121, 0, 0, '', 0, 1, 5)");
        // The stored version 1 is what makes Room run its migrations rather than treat the file as
        // current.
        old.setVersion(1);
        old.close();

        // Opening the database through the component runs the migrations from 1 up to 4.
        NewsbroadcastDb db = Fav.db();
        Video[] favourites = io(() -> db.videoDao().getAll());
        assertEquals("[v1]", list(favourites, Video::getVideo_id));
        assertNull(favourites[0].getDirection());
        // The favourite group and favourite video tables exist after migration but start empty.
        assertEquals(0, io(() -> db.favoriteGroupDao().getAll()).length);
        assertEquals(0, io(() -> db.favoriteVideoDao().getAll()).length);
        assertEquals(4, (int) io(() -> db.getOpenHelper().getWritableDatabase().getVersion()));
    }

    @Test
    public void favouriteVideoQueries() throws Exception {
        FavoriteVideoDao dao = Fav.db().favoriteVideoDao();
        io(() -> {
            dao.insert(new FavoriteVideo("a", "A", "u", 0, 10, 1));
            dao.insert(new FavoriteVideo("b", "B", "u", 1, 30, 1));
            dao.insert(new FavoriteVideo("c", "C", "u", 2, 20, 2));
            // Same id c again: the insert replaces the earlier row, so findByPath("c") later
            // returns comment C2 and c is listed once.
            dao.insert(new FavoriteVideo("c", "C2", "u", 2, 20, 2));
            return null;
        });
        // Sorted by the fifth argument, highest first: b 30, c 20, a 10; the sixth argument is the
        // group id used by getByGroupId.
        assertEquals("[b, c, a]", list(io(dao::getAll), FavoriteVideo::getVideoId));
        assertEquals("[b, a]", list(io(() -> dao.getByGroupId(1)), FavoriteVideo::getVideoId));
        assertEquals(0, io(() -> dao.getByGroupId(3)).length);
        assertEquals("C2", io(() -> dao.findByPath("c")).getComment());
        assertNull(io(() -> dao.findByPath("x")));
        // updateGroup sets both the group and the sort value and returns the number of rows
        // changed: 1 for a, 0 for an unknown id.
        assertEquals(1, (int) io(() -> dao.updateGroup("a", 2, 40)));
        assertEquals(0, (int) io(() -> dao.updateGroup("x", 2, 50)));
        // a now has 40, so it leads group 2 ahead of c with 20 and leads getAll ahead of b 30 and
        // c 20.
        assertEquals("[a, c]", list(io(() -> dao.getByGroupId(2)), FavoriteVideo::getVideoId));
        assertEquals("[a, b, c]", list(io(dao::getAll), FavoriteVideo::getVideoId));
    }

    @Test
    public void favouriteGroupQueries() throws Exception {
        FavoriteGroupDao dao = Fav.db().favoriteGroupDao();
        // Id 0 lets the database assign ids, so A, B and C get 1, 2 and 3 in insert order; the
        // third argument is the order.
        io(() -> {
            dao.insert(new FavoriteGroup(0, "A", 1));
            dao.insert(new FavoriteGroup(0, "B", 3));
            dao.insert(new FavoriteGroup(0, "C", 2));
            return null;
        });
        // getAll sorts by order, highest first: B 3, C 2, A 1.
        assertEquals("[B, C, A]", list(io(dao::getAll), FavoriteGroup::getName));
        assertEquals("[2, 3, 1]", list(io(dao::getAll), FavoriteGroup::getId));
        assertEquals(3, io(() -> dao.findByName("C")).getId());
        assertNull(io(() -> dao.findByName("Z")));
        // getItem returns A here, and null once the row with id 1 is deleted below.
        assertEquals("A", io(dao::getItem).getName());
        io(() -> {
            dao.updateName(3, "D");
            // update replaces the whole row by id, raising A's order to 9 so that it now leads.
            dao.update(new FavoriteGroup(1, "A", 9));
            return null;
        });
        assertEquals("[A, B, D]", list(io(dao::getAll), FavoriteGroup::getName));
        io(() -> {
            // resetOrder sets every order to 0; delete matches only the primary key, so the name
            // and order passed do not matter; inserting id 2 again replaces B.
            dao.resetOrder();
            dao.delete(new FavoriteGroup(1, "", 0));
            dao.insert(new FavoriteGroup(2, "E", 5));
            return null;
        });
        assertNull(io(dao::getItem));
        assertEquals("[E, D]", list(io(dao::getAll), FavoriteGroup::getName));
        // E keeps its inserted 5, and D keeps the reset 0.
        assertEquals("[5, 0]", list(io(dao::getAll), FavoriteGroup::getOrder));
    }

    @Test
    public void videoQueries() throws Exception {
        VideoDao dao = Fav.db().videoDao();
        io(() -> {
            // The third argument to video is the favourite value and the fourth the time; v1 has
            // favourite 0.
            dao.insert(video("v1", "r1", 0, 1));
            dao.insert(video("v2", "r1", 2, 5));
            dao.insert(video("v3", "r2", 1, 9));
            dao.insert(video("v4", "r2", 2, 7));
            return null;
        });
        // getAll leaves out v1, whose favourite value is 0, and lists the rest newest first: v3 9,
        // v4 7, v2 5.
        assertEquals("[v3, v4, v2]", list(io(dao::getAll), Video::getVideo_id));
        // getByType keeps rows whose favourite value equals the argument, still newest first.
        assertEquals("[v4, v2]", list(io(() -> dao.getByType(2)), Video::getVideo_id));
        // getByPath filters on the road and includes v1, so the favourite value does not limit it.
        assertEquals("[v1, v2]", list(io(() -> dao.getByPath("r1")), Video::getVideo_id));
        assertEquals("[r1, r2]", Arrays.toString(io(dao::getAllPaths)));
        assertEquals(4, (int) io(dao::getCount));
        // editFavorite changes one row, and v4 then drops out of getAll.
        assertEquals(1, (int) io(() -> dao.editFavorite("v4", 20)));
        assertEquals("[v3, v2]", list(io(dao::getAll), Video::getVideo_id));
        // updateItem and findByPath are suspend functions, so they go through await with the
        // continuation as last argument; updateItem reports one row changed.
        assertEquals(1, (int) Fav.<Integer>await(c -> dao.updateItem("v1", "u2", 1, "c2", 0, 0, 0, 0, "", 1, 3, c)));
        // findByPath looks a video up by its id and returns null for an unknown one.
        Video v1 = Fav.<Video>await(c -> dao.findByPath("v1", c));
        assertEquals("u2 c2 1", v1.getUrl() + " " + v1.getComment() + " " + v1.getPicture());
        assertNull(Fav.<Video>await(c -> dao.findByPath("x", c)));
        io(() -> {
            // deleteAll empties the table, so the count falls from 4 to 0.
            dao.deleteAll();
            return null;
        });
        assertEquals(0, (int) io(dao::getCount));
    }

    @Test
    public void groupsAndFavouritesKeepTheirOrder() throws Exception {
        NewsbroadcastDb db = Fav.db();
        FavoriteVideoRepository repo = Fav.repo();
        FavoriteVideo a = new FavoriteVideo("a", "A", "u", 0, 1, 1);
        FavoriteVideo b = new FavoriteVideo("b", "B", "u", 0, 2, 1);
        FavoriteVideo c = new FavoriteVideo("c", "C", "u", 0, 3, 1);
        // Group 1 is the default 未定義 with order 0; the three favourites differ only in their sort
        // values 1, 2 and 3.
        io(() -> {
            db.favoriteGroupDao().insert(new FavoriteGroup(1, "未定義", 0));
            for (FavoriteVideo v : new FavoriteVideo[] {a, b, c}) db.favoriteVideoDao().insert(v);
            return null;
        });
        await(repo::initFavoriteGroup);
        // A new group goes first; a blank name adds none, a name in use is refused.
        await(k -> repo.addGroup("上班", k));
        await(k -> repo.addGroup("  ", k));
        // A second add with a name in use fails with IllegalStateException carrying the message
        // checked next, and the group list stays as it was.
        IllegalStateException twice = assertThrows(IllegalStateException.class, () -> await(k -> repo.addGroup("上班", k)));
        assertEquals("已經有『上班』群組了", twice.getMessage());
        // getGroups is a plain call returning an array, here with the new group first.
        assertEquals("[上班, 未定義]", list(repo.getGroups(), FavoriteGroup::getName));
        FavoriteGroup[] groups = repo.getGroups();
        // Saving the groups reversed gives 未定義 the higher order, so it comes first when read
        // straight from the DAO.
        await(k -> repo.refreshFavoriteGroupOrder(Arrays.asList(groups[1], groups[0]), k));
        assertEquals("[未定義, 上班]", list(io(() -> db.favoriteGroupDao().getAll()), FavoriteGroup::getName));
        // The newest favourite comes first; a saved list keeps the order it was given.
        assertEquals("[c, b, a]", list(Fav.<FavoriteVideo[]>await(k -> repo.getVideos(1, k)), FavoriteVideo::getVideoId));
        // The saved order is exactly the order of the list passed in, whatever the earlier sort
        // values were.
        await(k -> repo.refreshFavoriteVideoOrder(Arrays.asList(a, c, b), k));
        assertEquals("[a, c, b]", list(Fav.<FavoriteVideo[]>await(k -> repo.getVideos(1, k)), FavoriteVideo::getVideoId));
    }
}
