/*
 * Presenter action carrying one resolved place: its id, coordinates, address text, parsed
 * components, optional attribution, type and a map zoom that defaults to 13.
 */
package com.obmenix.ma.android.actions

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.location.GeoAddress

data class PlaceResult(
    val id: String,
    val latLng: LatLng,
    val zoom: Float = 13f,
    val address: String,
    val addressComponents: GeoAddress = GeoAddress(),
    val attribution: String?,
    val type: AddressType = AddressType.Unknown) : PresenterAction()
