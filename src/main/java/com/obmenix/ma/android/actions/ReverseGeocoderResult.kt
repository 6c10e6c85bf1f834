/*
 * Presenter action holding a reverse-geocoding result: the point that was queried and the
 * addresses found for it. Its display strings come from the first address only.
 */
package com.obmenix.ma.android.actions

import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.base.location.SimpleLocation

data class ReverseGeocoderResult(val query: Geo.Point, val geoAddressList: List<GeoAddress>) :
    PresenterAction() {
    /**
     * Medium name of the first address, or null when the list is empty or building the location
     * throws NumberFormatException.
     */
    val addressShort: String?
        get() {
            try {
                return SimpleLocation.fromAddress(geoAddressList[0]).mediumName
            } catch (e: NumberFormatException) {
            } catch (e: IndexOutOfBoundsException) {
            }

            return null
        }

    /**
     * Full address of the first address. It falls back to an empty string in the same two failure
     * cases as addressShort.
     */
    val address: String
        get() {
            try {
                return SimpleLocation.fromAddress(geoAddressList[0]).address
            } catch (e: NumberFormatException) {
            } catch (e: IndexOutOfBoundsException) {
            }

            return ""
        }
}
