package com.obmenix.base.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * The map options every map of the app starts from; callers switch on the gestures and controls
 * their screen needs.
 */
public final class MapOptionsFactory {

    /**
     * Holds only static factories.
     */
    private MapOptionsFactory() {
    }

    /**
     * A flat normal map: no rotation or tilt, no compass and no map toolbar.
     */
    public static GoogleMapOptions getStandardOptions() {
        // A fresh options object on each call, so one caller's changes never reach another map.
        return new GoogleMapOptions()
                .mapType(GoogleMap.MAP_TYPE_NORMAL)
                .rotateGesturesEnabled(false)
                .tiltGesturesEnabled(false)
                .compassEnabled(false)
                .mapToolbarEnabled(false);
    }

    /**
     * The standard options with the camera at latLng and zoom, to show a map where it was before.
     */
    public static GoogleMapOptions getPreviousOptions(LatLng latLng, float zoom) {
        // The camera applies only when MapHelper creates a new map fragment.
        return getStandardOptions().camera(CameraPosition.fromLatLngZoom(latLng, zoom));
    }
}
