package com.google.android.gms.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK's com.google.android.gms.maps.GoogleMap, which renders with
 * Google Play services. This plain one keeps the markers, the camera and the listeners in memory:
 * camera updates take effect at once and then, as on a real map, the camera-move and camera-idle
 * listeners are called on the main thread; a tap on the map's view hits the markers (a 48 dp icon
 * standing on its position, the same Web Mercator projection as the real map) and their info
 * window, and calls the marker-click and info-window listeners, or does the real map's default.
 */
public final class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMarkerClickListener {
        /** true when the click is handled; false lets the map show the info window and centre on the marker. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragEnd(Marker marker);
    }

    /** Views for info windows: the whole window, else its contents, else the default title window. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final View view;
    private final float density;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Marker.Owner markerOwner = new Marker.Owner() {
        @Override
        public void remove(Marker marker) {
            markers.remove(marker);
            if (marker == infoWindowMarker) {
                infoWindowMarker = null;
                infoWindow = null;
            }
        }

        @Override
        public void showInfoWindow(Marker marker) {
            if (!markers.contains(marker)) {
                return;
            }
            View window = null;
            if (infoWindowAdapter != null) {
                window = infoWindowAdapter.getInfoWindow(marker);
                if (window == null) {
                    window = infoWindowAdapter.getInfoContents(marker);
                }
            }
            infoWindowMarker = marker;
            infoWindow = window;
        }
    };

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private boolean buildingsEnabled = true;
    private MapStyleOptions mapStyle;
    private Marker infoWindowMarker;
    private View infoWindow;

    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnInfoWindowLongClickListener onInfoWindowLongClickListener;
    private OnMarkerDragListener onMarkerDragListener;
    private InfoWindowAdapter infoWindowAdapter;

    /** Made by SupportMapFragment for its view. */
    GoogleMap(View view) {
        this.view = view;
        this.density = view.getResources().getDisplayMetrics().density;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update);
    }

    /** The camera gets there at once; the listeners hear of it as after a move. */
    public void animateCamera(CameraUpdate update) {
        setCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markerOwner);
        markers.add(marker);
        return marker;
    }

    /** The style is kept; the plain map draws no tiles to style. */
    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        onInfoWindowLongClickListener = listener;
    }

    /** Kept; markers on the plain map can't be dragged. */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Called once the map is shown: the first camera-idle, as on a real map once it has loaded. */
    void onLoaded() {
        notifyCameraChanged();
    }

    /**
     * A tap at (x, y) px in the map's view: on the open info window, on a marker (the last added
     * on top), or elsewhere, which closes the info window.
     */
    void onTap(float x, float y) {
        float icon = 48 * density;
        if (infoWindowMarker != null) {
            PointF anchor = toScreen(infoWindowMarker.getPosition());
            float width = 200 * density;
            float height = 60 * density;
            if (infoWindow != null) {
                infoWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                width = infoWindow.getMeasuredWidth();
                height = infoWindow.getMeasuredHeight();
            }
            if (Math.abs(x - anchor.x) <= width / 2 && y <= anchor.y - icon && y >= anchor.y - icon - height) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(infoWindowMarker);
                }
                return;
            }
        }
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF anchor = toScreen(marker.getPosition());
            if (Math.abs(x - anchor.x) <= icon / 2 && y <= anchor.y && y >= anchor.y - icon) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                    animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
                return;
            }
        }
        infoWindowMarker = null;
        infoWindow = null;
    }

    private void setCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : cameraPosition.target;
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        if (update.bounds != null) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
            }
            LatLngBounds bounds = update.bounds;
            double width = Math.max(1, view.getWidth() - 2 * update.padding);
            double height = Math.max(1, view.getHeight() - 2 * update.padding);
            double spanX = Math.max(1e-9, x(bounds.northeast) - x(bounds.southwest));
            double spanY = Math.max(1e-9, y(bounds.southwest) - y(bounds.northeast));
            double scale = Math.min(width / spanX, height / spanY) / (256 * density);
            zoom = (float) (Math.log(scale) / Math.log(2));
            target = new LatLng(latitude((y(bounds.southwest) + y(bounds.northeast)) / 2), bounds.getCenter().longitude);
        }
        cameraPosition = new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), cameraPosition.tilt, cameraPosition.bearing);
        notifyCameraChanged();
    }

    private void notifyCameraChanged() {
        mainThread.post(() -> {
            if (onCameraMoveListener != null) {
                onCameraMoveListener.onCameraMove();
            }
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    /** Where a point is in the view, px from its top left. */
    private PointF toScreen(LatLng point) {
        double world = 256 * density * Math.pow(2, cameraPosition.zoom);
        return new PointF(
                (float) ((x(point) - x(cameraPosition.target)) * world + view.getWidth() / 2.0),
                (float) ((y(point) - y(cameraPosition.target)) * world + view.getHeight() / 2.0));
    }

    /** Web Mercator: the world is the unit square, x eastwards from 180° W, y southwards from the top. */
    private static double x(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    private static double y(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitude(double y) {
        return 90 - Math.toDegrees(2 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)));
    }
}
