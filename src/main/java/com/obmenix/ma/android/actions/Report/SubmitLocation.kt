/*
 * Action carrying a picked report location with its source, map zoom (13 by default), address text
 * and parts, and a transaction id. Map or GPS results match only their own transaction: a Map
 * result with id 3 fails for 5, while an Image result passes any id.
 */
package com.obmenix.ma.android.actions.Report

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.ma.android.actions.AddressHint
import com.obmenix.ma.android.actions.AddressType
import com.obmenix.ma.android.actions.InteractorAction

data class SubmitLocation(
    val location: Geo.Point,
    val source: LocationSource,
    val zoom: Float = 13f,
    val address: String = "",
    val addressComponents: GeoAddress = GeoAddress(),
    val attribution: String? = null,
    val transactionId : Int = 0,
    val clearLocation: Boolean = false,
    val addressList: List<GeoAddress>,
    val addressHint: AddressHint = AddressHint.None,
    val addressType :AddressType = AddressType.Unknown,
) : InteractorAction() {
    /**
     * Each source has a lowercase text tag; note that Gps uses "location" and Place uses
     * "address".
     */
    enum class LocationSource(val label: String) {
        Map("map"),
        Image("image"),
        Gps("location"),
        Place("address"),
        Default("default")
    }
    // Map and GPS locations only count for the transaction that requested them
    fun isValidForTransaction(otherId: Int) : Boolean =  this.source != LocationSource.Map &&
            this.source != LocationSource.Gps ||
        (this.transactionId == otherId)
    /**
     * Recomputed from location on every read, so it always follows the point.
     */
    val latLng: LatLng
        get() = Geo.latLng(location)
}
