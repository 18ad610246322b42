/*
 * Each test points the app at a backend, takes the graph, builds a new VideoRepository through
 * repository(), runs its suspend methods with Net.await and reads the database through Net.off.
 * Together the tests cover the 4000-row threshold for reloading, the per-camera encryption of
 * stored URLs, keeping rows when an update fails, and counting cameras changed since the saved
 * update time.
 */
package com.owen.roadcameramap.network;

import util.UrlCipher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di.AppComponent;
import app.util.Hasher;
import app.video.repository.VideoRepository;
import com.owen.roadcameramap.Backend;
import com.owen.roadcameramap.model.db.NewsbroadcastDb;
import com.owen.roadcameramap.model.db.Video;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import preference.BasePreferences;

/** VideoRepository as AppComponent builds it: the 4000-row refresh, the stored URLs, the update time. */
@RunWith(RobolectricTestRunner.class)
public class VideoRepositoryTest {
    @Test
    public void refreshesBelow4000RowsAndStoresUrlsEncrypted() throws Exception {
        String base = Backend.start();
        AppComponent graph = Net.graph();
        NewsbroadcastDb db = graph.getDatabaseProvider().get();
        // getAllVideo hands back cameras grouped under road ids, which later serve both as the
        // database path and as the map key.
        HashMap<String, Video[]> shown = Net.await(c -> repository(graph).getAllVideo(c));
        int full = count(db);
        assertTrue(full >= 4000);

        // The table keeps a camera's URL encrypted under its id's key; the repository hands it out to open.
        String road = shown.keySet().iterator().next();
        Video stored = Net.off(() -> db.videoDao().getByPath(road))[0];
        Video open = null;
        // Finds the handed-out camera with the stored row's id; if the id were repeated, the last
        // match would win.
        for (Video video : shown.get(stored.getRoad_id())) open = video.getVideo_id().equals(stored.getVideo_id()) ? video : open;
        // The key is the first 32 characters of the hash of the camera's id, so each camera has
        // its own key.
        String key = Hasher.hash(stored.getVideo_id()).substring(0, 32);
        assertTrue(open.getUrl().startsWith(base) && open.getUrl().contains(stored.getVideo_id()));
        // Encrypting the plain URL must reproduce the stored text exactly, and decrypting it must
        // give the URL back.
        assertEquals(stored.getUrl(), UrlCipher.encrypt(key, open.getUrl()));
        assertEquals(open.getUrl(), UrlCipher.decrypt(key, stored.getUrl()));

        // 4000 rows or more are used as they are; fewer make the repository load every city again.
        delete(db, "DELETE FROM videos WHERE city = ?", 16);
        int kept = count(db);
        assertTrue(kept >= 4000 && kept < full);
        // With kept still at 4000 or more, the repository leaves the table as it is.
        Net.await(c -> repository(graph).getAllVideo(c));
        assertEquals(kept, count(db));
        // Only rows with a negative city survive this delete, and the reload that follows must
        // bring the count back to full.
        delete(db, "DELETE FROM videos WHERE city >= ?", 0);
        Net.await(c -> repository(graph).getAllVideo(c));
        assertEquals(full, count(db));
    }

    @Test
    public void fewerThan4000CamerasOnTheServerAreLoadedOnce() throws Exception {
        // A backend with 3000 cameras: the grouped result and the table must both hold exactly
        // 3000, loaded in one pass.
        Backend.start("--cameras", "3000");
        AppComponent graph = Net.graph();
        assertEquals(3000, Net.<HashMap<String, Video[]>>await(c -> repository(graph).getAllVideo(c)).values().stream().mapToInt(v -> v.length).sum());
        assertEquals(3000, count(graph.getDatabaseProvider().get()));
    }

    @Test
    public void aFailedUpdateKeepsTheStoredCameras() throws Exception {
        // Binds a free port and closes it straight away, so the backend address refuses
        // connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            Backend.use("http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        AppComponent graph = Net.graph();
        NewsbroadcastDb db = graph.getDatabaseProvider().get();
        Net.off(() -> {
            // One stored camera, so the test can see whether the failed update removes anything.
            db.videoDao().insert(new Video("CCTV-01-001", "url", 0, "c", "0010", "s", "e", "N", 25, 121, 1, 0, "", 0, 0, 0L));
            return null;
        });
        // updateAllVideo must report false and leave the one row in place.
        assertFalse(Net.<Boolean>await(repository(graph)::updateAllVideo));
        assertEquals(1, count(db));
    }

    @Test
    public void countsCamerasChangedSinceTheSavedUpdateTime() throws Exception {
        Backend.start();
        VideoRepository repository = repository(Net.graph());
        // With no saved update time, every camera on the backend is counted.
        int all = Net.<Integer>await(repository::getCountVideoUpdating);
        assertTrue(all >= 4000);
        BasePreferences preferences = new BasePreferences(RuntimeEnvironment.getApplication());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
        // 15 × 86400000 ms = 1296000000 ms, fifteen days before now, formatted to the second.
        preferences.saveUpdateTime(format.format(new Date(System.currentTimeMillis() - 15 * 86400000L)));
        int some = Net.<Integer>await(repository::getCountVideoUpdating);
        assertTrue(some > 0 && some < all);
        // A time of now leaves no camera changed since it, so the count is zero.
        preferences.saveUpdateTime(format.format(new Date()));
        assertEquals(0, (int) Net.<Integer>await(repository::getCountVideoUpdating));
    }

    /** A new repository, built as the graph builds it. */
    private static VideoRepository repository(AppComponent graph) {
        return new AppComponent.SwitchingProvider<VideoRepository>(graph, 8).get();
    }

    private static int count(NewsbroadcastDb db) throws Exception {
        return Net.off(() -> db.videoDao().getCount());
    }

    private static void delete(NewsbroadcastDb db, String sql, int city) throws Exception {
        Net.off(() -> {
            // Runs SQL on the writable database with city bound as its one argument, off the main
            // thread.
            db.getOpenHelper().getWritableDatabase().execSQL(sql, new Object[]{city});
            return null;
        });
    }
}
