package com.obmenix.base.map;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * Puts a Google map into a container of a fragment's view and reports it when ready.
 */
public class MapHelper {

    private OnMapAndViewReadyListener listener;

    public MapHelper() {
    }

    /**
     * Adds a map fragment built from options to the container; a map fragment already there (as
     * after recreation) is kept with its own camera. The callback gets the map once the map and
     * its view are ready.
     */
    public void initMap(Fragment fragment, OnMapAndViewReadyListener.Callback callback,
                        @IdRes int containerId, GoogleMapOptions options) {
        // Drops the listener of an earlier call first, so its callback can no longer fire for a
        // map this helper has moved on from.
        unregisterListeners();
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        SupportMapFragment mapFragment;
        // A map fragment already in the container (after recreation) is reused, and the options
        // passed in, camera included, are then ignored.
        Fragment existing = fragmentManager.findFragmentById(containerId);
        if (existing instanceof SupportMapFragment) {
            mapFragment = (SupportMapFragment) existing;
        } else {
            mapFragment = SupportMapFragment.newInstance(options);
            // commit() runs later, but getMapAsync can be called on the fragment right away.
            fragmentManager.beginTransaction()
                    .replace(containerId, mapFragment)
                    .commit();
        }
        // Only the latest listener is kept, so unregisterListeners can cancel its callback.
        listener = new OnMapAndViewReadyListener(mapFragment, callback);
    }

    /**
     * Stops a pending ready callback.
     */
    public void unregisterListeners() {
        if (listener != null) {
            listener.unregister();
            listener = null;
        }
    }
}
