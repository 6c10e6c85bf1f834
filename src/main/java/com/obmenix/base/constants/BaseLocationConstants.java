package com.obmenix.base.constants;

import com.google.android.gms.maps.model.LatLng;

/**
 * Coordinates are given latitude first, then longitude, as LatLng takes them.
 */
public class BaseLocationConstants {
    /**
     * Geographic center of the contiguous United States, used when no other location is known.
     */
    public static final LatLng US_CENTER_LATLNG = new LatLng(39.8283, -98.5795);
}
