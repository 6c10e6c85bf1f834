/*
 * Wraps coordinates in Point, with y as latitude and x as longitude, and Bounds, made of
 * south-west and north-east corners. It converts both to and from Maps LatLng and LatLngBounds and
 * to Places RectangularBounds. It also holds the shared zoom levels.
 */
package com.obmenix.base.location

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.RectangularBounds
import com.obmenix.base.util.toLocation

object Geo {
    const val ZOOM = 13.0f
    const val ZOOM_ADDRESS = 18.0f
    const val ZOOM_UNKNOWN = 3.0F

    /**
     * Latitude comes first, matching LatLng(y, x).
     */
    data class Point(val y: Double, val x: Double) {
        val latLng: LatLng
            get() = LatLng(y, x)

        val lat: Double
            get() = y
        val lng: Double
            get() = x

        override fun toString(): String {
            return toString(4)
        }

        /**
         * For example, Point(52.5, 13.4).toString(2) gives "(52.50, 13.40)". String.format uses
         * the default locale, so the decimal separator may differ.
         */
        fun toString(precision: Int): String {
            return "(" +
                String.format("%." + precision + "f", y) + ", " +
                String.format("%." + precision + "f", x) + ")"
        }

        /**
         * Converts both points through latLng and toLocation, then returns that object's
         * distanceTo result.
         */
        fun distanceTo(otherPoint: Point): Float {
            val thisLocation = this.latLng.toLocation
            val otherLocation = otherPoint.latLng.toLocation
            return thisLocation.distanceTo(otherLocation)
        }
    }

    /**
     * No check ensures sw is actually south-west of ne.
     */
    data class Bounds(val sw: Point, val ne: Point) {
        val north: Double
            get() = ne.y
        val south: Double
            get() = sw.y
        val east: Double
            get() = ne.x
        val west: Double
            get() = sw.x
    }

    fun latLng(point: Point) = LatLng(point.lat, point.lng)
    /**
     * RectangularBounds.newInstance expects the south-west corner first and the north-east corner
     * second.
     */
    fun rectangularBounds(bounds: Bounds): RectangularBounds = RectangularBounds.newInstance(latLng(bounds.sw), latLng(bounds.ne))
    
    @JvmStatic
    fun point(latLng: LatLng) = Point(latLng.latitude, latLng.longitude)
    fun bounds(latLngBounds: LatLngBounds) = Bounds(point(latLngBounds.southwest), point(latLngBounds.northeast))
}
