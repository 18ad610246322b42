package com.owen.roadcameramap.network;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.video.repository.WeatherRepository;
import com.owen.netcore.response.ResponseGetWeatherOpenData;
import com.owen.netcore.response.ResponseGetWeatherOpenData.ElementValue;
import com.owen.netcore.response.ResponseGetWeatherOpenData.LocationX;
import com.owen.netcore.response.ResponseGetWeatherOpenData.WeatherElement;
import com.owen.roadcameramap.Backend;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** WeatherRepository's open data: a county's towns with the values the drawer's header shows. */
@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {
    @Test
    public void openDataParsesIntoTheHeaderValues() throws Exception {
        String base = Backend.start();
        WeatherRepository repository = Net.graph().getWeatherRepositoryProvider().get();
        ResponseGetWeatherOpenData taipei = open(repository, "臺北市");
        Map<String, List<ElementValue>> now = new HashMap<>();
        for (WeatherElement element : town(taipei, "中正區").getWeatherElement()) {
            now.put(element.getElementName(), element.getTime().get(0).getElementValue());
        }
        // The header reads the rain chance (PoP6h), the icon's code (the Wx value in 單位) and the temperature (T).
        int pop = Integer.parseInt(now.get("PoP6h").get(0).getValue());
        assertTrue(pop >= 0 && pop <= 100);
        String code = null;
        for (ElementValue value : now.get("Wx")) code = value.getMeasures().contains("單位") ? value.getValue() : code;
        Integer.parseInt(code);
        Integer.parseInt(now.get("T").get(0).getValue());

        // A parsed answer is kept; a blank or unknown county has none.
        assertSame(taipei, open(repository, "臺北市"));
        assertNull(open(repository, ""));
        assertNull(open(repository, "東京都"));
        // A failed answer is not kept: the next call asks again, for that county's own data set.
        try {
            System.setProperty("roadcameramap.weather.url", base + "missing/");
            assertNull(open(repository, "新北市"));
        } finally {
            Backend.use(base);
        }
        assertNotNull(town(open(repository, "新北市"), "板橋區"));
    }

    private static ResponseGetWeatherOpenData open(WeatherRepository repository, String city) throws Exception {
        return Net.await(c -> repository.getWeatherFromOpenData(city, c));
    }

    private static LocationX town(ResponseGetWeatherOpenData data, String name) {
        for (LocationX town : data.getRecords().getLocations().get(0).getLocation()) {
            if (town.getLocationName().equals(name)) return town;
        }
        return null;
    }
}
