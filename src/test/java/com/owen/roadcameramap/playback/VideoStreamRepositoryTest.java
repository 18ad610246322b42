package com.owen.roadcameramap.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import app.video.repository.StopAllJobsCoroutineKt;
import app.video.repository.VideoStreamRepository;
import backend.BackendServer;
import com.owen.roadcameramap.Backend;
import com.owen.roadcameramap.model.db.Video;
import java.net.ServerSocket;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The favourites' preview loader, called as their list calls it (PreviewBitmapProvider). */
@RunWith(RobolectricTestRunner.class)
public class VideoStreamRepositoryTest {
    @Test
    public void loadsCachesAndClears() throws Exception {
        String base = Backend.start();
        Video[] cameras = Playback.load();
        String url = base + "picture/" + Playback.pick(cameras, 1).getVideo_id() + ".jpg";
        String stream = base + "stream/" + Playback.pick(cameras, 0).getVideo_id();
        VideoStreamRepository previews = Playback.graph().getVideoStreamRepositoryProvider().get();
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

        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String unreachable = "http://127.0.0.1:" + port + url.substring(base.length() - 1);
        Bitmap failed = Playback.graph().getErrorBitmapProvider().get();
        assertTrue(Playback.await(() -> previews.loadBitmap(unreachable, true) == failed));
        // Once the camera answers, a later call loads its picture.
        BackendServer.main(new String[]{String.valueOf(port)});
        assertTrue(Playback.await(() -> previews.loadBitmap(unreachable, true).getHeight() == 240));

        Thread.sleep(2000); // the reload the last call started ends
        previews.clearCache();
        Thread.sleep(2000);
        assertNull(previews.loadBitmap(url, false));

        // A stop cancelled in its pause leaves loading on.
        Job stop = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> StopAllJobsCoroutineKt.stopAllJob(previews, scope, c));
        assertTrue(Playback.await(VideoStreamRepository.Companion::getLoadingDisabled));
        stop.cancel(null);
        assertTrue(Playback.await(() -> previews.loadBitmap(stream, true) != null));
    }
}
