package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK's com.google.android.gms.maps.SupportMapFragment, whose view is
 * a map drawn by Google Play services. This one is a plain androidx Fragment: its view is a plain
 * View that draws nothing and passes taps to its GoogleMap stand-in, and getMapAsync hands that map
 * to the callbacks on the main thread once the view exists.
 */
public class SupportMapFragment extends Fragment {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> callbacks = new ArrayList<>();
    private GoogleMap map;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext()) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    map.onTap(event.getX(), event.getY());
                }
                return true;
            }
        };
        map = new GoogleMap(view);
        loaded = false;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deliver();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callbacks.add(callback);
        if (map != null) {
            deliver();
        }
    }

    /** After the first callbacks the map is loaded, and the camera-idle listener hears so. */
    private void deliver() {
        if (callbacks.isEmpty()) {
            return;
        }
        GoogleMap ready = map;
        for (OnMapReadyCallback callback : callbacks) {
            mainThread.post(() -> callback.onMapReady(ready));
        }
        callbacks.clear();
        if (!loaded) {
            loaded = true;
            ready.onLoaded();
        }
    }
}
