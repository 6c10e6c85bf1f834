package com.obmenix.ma.android.actions

/**
 * Each constant maps to a geocoder type string; Unknown covers a component with no specific type.
 */
enum class AddressType(val type: String) {
    /**
     * Indicates a precise intersection between two roads.
     */
    Intersection("intersection"),
    /**
     * Both base addresses and fine-grained addresses
     * may be identified as street addresses, depending on the granularity of local address data.
     */
    StreetAddress("street_address"),
    /**
     * Indicates that the geocoder did not return a specific
     * type for this address component.
     */
    Unknown("unknown")
}
