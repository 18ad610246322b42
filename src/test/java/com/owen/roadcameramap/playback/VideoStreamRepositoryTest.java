package com.owen.roadcameramap.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import app.video.repository.VideoStreamRepository;
import com.owen.roadcameramap.Backend;
import com.owen.roadcameramap.model.db.Video;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The favourites' preview loader, called as their list calls it (FavoriteUrlQuery). */
@RunWith(RobolectricTestRunner.class)
public class VideoStreamRepositoryTest {
    @Test
    public void loadsCachesAndClears() throws Exception {
        String base = Backend.start();
        Video[] cameras = Playback.load();
        String url = base + "picture/" + Playback.pick(cameras, 1).getVideo_id() + ".jpg";
        String stream = base + "stream/" + Playback.pick(cameras, 0).getVideo_id();
        VideoStreamRepository previews = Playback.graph().getViewPointRepositoryProvider().get();
        VideoStreamRepository.Companion.setAuthToken(""); // shared by every instance in this JVM

        assertNull(previews.loadBitmap(url, true));
        Bitmap[] loaded = new Bitmap[1];
        // The camera's 320 x 240 picture; a reload cancels the call before it, so a decode may be cut short.
        assertTrue(Playback.await(() -> (loaded[0] = previews.loadBitmap(url, true)) != null && loaded[0].getHeight() == 240));
        assertNotSame(Playback.graph().getLoadingBitmapProvider().get(), loaded[0]);
        assertEquals("local-video-token", VideoStreamRepository.Companion.getAuthToken());
        // Cached while it loads again; a decode from an earlier call may have replaced the frame since.
        assertEquals("cached while it loads again", 240, previews.loadBitmap(url, true).getHeight());

        // A stream camera's preview is a frame of its MJPEG stream, not the connecting picture.
        Bitmap connecting = Playback.graph().getLoadingBitmapProvider().get();
        assertTrue(Playback.await(() -> (loaded[0] = previews.loadBitmap(stream, true)) != null && loaded[0] != connecting && loaded[0].getHeight() == 240));

        String unreachable;
        try (ServerSocket socket = new ServerSocket(0)) {
            unreachable = "http://127.0.0.1:" + socket.getLocalPort() + "/picture/x.jpg";
        }
        Bitmap failed = Playback.graph().getErrorBitmapProvider().get();
        assertTrue(Playback.await(() -> previews.loadBitmap(unreachable, true) == failed));

        Thread.sleep(2000); // the reload the last call started ends
        previews.clearCache();
        Thread.sleep(2000);
        assertNull(previews.loadBitmap(url, false));
    }
}
