/*
 * Drives HomeActivity under Robolectric against a filled database. Before each test the weather
 * and camera repositories are updated on a worker thread. Most tests then start the activity
 * through launch and tap, zoom or send intents while checking the map, the dialogs, the drawer and
 * the activities started. The Places shadow takes over Geocoder, so every lookup answers whatever
 * list a test last stored in its static field. The main looper only runs when stepped, so idle and
 * await advance its clock in small slices and sleep briefly in real time until a condition holds
 * or 60 seconds pass.
 */
package com.owen.roadcameramap.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.di.AppComponent;
import app.home.VideoBoundsUpdater;
import app.home.WeatherHeaderFragment;
import app.home.WeatherUpdateAction;
import app.maps.cluster.ClusterManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.owen.netcore.response.Period;
import com.owen.netcore.response.ResponseGetNewsCase;
import com.owen.netcore.response.ResponseGetWeatherArray;
import com.owen.netcore.response.ResponseGetWeatherOpenData.ElementValue;
import com.owen.netcore.response.ResponseGetWeatherOpenData.LocationX;
import com.owen.netcore.response.ResponseGetWeatherOpenData.Time;
import com.owen.netcore.response.ResponseGetWeatherOpenData.WeatherElement;
import com.owen.roadcameramap.Backend;
import com.owen.roadcameramap.R;
import com.owen.roadcameramap.databinding.FragmentLeftHeaderBinding;
import com.owen.roadcameramap.model.db.Video;
import com.owen.roadcameramap.ui.about.AboutMainActivity;
import com.owen.roadcameramap.ui.favorite.FavoriteMainActivity;
import com.owen.roadcameramap.ui.home.HomeActivity;
import com.owen.roadcameramap.ui.home.HomeViewModel;
import dagger.hilt.internal.GeneratedComponentManager;
import databinding.ActivityHomeBinding;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen as the app runs it: the cameras stored through the app's own VideoRepository
 * from the backend stand-in (as the splash does), then HomeActivity launched on them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeActivityTest.Places.class)
public class HomeActivityTest {
    /**
     * The address that the rate dialog, the drawer's rate item and the shared text must all carry.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.owen.roadcameramap";
    /**
     * Set by launch and reused by the tests that call recreate, newIntent or destroy; the
     * failed-load test builds its own activity and leaves this untouched.
     */
    private ActivityController<HomeActivity> controller;

    /** The host's geocoder: every lookup, by name or by position, answers these addresses. */
    @Implements(Geocoder.class)
    public static class Places {
        static List<Address> answer = new ArrayList<>();

