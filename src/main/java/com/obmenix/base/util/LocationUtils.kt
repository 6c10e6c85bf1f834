/*
 * Converts between Location and LatLng, compares points within a metre tolerance, and builds
 * square bounds around a point, including Places RectangularBounds.
 */
package com.obmenix.base.util

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.maps.android.SphericalUtil
import kotlin.math.sqrt

object LocationUtils {
	/**
	 * Default half-width in metres of the square built by buildBounds.
	 */
	private const val RADIUS = 8000
	const val PlaceEpsilonMeters = 10
	const val ZoomEpsilonMeters = 0.1f

	fun latLng(location: Location?) = location?.let { LatLng(it.latitude, it.longitude) }
	fun location(latlng: LatLng) = latlng.toLocation

	fun within(latLng1: LatLng, latLng2: LatLng, epsilonInMeters: Double) =
		latLng1.isVeryCloseTo(latLng2, epsilonInMeters.toFloat())

	// Square bounds whose corners lie radius * sqrt(2) away, so the centre is radius from each side
	fun buildBounds(location: LatLng?, radius: Int = RADIUS): LatLngBounds? =
		location?.let {
			// Example: radius 8000 puts each corner about 11314 m away on the diagonal, i.e. 8000
			// m south and 8000 m west.
			val sw = SphericalUtil.computeOffset(it, sqrt(2.0) * radius, 225.0)
			val ne = SphericalUtil.computeOffset(it, sqrt(2.0) * radius, 45.0)
			LatLngBounds.Builder().include(sw).include(ne).build()
		}

	fun buildBounds(lng: LatLng?) = buildBounds(lng, RADIUS)

	/**
	 * A null bounds, as buildBounds returns for a null location, throws NullPointerException here.
	 */
	fun buildRectangularBounds(bounds: LatLngBounds?): RectangularBounds = RectangularBounds.newInstance(bounds!!)
	fun buildRectangularBounds(location: LatLng) = buildRectangularBounds(buildBounds(location))
}
