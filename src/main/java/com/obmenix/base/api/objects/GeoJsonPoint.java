package com.obmenix.base.api.objects;

import java.util.List;

/**
 * A GeoJSON point: {"type": "Point", "coordinates": [lng, lat]}. GeoJSON puts the longitude first.
 */
public class GeoJsonPoint {
    private List<Double> coordinates;

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public double getLatitude() {
        // Index 1 is the latitude in GeoJSON order; fewer than two coordinates throw here.
        return coordinates.get(1);
    }

    public double getLongitude() {
        // Index 0 is the longitude.
        return coordinates.get(0);
    }
}