        /**
         * Reporting the geocoder as present lets the activity's lookups run at all in the test
         * environment.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * The listener overload answers at once on the calling thread, whatever the position or
         * max, so a test controls the result by the list it assigns beforehand.
         */
        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            listener.onGeocode(answer);
        }

        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            listener.onGeocode(answer);
        }
    }

    /**
     * Runs the same loads as the splash so each test starts with the 4320 cameras and the weather
     * array already stored.
     */
    @Before
    public void fillTheDatabase() throws Exception {
        // Backend.start runs before the component is read, so the repositories used below talk to
        // the backend it starts.
        Backend.start();
        Places.answer = new ArrayList<>();
        AppComponent app = (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
        // As the splash's start tasks do: the cameras into the database, the weather array loaded.
        Future<Object> stored = Executors.newSingleThreadExecutor().submit(() -> {
            // Weather is loaded first and its result ignored; only the camera load's result
            // becomes the Future's value.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.getWeatherRepositoryProvider().get().updateWeather(c));
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.getVideoRepositoryProvider().get().updateAllVideo(c));
        });
        // Waiting through await rather than get keeps stepping the main looper while the worker
        // blocks in runBlocking.
        await("the cameras stored", stored::isDone);
        // updateAllVideo must report true; anything else means the cameras were not stored and
        // every later count of 4320 would fail.
        assertEquals(true, stored.get());
    }

    /**
     * Checks map setup, the camera fitted to all cameras, the zoom-11 switch from clusters to
     * single markers, and the bounds rule of VideoBoundsUpdater.
     */
    @Test
    public void camerasAreMarkersClusteredBelowZoom11OnAMapFittedToThem() throws Exception {
        HomeActivity a = launch(new Intent());
        GoogleMap map = a.googleMap;
        assertTrue(map.getUiSettings().isCompassEnabled() && map.getUiSettings().isZoomControlsEnabled());
        // Read by reflection because the map object exposes no getter for the style that was set.
        assertNotNull(field(map, "mapStyle"));
        List<Video> videos = a.getViewModel().getVideos();
        assertEquals(4320, videos.size());
        // Fitted to the cameras, away from InitMapJob's start (23.91 N, 121.02 E, zoom 8).
        CameraPosition camera = map.getCameraPosition();
        // Both bounds are exclusive, so a camera left at zoom 8 fails, as does one zoomed out to 6
        // or below.
        assertTrue(camera.zoom < 8 && camera.zoom > 6);
        assertEquals(23.7, camera.target.latitude, 0.5);
        assertEquals(120.9, camera.target.longitude, 0.5);
        ClusterManager<Video> clusters = a.videoClusterManager;
        assertFalse(clusters.clusterMarkers.markers.isEmpty());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_LOADING"));

        // Just below 11 the cameras are still grouped, so cluster markers remain.
        zoom(a, videos.get(0).getPosition(), 10.9f);
        assertFalse(clusters.clusterMarkers.markers.isEmpty());
        // At exactly 11 every camera becomes its own marker: no clusters, and all 4320 items
        // drawn.
        zoom(a, videos.get(0).getPosition(), 11f);
        assertTrue(clusters.clusterMarkers.markers.isEmpty());
        assertEquals(4320, clusters.itemMarkers.markers.size());

        // Bounds: only positions inside 20..30 N, 119..123 E count; with none the camera stays.
        Video in = new Video("a", "", 0, "", "", "", "", null, 25.0, 121.5, 0, 0, "", 0, 0, 0);
        Video out = new Video("b", "", 0, "", "", "", "", null, 30.0, 121.0, 0, 0, "", 0, 0, 0);
        // With one camera inside, the bounds shrink to that point, so the target becomes exactly
        // (25.0, 121.5), yet both cameras are drawn, which gives two item markers.
        new VideoBoundsUpdater(a).invoke(Arrays.asList(in, out));
        settle(a);
        assertEquals(new LatLng(25.0, 121.5), map.getCameraPosition().target);
        assertEquals(2, clusters.itemMarkers.markers.size());
        // With no camera inside the ranges the camera is not moved, so the target stays at the
        // previous (25.0, 121.5).
        new VideoBoundsUpdater(a).invoke(Collections.singletonList(out));
        settle(a);
        assertEquals(new LatLng(25.0, 121.5), map.getCameraPosition().target);
    }

    /**
     * A tap on the single marker of camera 100 must open the video dialog holding that same
     * camera.
     */
    @Test
    public void aTapOnACameraMarkerOpensTheVideoDialogOfThatCamera() throws Exception {
        HomeActivity a = launch(new Intent());
        Video video = a.getViewModel().getVideos().get(100);
        // At zoom 21, well past the zoom-11 switch, camera 100 is drawn as its own marker at the
        // centre of the map view.
        zoom(a, video.getPosition(), 21f);
        View view = a.getSupportFragmentManager().findFragmentById(R.id.layout_map).getView();
        // The tap lands 10 pixels above the view's centre; down and up go to the same point with
        // times of 0, which the map reads as a click.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        DialogFragment dialog = (DialogFragment) shown(a.getSupportFragmentManager(), "VideoMapMJPEGFragment");
        // The dialog carries the tapped camera under ARGUMENT_VIDEO; only the video ids are
        // compared.
        assertEquals(video.getVideo_id(), ((Video) dialog.requireArguments().getParcelable("ARGUMENT_VIDEO")).getVideo_id());
    }

    /**
     * Covers opening and closing the search bar, the button label that follows the text, a found
     * place, and the toast for no result.
     */
    @Test
    public void searchOpensAndClosesTheBarAndMovesTheMapToThePlaceOrToasts() throws Exception {
        HomeActivity a = launch(new Intent());
        ActivityHomeBinding b = HomeActivity.getBinding(a);
        b.fabSearch.performClick();
        // 600 ms of looper time lets the bar's show animation finish before its visibility is
        // checked.
        idle(600);
        assertTrue(b.editSearchContent.isShown());
        // With the field empty the button carries its closing label; typing switches it to the
        // search label, checked just after.
        assertEquals("關閉", b.btnSearch.getText().toString());
        b.editSearchContent.setText("台北車站");
        assertEquals("搜尋", b.btnSearch.getText().toString());
        // The geocoder answers one address, so the search marker and the camera both go to its
        // coordinates.
        Places.answer = Collections.singletonList(address(25.0478, 121.5170, "台北市", "中正區"));
        b.btnSearch.performClick();
        await("the search marker", () -> a.searchMarker != null);
        idle(600);
        assertFalse(b.editSearchContent.isShown());
        assertEquals("台北車站", a.searchMarker.getTitle());
        assertEquals(new LatLng(25.0478, 121.5170), a.googleMap.getCameraPosition().target);
        // A found place is shown at zoom 14 exactly, so no tolerance is allowed.
        assertEquals(14f, a.googleMap.getCameraPosition().zoom, 0f);

        // An empty answer means no place is found, so only the toast is awaited.
        Places.answer = Collections.emptyList();
        b.fabSearch.performClick();
        idle(600);
        b.btnSearch.performClick();
        await("the toast", () -> "無法搜尋到此目的地。".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Road and city filters are picked through the two filter dialogs; the shown cameras must
     * equal exactly those of the chosen road or city, and the positive button brings back all
     * 4320.
     */
    @Test
    public void roadAndCityFiltersShowOnlyTheirCamerasAndShowAllShowsAll() throws Exception {
        HomeActivity a = launch(new Intent());
        HomeViewModel vm = a.getViewModel();
        FragmentManager fm = a.getSupportFragmentManager();
        assertTrue(HomeActivity.getBinding(a).filterToggle.isShown());
        HomeActivity.getBinding(a).filterToggle.performClick();
        // Row 0 of the filter dialog is the road filter and opens the road list; row 1, used
        // below, is the city filter.
        clickItem(shown(fm, "DIALOG_TAG_FILTER").requireView(), 0);
        View roads = shown(fm, "DIALOG_TAG_FILTER_CITIES").requireView();
        // The road list must first show the type one items before a row index can be trusted.
        await("the type one roads", () -> a.roadIconAdapter.getCurrentList().equals(Arrays.asList(vm.getTypeOneItems())));
        // 154 (index 7) comes with its mapped code C005A.
        clickItem(roads, 7);
        // Equality is checked on ordered lists, so the cameras of 154 must come first, then those
        // of C005A, as camerasOf builds them.
        await("the road's cameras", () -> shownVideos(a).equals(camerasOf(a, "154", "C005A")));

        HomeActivity.getBinding(a).filterToggle.performClick();
        clickItem(shown(fm, "DIALOG_TAG_FILTER").requireView(), 0);
        roads = shown(fm, "DIALOG_TAG_FILTER_CITIES").requireView();
        ((TextView) roads.findViewById(R.id.btn_negative)).performClick();
        assertEquals("省道/鄉鎮", ((TextView) roads.findViewById(R.id.btn_negative)).getText().toString());
        await("the type two roads", () -> a.roadIconAdapter.getCurrentList().equals(Arrays.asList(vm.getTypeTwoItems())));
        clickItem(roads, 0);
        // Row 0 of the type two list is 0010, which maps to an empty code, so only its own cameras
        // are shown.
        await("the road's cameras", () -> shownVideos(a).equals(camerasOf(a, "0010")));

        // The city list (17 rows, longer than the screen) is picked from; row 6 (台中市) is city 6.
        HomeActivity.getBinding(a).filterToggle.performClick();
        clickItem(shown(fm, "DIALOG_TAG_FILTER").requireView(), 1);
        clickItem(shown(fm, "DIALOG_TAG_FILTER_CITIES").requireView(), 6);
        // City 6 yields 240 cameras, each with city 6 and a comment starting with that city's
        // name.
        await("the city's cameras", () -> shownVideos(a).size() == 240
                && shownVideos(a).stream().allMatch(v -> v.getCity() == 6 && v.getComment().startsWith("臺中市")));

        HomeActivity.getBinding(a).filterToggle.performClick();
        // The positive button of the filter dialog clears any filter.
        shown(fm, "DIALOG_TAG_FILTER").requireView().findViewById(R.id.btn_postive).performClick();
        await("all cameras", () -> shownVideos(a).size() == 4320);

        // The road-code mapping the road filter and INTENT_DATA_ROAD_CODE rest on.
        String[][] pairs = {{"154", "C005A"}, {"4090", "0620"}, {"4121", "0720"}, {"4129", "0740"},
                {"4141", "0760"}, {"4165", "0840"}, {"4171", "0860"}, {"11320", "0640"}, {"0010", ""}};
        // Each road id must map to its paired code; an id with no pair, like 0010, maps to the
        // empty string.
        for (String[] pair : pairs) {
            assertEquals(pair[1], vm.mapRoadCode(pair[0]));
        }

    }

    /**
     * Checks the weather header in the drawer, its help dialog and county picker, the drawer's
     * slide, and the screens its four items start.
     */
    @Test
    public void drawerShowsACountysWeatherItsPickerAndHelpAndItsItemsOpenTheirScreens() throws Exception {
        HomeActivity a = launch(new Intent());
        WeatherHeaderFragment header = (WeatherHeaderFragment) a.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_WEATHER");
        FragmentLeftHeaderBinding b = WeatherHeaderFragment.getBinding(header);
        // Waits for the first county to load, then idles 1200 ms so the remaining header texts are
        // written.
        await("Taipei's weather", () -> "臺北市".equals(b.tvLocation.getText().toString()));
        idle(1200);
        Period period = a.getViewModel().getWeatherLiveData().getValue().getPeriods()[0];
        // The header shows the first period's rain chance, top temperature and feel, each with its
        // own suffix.
        assertEquals(period.getPop() + "％", b.tvRainyProbalility.getText().toString());
        assertEquals(period.getMaxTemperature() + "℃", b.tvTempMax.getText().toString());
        assertEquals(period.getFeel(), b.tvFeel.getText().toString());

        ResponseGetWeatherArray weather = a.getViewModel().getWeatherLiveData().getValue();
        b.tvWeatherHelpers.performClick();
        View help = shown(header.getChildFragmentManager(), "DIALOG_TAG_WEATHER_HELPER").requireView();
        assertEquals("臺北市", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());
        // The help message begins with the two helper texts joined by a blank line; anything after
        // them is not checked.
        assertTrue(((TextView) help.findViewById(R.id.tv_message)).getText().toString().startsWith(weather.getHelper1() + "\n\n" + weather.getHelper2()));
        ((DialogFragment) header.getChildFragmentManager().findFragmentByTag("DIALOG_TAG_WEATHER_HELPER")).dismiss();

        // The help dialog is dismissed before the drawer is opened, so the clicks below reach the
        // drawer and not the dialog.
        View drawer = HomeActivity.getBinding(a).layoutDrawerLeft;
        HomeActivity.getBinding(a).drawerLayout.openDrawer(GravityCompat.START, false);
        idle(100);
        // Opened without animation, the drawer pushes the content view right by the drawer's full
        // width, within half a pixel.
        assertEquals(drawer.getWidth(), HomeActivity.getBinding(a).contentView.getTranslationX(), 0.5f);
        ShadowActivity shadow = shadowOf(a);
        drawer.findViewById(R.id.layout_about_app).performClick();
        assertEquals(AboutMainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        drawer.findViewById(R.id.layout_remaind_app).performClick();
        // The reminder item opens this app's settings page, checked by assertSettings.
        assertSettings(shadow.getNextStartedActivity());
        drawer.findViewById(R.id.layout_share_app).performClick();
        // The share item starts a chooser; the send intent is read from its EXTRA_INTENT.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        drawer.findViewById(R.id.layout_rate_app).performClick();
        assertEquals(STORE, shadow.getNextStartedActivity().getDataString());

        b.tvWeatherLocation.performClick();
        String[] counties = a.getResources().getStringArray(R.array.weather_card_locations);
        // Row 3 of the picker must become the header's county, which is compared with the same
        // resource array.
        clickItem(shown(header.getChildFragmentManager(), "DIALOG_TAG_WEATHER_PICKER").requireView(), 3);
        await("the picked county", () -> counties[3].equals(b.tvLocation.getText().toString()));
    }

    /**
     * When the map stops, the town is looked up and its weather shown; an unknown town or no
     * address gives placeholders.
     */
    @Test
    public void mapIdleShowsTheTownAndItsWeatherOrThePlaceholders() throws Exception {
        HomeActivity a = launch(new Intent());
        ActivityHomeBinding b = HomeActivity.getBinding(a);
        Places.answer = Collections.singletonList(address(25.026, 121.543, "台北市", "大安區"));
        // Moving the camera ends in an idle event, which starts the geocoder lookup answered by
        // the address set just above.
        a.googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(25.026, 121.543)));
        await("the town's weather", () -> b.tvRainyProbalility.getText().toString().startsWith("降雨"));
        assertEquals("大安區", b.tvWeatherLocation.getText().toString());
        // The patterns allow any whole number, since the real weather values vary; the temperature
        // may be negative.
        assertTrue(b.tvRainyProbalility.getText().toString().matches("降雨\\d+%"));
        assertTrue(b.tvTemp.getText().toString().matches("-?\\d+℃"));
        assertNotNull(b.imgWeatherIcon.getDrawable());

        // A town the open data doesn't have, and no address at all: the placeholders.
        for (List<Address> answer : Arrays.asList(Collections.singletonList(address(25.0, 121.5, "台北市", "無此區")), new ArrayList<Address>())) {
            Places.answer = answer;
            // Clearing the text first makes the next await wait for the fresh write instead of
            // passing on the old one.
            b.tvRainyProbalility.setText("");
            a.googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(25.0, 121.5)));
            await("the placeholders", () -> b.tvRainyProbalility.getText().length() > 0);
            // The two texts are compared joined, so the check holds however the placeholder is
            // divided between them.
            assertEquals("無法取得資訊", b.tvTemp.getText().toString() + b.tvRainyProbalility.getText());
            assertEquals("", b.tvWeatherLocation.getText().toString());
            assertNull(b.imgWeatherIcon.getDrawable());
        }

        // The weather texts: PoP6h as rain, T as temperature, the Wx value whose measure names the unit as icon.
        WeatherElement rain = element("PoP6h", new ElementValue("百分比", "30"));
        WeatherElement wx = element("Wx", new ElementValue("自定義 Wx 文字", "多雲"), new ElementValue("自定義 Wx 單位", "4"));
        WeatherElement temperature = element("T", new ElementValue("攝氏度", "-2"));
        // The update action is given the three elements directly, with no map move or geocoder
        // involved.
        new WeatherUpdateAction(a).invoke(new LocationX("", "", "x", "", Arrays.asList(rain, wx, temperature)));
        // Worked example: T of -2 gives -2℃ and PoP6h of 30 gives the rain text with 30%, joined
        // here as one string.
        assertEquals("-2℃降雨30%", b.tvTemp.getText().toString() + b.tvRainyProbalility.getText());
        // A Wx unit value of 4 gives an icon created from R.drawable.ic_weather.
        assertEquals(R.drawable.ic_weather, shadowOf(b.imgWeatherIcon.getDrawable()).getCreatedFromResId());
    }

    /**
     * Both refusal paths of the location request must end on the app settings page.
     */
    @Test
    public void locationPermissionIsAskedAndARefusalLeadsToTheAppSettings() throws Exception {
        HomeActivity a = launch(new Intent());
        FragmentManager fm = a.getSupportFragmentManager();
        String[] both = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Confirm → the run-time request; denied for good (no rationale) → the rejected dialog → app settings.
        shown(fm, "DIALOG_TAG_PERMISSION_LOCATION").requireView().findViewById(R.id.btn_postive).performClick();
        // With no rationale flag set, a refusal counts as permanent, so the reject dialog follows.
        answerPermissions(a, both);
        View rejected = shown(fm, "DIALOG_TAG_PERMISSION_LOCATION_REJECT").requireView();
        assertEquals(a.getString(R.string.error_permission_title), ((TextView) rejected.findViewById(R.id.tv_title)).getText().toString());
        rejected.findViewById(R.id.btn_postive).performClick();
        assertSettings(shadowOf(a).getNextStartedActivity());

        // Asked again after a refusal (rationale shown) → the denied message → app settings.
        for (String permission : both) {
            // Setting the rationale flag for both permissions makes the next refusal take the
            // denied-message path.
            shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // The request action is invoked directly, since the confirm dialog is not shown again.
        new app.home.LocationPermissionRequestAction(a).invoke();
        answerPermissions(a, both);
        // The denied message comes as an AlertDialog rather than a tagged fragment, so the latest
        // dialog is read.
        AlertDialog denied = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.deny_permission_location), ((TextView) denied.findViewById(android.R.id.message)).getText().toString());
        denied.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertSettings(shadowOf(a).getNextStartedActivity());
    }

    /** The host's permission screen answers the app's request for these permissions: denied. */
    private static void answerPermissions(HomeActivity a, String[] permissions) throws Exception {
        // The request must name exactly these permissions, in this order.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Arrays.asList(permissions), Arrays.asList(request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        // -1 is PERMISSION_DENIED for each; the results array holds two entries, so the
        // permissions array must hold two as well.
        shadowOf(a).receiveResult(request.intent, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {-1, -1}));
        // Lets the result reach the activity's callback and any dialog it opens.
        idle(100);
    }

    @Test
    public void withLocationGrantedFixesShowTheGpsButtonAndItCentresOnMyLocation() throws Exception {
        // Permissions are granted before launch, so the permission dialog never appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity a = launch(new Intent());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_PERMISSION_LOCATION"));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.1477);
        fix.setLongitude(120.6736);
        // The wall-clock and elapsed-realtime times mark the simulated location as current.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) a.getSystemService(LocationManager.class)).simulateLocation(fix);
        await("the fix", () -> a.getLocationManager().getLocation() != null);
        View gps = HomeActivity.getBinding(a).fabGpsLocation;
        // After the location arrives, 500 ms of looper time lets the GPS button's show finish
        // before it is checked.
        idle(500);
        assertTrue(gps.isShown());
        gps.performClick();
        idle(100);
        // The click centres the camera on the location and places the marker there.
        assertEquals(new LatLng(24.1477, 120.6736), a.googleMap.getCameraPosition().target);
        assertEquals("自己", a.locationMarker.getTitle());
        assertEquals(new LatLng(24.1477, 120.6736), a.locationMarker.getPosition());

        // Recreated (e.g. rotated): one weather header and one location request; destroyed: none.
        controller.recreate();
        idle(100);
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WeatherHeaderFragment).count());
        // The location manager is read through the first activity, and its requests are counted
        // both after recreate and after destroy.
        LocationManager locations = a.getSystemService(LocationManager.class);
        assertEquals(1, shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        controller.pause().stop().destroy();
        // Destroying the activity must remove its GPS request.
        assertTrue(shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void aFailedCameraLoadShowsTheErrorAndClosesTheLoadingDialog() throws Exception {
        // No cameras stored and no network: the load throws.
        AppComponent app = (AppComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
        // The database is emptied first, so the activity has no stored cameras to show.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> app.getVideoRepositoryProvider().get().clearDatabase(c));
        // Port 1 on the local host is the backend address, with no server there, so the load
        // throws.
        Backend.use("http://127.0.0.1:1/");
        // The three providers are replaced after the address change and before the activity is
        // built; the indexes are passed as they stand.
        app.setApiServiceProvider(new AppComponent.SwitchingProvider<>(app, 7));
        app.setRemoteDataSourceProvider(new AppComponent.SwitchingProvider<>(app, 6));
        app.setVideoRepositoryProvider(new AppComponent.SwitchingProvider<>(app, 8));
        // Built directly without launch, since launch waits for markers that never appear here.
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shown(a.getSupportFragmentManager(), "DIALOG_TAG_ERROR_MESSAGE");
        idle(100);
        // Once the error is shown the loading dialog must be gone.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG_LOADING"));
    }

    @Test
    public void optionsMenuRatesOnTheStoreAndOpensFavourites() throws Exception {
        HomeActivity a = launch(new Intent());
        ShadowActivity shadow = shadowOf(a);
        shadow.clickMenuItem(R.id.menu_good_rate);
        View rate = shown(a.getSupportFragmentManager(), "DIALOG_TAG_GOOGLE_RATE").requireView();
        assertEquals("5星好評", ((TextView) rate.findViewById(R.id.tv_title)).getText().toString());
        rate.findViewById(R.id.btn_postive).performClick();
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        shadow.clickMenuItem(R.id.menu_favorite);
        Intent favourites = shadow.getNextStartedActivity();
        assertEquals(FavoriteMainActivity.class.getName(), favourites.getComponent().getClassName());
        // The favourites screen is started with FLAG_ACTIVITY_SINGLE_TOP; the bit is tested on its
        // own so other flags may also be set.
        assertTrue((favourites.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }

    /**
     * Each of three new intents must act on the running activity: open a camera's video, filter a
     * road, or show a news case.
     */
    @Test
    public void intentsSelectAVideoFilterARoadAndShowANewsCase() throws Exception {
        HomeActivity a = launch(new Intent());
        Video video = a.getViewModel().getVideos().get(7);
        // The video id intent opens camera 7's dialog, titles the location marker with the
        // camera's title, opens that marker's info window and centres the map on the camera.
        controller.newIntent(new Intent().putExtra(HomeActivity.INTENT_DATA_VIDEO_ID, video.getVideo_id()));
        DialogFragment dialog = (DialogFragment) shown(a.getSupportFragmentManager(), "VideoMapMJPEGFragment");
        assertEquals(video.getVideo_id(), ((Video) dialog.requireArguments().getParcelable("ARGUMENT_VIDEO")).getVideo_id());
        assertEquals(video.getTitle(), a.locationMarker.getTitle());
        assertEquals(a.locationMarker, field(a.googleMap, "infoWindowMarker"));
        assertEquals(video.getPosition(), a.googleMap.getCameraPosition().target);
        dialog.dismiss();

        // Road code 4090 maps to 0620, so the cameras of both roads are shown, 4090's first.
        controller.newIntent(new Intent().putExtra(HomeActivity.INTENT_DATA_ROAD_CODE, "4090"));
        await("the road's cameras", () -> shownVideos(a).equals(camerasOf(a, "4090", "0620")));

        // The case lies at (25.05, 121.52); its type, area, direction and road make up the title
        // and window texts checked below.
        ResponseGetNewsCase news = new ResponseGetNewsCase(1, "N", "台北", "中山路", "事故", "北向", "u", "警廣", 1700000000L, "車禍", 25.05, 121.52);
        controller.newIntent(new Intent().putExtra(HomeActivity.INTENT_DATA_NEWS_CASE, news));
        await("the news case", () -> new LatLng(25.05, 121.52).equals(a.googleMap.getCameraPosition().target));
        Marker marker = null;
        // All markers on the map are searched by title; if several match, the last one is kept.
        for (Marker m : (List<Marker>) field(a.googleMap, "markers")) {
            if ("[事故]台北[北向]".equals(m.getTitle())) marker = m;
        }
        assertTrue(marker.getSnippet().startsWith("更新時間:"));
        assertEquals(marker, field(a.googleMap, "infoWindowMarker"));
        View window = (View) field(a.googleMap, "infoWindow");
        // Worked example: type 事故, area 台北 and road 中山路 give the window's area line, and direction
        // 北向 gives region 北.
        assertEquals("[事故]台北-中山路", ((TextView) window.findViewById(R.id.tv_area)).getText().toString());
        assertEquals("北", ((TextView) window.findViewById(R.id.tv_region)).getText().toString());
    }

    /**
     * setup runs create, start and resume; the wait then holds until the cluster manager exists,
     * the cameras are loaded and at least one marker of either kind is drawn.
     */
    private HomeActivity launch(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity a = controller.get();
        await("the cameras on the map", () -> a.videoClusterManager != null && a.getViewModel().getVideos() != null
                && !(a.videoClusterManager.clusterMarkers.markers.isEmpty() && a.videoClusterManager.itemMarkers.markers.isEmpty()));
        // Settling after the first markers leaves no clustering pending when a test begins.
        settle(a);
        return a;
    }

    /**
     * Every camera move is followed by settle, so marker counts read afterwards reflect the new
     * zoom.
     */
    private static void zoom(HomeActivity a, LatLng at, float zoom) throws Exception {
        a.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(at, zoom));
        settle(a);
    }

    /** Idles until the camera's listeners have run and the last clustering has reached the map. */
    private static void settle(HomeActivity a) throws Exception {
        // The first 100 ms lets the camera-idle listeners run and start clustering before its
        // status is polled.
        idle(100);
        await("the clusters", () -> a.videoClusterManager.clusterTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        // A second 100 ms lets results posted after the task finishes reach the markers.
        idle(100);
    }

    /** All the cameras of these roads, in the order of the roads. */
    private static List<Video> camerasOf(HomeActivity a, String... roads) {
        // Roads are walked in argument order, each over all cameras, so the list matches the shown
        // list only if that list keeps the same road order.
        List<Video> videos = new ArrayList<>();
        for (String road : roads) {
            for (Video v : a.getViewModel().getVideos()) {
                if (v.getRoad_id().equals(road)) videos.add(v);
            }
        }
        return videos;
    }

    private static List<Video> shownVideos(HomeActivity a) {
        // Before the first value the LiveData holds null; an empty list lets await compare without
        // a null check.
        List<Video> videos = a.getViewModel().getVideosLiveData().getValue();
        return videos == null ? Collections.emptyList() : videos;
    }

    /**
     * Waits until the tag is a DialogFragment whose dialog is showing, then returns it; the lookup
     * is repeated on each poll because the fragment may change.
     */
    private static Fragment shown(FragmentManager fm, String tag) throws Exception {
        await(tag, () -> fm.findFragmentByTag(tag) instanceof DialogFragment
                && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog() != null
                && ((DialogFragment) fm.findFragmentByTag(tag)).getDialog().isShowing());
        return fm.findFragmentByTag(tag);
    }

    /** Taps row i of the first list in the dialog view that has one. */
    private static void clickItem(View root, int i) throws Exception {
        // Lists are gathered depth first and the first shown one with more than i rows is used.
        List<RecyclerView> lists = new ArrayList<>();
        collect(root, lists);
        for (RecyclerView list : lists) {
            if (list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > i) {
                // Rows outside the screen have no view holder, so the list scrolls first and waits
                // for row i to be bound.
                list.scrollToPosition(i);
                await("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle(100);
                return;
            }
        }
        // Reached only when no shown list has row i.
        throw new AssertionError("no list showing row " + i);
    }

    private static void collect(View view, List<RecyclerView> lists) {
        // A RecyclerView is also a ViewGroup, so lists nested inside it are collected too.
        if (view instanceof RecyclerView) lists.add((RecyclerView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /**
     * The app-details settings page for this package, as every refusal and reminder path must
     * open.
     */
    private static void assertSettings(Intent intent) {
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.owen.roadcameramap", intent.getDataString());
    }

    private static Address address(double latitude, double longitude, String county, String town) {
        // The county goes in the admin area and the town in the locality; Locale.TAIWAN matches
        // the texts the app compares.
        Address address = new Address(Locale.TAIWAN);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAdminArea(county);
        address.setLocality(town);
        return address;
    }

    private static WeatherElement element(String name, ElementValue... values) {
        // One element holding a single time entry with all the given values, the shape the weather
        // action reads.
        return new WeatherElement("", name, Collections.singletonList(new Time("", Arrays.asList(values), "", "")));
    }

    /** State the map stand-in keeps as the real map shows it (its markers, info window, style). */
    private static Object field(Object object, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses, so the
        // field must be declared there.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    private static void idle(long millis) throws InterruptedException {
        // The clock advances in 50 ms steps with a 5 ms real sleep between, letting worker threads
        // progress; a count that is not a multiple of 50 rounds up, so 120 runs as 150.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    private static void await(String what, BooleanSupplier condition) throws Exception {
        // The 60-second limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 60_000;
        // The condition is checked before any stepping, so a condition already true returns
        // without advancing the looper.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Each poll advances the main looper by 100 ms and sleeps 20 ms in real time, so
            // posted work and background threads both move forward.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}

