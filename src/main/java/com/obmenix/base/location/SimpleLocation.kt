package com.obmenix.base.location

/**
 * Display texts derived from a geocoder address or a place suggestion: address is the full
 * one-line address ("51 Elm St, New Haven, CT 06510"), mediumName the area name used as a place
 * label ("New Haven, CT", else the street line).
 */
data class SimpleLocation(val address: String, val mediumName: String) {

    companion object {

        @JvmStatic
        fun fromAddress(geoAddress: GeoAddress): SimpleLocation {
            // For example, number "51" and street "Elm St" give "51 Elm St". When both are blank
            // the feature name is used, and it may be empty.
            val streetLine = listOf(geoAddress.number, geoAddress.street)
                    .filterNot { it.isNullOrBlank() }
                    .joinToString(" ")
                    .ifBlank { geoAddress.featureName.orEmpty() }

            val regionLine = listOf(geoAddress.region, geoAddress.postalCode)
                    .filterNot { it.isNullOrBlank() }
                    .joinToString(" ")

            // Blank parts are dropped with their separators, so a missing locality gives "51 Elm
            // St, CT 06510".
            val composed = listOf(streetLine, geoAddress.locality.orEmpty(), regionLine)
                    .filterNot { it.isBlank() }
                    .joinToString(", ")

            // The geocoder's own address lines are used when the parts give nothing.
            val address = composed.ifBlank {
                (0..geoAddress.maxAddressLineIndex)
                        .mapNotNull { geoAddress.addressLines[it] }
                        .joinToString(", ")
            }

            // A blank subLocality falls back to locality, which may itself be null.
            val area = geoAddress.subLocality?.takeUnless { it.isBlank() } ?: geoAddress.locality
            // For example, area "Westville" and region "CT" give "Westville, CT". Without an area,
            // the street line is used, else the full address.
            val mediumName = if (!area.isNullOrBlank()) {
                listOf(area, geoAddress.region).filterNot { it.isNullOrBlank() }.joinToString(", ")
            } else {
                streetLine.ifBlank { address }
            }

            return SimpleLocation(address, mediumName)
        }

        @JvmStatic
        fun fromPlaceSuggestion(placeSuggestion: PlaceSuggestion): SimpleLocation {
            val address = listOf(placeSuggestion.primary, placeSuggestion.secondary)
                    .filterNot { it.isNullOrBlank() }
                    .joinToString(", ")
            // The primary text is used as the medium name unchanged, even when the address also
            // carries the secondary text.
            return SimpleLocation(address, placeSuggestion.primary)
        }
    }
}
