/*
 * Starts the local backend and drives the app's own dependency graph against it. It asks for every
 * city's camera list, the weather array, each system-config key, a version override from a
 * restarted backend, and the update count, then opens one camera's stream. The stream camera is
 * chosen while the city lists are checked, so the frame check at the end needs at least one camera
 * with picture 0. The finally block points the app back at the first backend's address before the
 * count request is made.
 */
package com.owen.roadcameramap.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import app.api.ApiService;
import app.di.AppComponent;
import com.owen.netcore.request.RequestCountVideoUpdating;
import com.owen.netcore.request.RequestGetVideoByCity;
import com.owen.netcore.request.RequestGetWeatherArray;
import com.owen.netcore.request.RequestSystemConfig;
import com.owen.netcore.response.ResponseGetWeatherArray;
import com.owen.netcore.response.ResponseVideo;
import com.owen.roadcameramap.Backend;
import java.net.HttpURLConnection;
import java.net.URL;
import mjpeg.JpegFrameReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 4's done-criterion: the app's own ApiService decodes every answer; its JpegFrameReader reads a stream. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    @Test
    public void appDecodesEveryAnswerAndReadsStreamFrames() throws Exception {
        String base = Backend.start();
        AppComponent graph = Net.graph();
        ApiService api = graph.getApiServiceProvider().get();
        int total = 0;
        ResponseVideo stream = null;
        // Eighteen cities are asked for, -1 through 16, and each must return at least 200 cameras,
        // all tagged with the city asked for.
        for (int city = -1; city <= 16; city++) {
            ResponseVideo[] videos = api.getVideosByCity(new RequestGetVideoByCity("", city)).execute().body();
            assertTrue(videos.length >= 200);
            for (ResponseVideo v : videos) {
                assertEquals(city, v.getCity());
                // Each URL must start with the backend's base address and carry the camera's own
                // id.
                assertTrue(v.getUrl().startsWith(base) && v.getUrl().contains(v.getVideo_id()));
                // Coordinates must fall strictly inside latitude 21.8 to 26.4 and longitude 118 to
                // 122.1.
                assertTrue(v.getLatitude() > 21.8 && v.getLatitude() < 26.4 && v.getLongitude() > 118 && v.getLongitude() < 122.1);
                assertTrue(!v.getRoad_id().isEmpty() && v.getDirection() != null && v.getPicture() >= 0 && v.getPicture() <= 2);
                // Keeps the last camera seen with picture 0, so a later match replaces an earlier
                // one and stream stays null if there is none.
                stream = v.getPicture() == 0 ? v : stream;
            }
            total += videos.length;
        }
        assertTrue(total >= 4000);

        ResponseGetWeatherArray[] weather = api.getWeatherArray(new RequestGetWeatherArray()).execute().body();
        assertEquals(22, weather.length);
        assertEquals("臺北市", weather[0].getLocationName());
        assertTrue(weather[0].getPeriods().length > 0 && !weather[0].getPeriods()[0].getMaxTemperature().isEmpty());

        for (RequestSystemConfig.KEY key : RequestSystemConfig.KEY.values()) {
            assertNotNull(api.getSystemConfig(new RequestSystemConfig(key.getValue())).execute().body().getValue());
        }
        try {
            Backend.start("--app-version", "999");
            // A second ApiService is built from the graph, and its answer must carry the version
            // the restarted backend was given.
            ApiService forced = new AppComponent.SwitchingProvider<ApiService>(graph, 7).get();
            assertEquals("999", forced.getSystemConfig(new RequestSystemConfig("ANDROID_ROAD_CAMERA_VERSION")).execute().body().getValue());
        } finally {
            Backend.use(base);
        }

        // The update count must equal the number of cameras listed over all cities.
        assertEquals(total, api.getCountForUpdatingVideos(new RequestCountVideoUpdating(null, "")).execute().body().getCount());

        // The stream is opened directly with HttpURLConnection rather than through ApiService, and
        // only the reader decodes it.
        HttpURLConnection connection = (HttpURLConnection) new URL(stream.getUrl()).openConnection();
        try (JpegFrameReader reader = new JpegFrameReader(connection.getInputStream())) {
            for (int i = 0; i < 2; i++) {
                Bitmap frame = reader.readFrame();
                assertEquals(320, frame.getWidth());
                assertTrue(reader.frameLength > 0);
            }
        } finally {
            // Disconnects even when a frame assertion fails.
            connection.disconnect();
        }
    }
}
