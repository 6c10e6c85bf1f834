/*
 * Interactor action that carries a camera location and zoom level, and converts to and from a
 * LatLng through Geo.
 */
package com.obmenix.ma.android.actions.Report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.location.Geo
import com.obmenix.ma.android.actions.InteractorAction
import kotlin.random.Random

data class CameraChange(
    val location: Geo.Point,
    val zoom: Float,
    val transactionId: Int = Random.nextInt(1,Int.MAX_VALUE)
) : InteractorAction() {
    constructor(latLng: LatLng, zoom: Float) : this(Geo.point(latLng),zoom)
    val latLng: LatLng get() = Geo.latLng(location)
}
