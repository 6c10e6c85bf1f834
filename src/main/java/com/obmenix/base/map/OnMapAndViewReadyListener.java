package com.obmenix.base.map;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * Calls back once the map of a map fragment is ready and its view has been laid out, so the
 * camera can be moved to bounds (which needs the view's size) right in the callback.
 */
public class OnMapAndViewReadyListener implements OnMapReadyCallback, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Receives the map once both the map and its view are ready.
     */
    public interface Callback {
        void onMapReady(GoogleMap googleMap);
    }

    private final SupportMapFragment mapFragment;
    /**
     * Set to null once delivered or unregistered; each later step checks it.
     */
    private Callback callback;
    /**
     * Kept even after unregister, since getMapAsync cannot be cancelled.
     */
    private GoogleMap map;
    private View layoutView;

    public OnMapAndViewReadyListener(SupportMapFragment mapFragment, Callback callback) {
        this.mapFragment = mapFragment;
        this.callback = callback;
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The map may arrive after unregister, and it is then dropped quietly.
        if (callback == null) {
            return;
        }
        View view = mapFragment.getView();
        // A view that has a size is laid out already; otherwise the callback waits for its layout.
        if (view == null || (view.getWidth() > 0 && view.getHeight() > 0)) {
            deliver();
        } else {
            layoutView = view;
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Global layout fires on every pass, so the listener is removed before the first delivery.
        removeLayoutListener();
        deliver();
    }

    /**
     * No callback is made after this, and a pending layout listener is removed.
     */
    public void unregister() {
        callback = null;
        // A map that arrives later finds no callback and adds no layout listener.
        removeLayoutListener();
    }

    private void deliver() {
        Callback target = callback;
        // The callback is made once only.
        callback = null;
        if (target != null && map != null) {
            // Guarded so that a late layout pass or a second ready call stays silent.
            target.onMapReady(map);
        }
    }

    private void removeLayoutListener() {
        if (layoutView != null) {
            layoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            layoutView = null;
        }
    }
}
