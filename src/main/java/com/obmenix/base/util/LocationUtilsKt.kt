/*
 * Extension helpers for LatLng, LatLngBounds and GoogleMap that test closeness by spherical
 * distance in metres, convert to Location, format coordinates and detect the (0, 0) point.
 */
package com.obmenix.base.util

import android.location.Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.obmenix.base.location.Geo
import kotlin.math.absoluteValue

fun LatLng.isVeryCloseTo(other: LatLng, epsilon: Float = LocationUtils.PlaceEpsilonMeters.toFloat()) =
	SphericalUtil.computeDistanceBetween(this, other) < epsilon

/**
 * Bounds match only when both corners are within epsilon; the default epsilon is 10 metres.
 */
fun LatLngBounds.isVeryCloseTo(other: LatLngBounds, epsilon: Float = LocationUtils.PlaceEpsilonMeters.toFloat()) =
	southwest.isVeryCloseTo(other.southwest, epsilon) && northeast.isVeryCloseTo(other.northeast, epsilon)

val LatLng.toLocation
	get() = Location("LatLng").apply {
		latitude = this@toLocation.latitude
		longitude = this@toLocation.longitude
	}

val LatLng.isNullIsland
	get() = latitude == 0.0 && longitude == 0.0

fun LatLng.replaceNullIsland(replacement: LatLng) =
	if (isNullIsland) replacement else this

val LatLng.toFriendlyString
	get() = String.format("(%3.5f, %3.5f)", latitude, longitude)

val Geo.Point.latLng
	get() = LatLng(lat, lng)

/**
 * True only when the target is within 10 m and the zoom differs by less than 0.1.
 */
fun GoogleMap.cameraAt(latLng: LatLng, zoom: Float) =
	cameraPosition.target.isVeryCloseTo(latLng) &&
			(cameraPosition.zoom - zoom).absoluteValue < LocationUtils.ZoomEpsilonMeters

fun GoogleMap.cameraAt(latLng: LatLng) = cameraPosition.target.isVeryCloseTo(latLng)
