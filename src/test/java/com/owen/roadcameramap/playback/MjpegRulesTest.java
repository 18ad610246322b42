/*
 * Has two halves. frameBoundaries builds a multipart stream in memory and reads it with
 * JpegFrameReader, checking each frame's width and frameLength. The other tests run a local
 * HttpServer and let MjpegController draw onto a RecordingView whose holder records each bitmap.
 * The requests map counts connections per path, so the tests can tell when the controller
 * reconnects and when it gives up. The connecting and failed bitmaps are compared by identity, so
 * their pixels do not matter.
 */
package com.owen.roadcameramap.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import app.location.MjpegController;
import com.sun.net.httpserver.HttpServer;
import com.yangping.mjpegview.kt.MjpegSurfaceView;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import mjpeg.JpegFrameReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** JpegFrameReader's frame rules and MjpegController's connecting, reconnect and failure rules. */
@RunWith(RobolectricTestRunner.class)
public class MjpegRulesTest {
    /**
     * A black JPEG, width × 8, encoded by ImageIO, whose width is what the decoded frame reports.
     */
    private static byte[] jpeg(int width) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, 8, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** One part of a multipart/x-mixed-replace stream. */
    private static byte[] part(String headers, byte[] jpeg) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Boundary line, headers, a blank line, the image, then a CRLF before the next part.
        out.write(("--frame\r\n" + headers + "\r\n\r\n").getBytes());
        out.write(jpeg);
        out.write("\r\n".getBytes());
        return out.toByteArray();
    }

    private static JpegFrameReader reader(byte[]... parts) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part);
        return new JpegFrameReader(new ByteArrayInputStream(out.toByteArray()));
    }

    /** A JPEG with an end marker in a comment segment: only its Content-Length gives its whole length. */
    private static byte[] markerInComment(int width) throws IOException {
        // An 8-byte head replaces the JPEG's first 2 bytes, so the result is 6 bytes longer: 8 +
        // (length − 2).
        byte[] jpeg = jpeg(width), out = new byte[jpeg.length + 6];
        System.arraycopy(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xFE, 0, 4, (byte) 0xFF, (byte) 0xD9}, 0, out, 0, 8);
        System.arraycopy(jpeg, 2, out, 8, jpeg.length - 2);
        return out;
    }

    /** Each part's JPEG by its Content-Length (any case), else up to its end marker; none in reach, no frame; cut short, a failed read. */
    @Test
    public void frameBoundaries() throws IOException {
        // The first two parts give Content-Length in different letter cases; the third has no
        // length and the fourth a non-numeric one, so those two are read up to their end marker.
        byte[][] jpegs = {markerInComment(32), markerInComment(48), jpeg(64), jpeg(16)};
        JpegFrameReader reader = reader(part("Content-Type: image/jpeg\r\nContent-Length: " + jpegs[0].length, jpegs[0]),
                part("content-length: " + jpegs[1].length, jpegs[1]), part("Content-Type: image/jpeg", jpegs[2]),
                part("Content-Length: many", jpegs[3]));
        for (int i = 0; i < 4; i++) {
            assertEquals(new int[]{32, 48, 64, 16}[i], reader.readFrame().getWidth());
            // frameLength must equal each JPEG's byte count, whether it came from the header or
            // from the marker.
            assertEquals(jpegs[i].length, reader.frameLength);
        }
        // After the fourth part the stream is empty, and readFrame returns null rather than
        // throwing.
        assertNull(reader.readFrame());

        byte[] noise = new byte[50_000];
        Arrays.fill(noise, (byte) 'x');
        // 50,000 noise bytes before a valid part: the reader gives null, not the part's frame.
        assertNull(reader(noise, part("Content-Length: 10", jpegs[2])).readFrame());
        // The header takes fewer than 60 bytes, so the cut falls inside the image, before its
        // declared length.
        byte[] cut = Arrays.copyOf(part("Content-Length: " + jpegs[2].length, jpegs[2]), 60 + jpegs[2].length / 2);
        assertThrows(IOException.class, () -> reader(cut).readFrame());
        // This header takes 37 bytes, so cutting at 40 plus half the image ends inside it, with no
        // end marker.
        byte[] unmarked = Arrays.copyOf(part("Content-Type: image/jpeg", jpegs[2]), 40 + jpegs[2].length / 2);
        assertThrows(IOException.class, () -> reader(unmarked).readFrame());
    }

    /** An MJPEG view whose holder records each bitmap drawn on it. */
    static final class RecordingView extends MjpegSurfaceView {
        /**
         * Bitmaps in the order the controller drew them.
         */
        final List<Bitmap> drawn = new ArrayList<>();
        /**
         * lockCanvas returns a canvas that records both drawBitmap forms; every other holder call
         * returns null.
         */
        private final SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas() {
                    @Override public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) { drawn.add(bitmap); }
                    @Override public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) { drawn.add(bitmap); }
                } : null);

        RecordingView() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public SurfaceHolder getHolder() {
            return holder;
        }
    }

    private final Bitmap connecting = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    private final Bitmap failed = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    /**
     * Counts requests per path; the server's handler threads update it while the test reads it.
     */
    private final Map<String, Integer> requests = new ConcurrentHashMap<>();

    /** A camera server: /endless sends frames until the client goes, /six six frames, anything else 404. */
    private HttpServer server() throws IOException {
        byte[] part = part("Content-Length: " + jpeg(32).length, jpeg(32));
        // Port 0 takes a free port; 10 is the connection backlog.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 10);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.merge(path, 1, Integer::sum);
            // /endless writes until a write fails, /six writes six parts, and any other path gets
            // 404 with no body.
            int frames = path.equals("/endless") ? Integer.MAX_VALUE : path.equals("/six") ? 6 : -1;
            // Length 0 sends the body chunked, with no total given.
            exchange.sendResponseHeaders(frames < 0 ? 404 : 200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < frames; i++) out.write(part);
            } catch (IOException e) {
                // the client went
            }
        });
        server.start();
        return server;
    }

    private MjpegController play(RecordingView view, HttpServer server, String path) {
        MjpegController controller = new MjpegController(RuntimeEnvironment.getApplication(), connecting, failed);
        controller.play(view, "http://127.0.0.1:" + server.getAddress().getPort() + path);
        return controller;
    }

    /** The connecting bitmap, 100 frames, then a new connection; stop() ends it all, until it plays again. */
    @Test
    public void reconnectsAfterHundredFrames() throws Exception {
        HttpServer server = server();
        RecordingView view = new RecordingView();
        MjpegController controller = play(view, server, "/endless");
        // Waits for more than 102 draws: the connecting bitmap, 100 frames, the connecting bitmap
        // again and at least one more.
        assertTrue(Playback.await(() -> view.drawn.size() > 102));
        assertSame(connecting, view.drawn.get(0));
        for (int i = 1; i <= 100; i++) assertNotSame(connecting, view.drawn.get(i));
        // Index 101 is the connecting bitmap again, which marks the reconnect after 100 frames.
        assertSame(connecting, view.drawn.get(101));
        controller.stop();
        int drawn = view.drawn.size();
        // The condition is never true, so this only waits 2 seconds before checking that nothing
        // more was drawn.
        Playback.await(() -> false, 2000);
        assertTrue(controller.getHttpCall().isCanceled());
        assertEquals(drawn, view.drawn.size());
        // One request for the first pass and one for the reconnect.
        assertEquals(2, (int) requests.get("/endless"));

        controller.play(view, "http://127.0.0.1:" + server.getAddress().getPort() + "/endless");
        // Playing after stop opens two more requests, the new pass and its reconnect, for 4 in
        // all.
        assertTrue(Playback.await(() -> requests.get("/endless") == 4));
        controller.stop();
        server.stop(0);
    }

    /** Six misses in a row after five frames or fewer: the failure bitmap, no reconnect; after more, the pass goes on. A refused connection: the failure bitmap. */
    @Test
    public void failureBitmapAfterMisses() throws Exception {
        HttpServer server = server();
        RecordingView missing = new RecordingView(), six = new RecordingView(), refused = new RecordingView();
        play(missing, server, "/missing");
        // A 404 draws the connecting bitmap and then the failure bitmap: two draws.
        assertTrue(Playback.await(() -> missing.drawn.size() == 2));
        assertSame(failed, missing.drawn.get(1));

        MjpegController controller = play(six, server, "/six");
        // Six frames are more than five, so the stream's end leads to a second request instead of
        // the failure bitmap.
        assertTrue(Playback.await(() -> Integer.valueOf(2).equals(requests.get("/six"))));
        controller.stop();
        for (int i = 1; i <= 6; i++) assertNotSame(connecting, six.drawn.get(i));
        // Draws 1 to 6 are frames, and draw 7 is the connecting bitmap of the next pass.
        assertSame(connecting, six.drawn.get(7));
        assertFalse(six.drawn.contains(failed));
        // Checked after /six has run: /missing still has one request and two draws, so the failure
        // did not bring a reconnect.
        assertEquals(1, (int) requests.get("/missing"));
        assertEquals(2, missing.drawn.size());

        // With the server stopped, the port refuses the connection, which must also end in the
        // failure bitmap.
        server.stop(0);
        play(refused, server, "/endless");
        assertTrue(Playback.await(() -> refused.drawn.size() == 2));
        assertSame(failed, refused.drawn.get(1));
    }
}
