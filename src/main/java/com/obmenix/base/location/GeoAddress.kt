/*
 * Holds one geocoded address as immutable fields whose defaults mark missing data: nullable text
 * parts, an empty address-line map, and zeroed coordinates with separate flags that say whether
 * latitude and longitude are set. Derived properties turn the address into a Geo.Point or into the
 * text produced by SimpleLocation.
 */
package com.obmenix.base.location

import android.os.Bundle

data class GeoAddress(

        val featureName: String? = null,

        val addressLines: Map<Int, String> = mutableMapOf(),

        val maxAddressLineIndex: Int = -1,

        val region: String? = null,

        val subAdminArea: String? = null,


        val locality: String? = null,


        val subLocality: String? = null,


        val street: String? = null,

        val number: String? = null,


        val premises: String? = null,

        val postalCode: String? = null,

        val countryCode: String? = null,

        val countryName: String? = null,

        val latitude: Double = 0.0,

        val longitude: Double = 0.0,

        val hasLatitude: Boolean = false,

        val hasLongitude: Boolean = false,

        val phone: String? = null,

        val url: String? = null,



        val extras: Bundle? = null

) {


    /**
     * Point built from latitude and longitude, regardless of hasLatitude and hasLongitude.
     */
    val point: Geo.Point
        get() {
            return Geo.Point(latitude, longitude)
        }


    /**
     * Simplified address text, or an empty string when it cannot be built.
     */
    val simpleAddress: String
        get() {
            var result = ""

            // Only NumberFormatException and IndexOutOfBoundsException are caught here. Any other
            // exception from SimpleLocation.fromAddress reaches the caller.
            try {
                val simpleLocation = SimpleLocation.fromAddress(this)
                result = simpleLocation.address
            } catch (e: NumberFormatException) {
                //swallow
            } catch (e: IndexOutOfBoundsException) {
            }

            return result
        }
}
