// Stand-in for the Google Places SDK (com.google.android.libraries.places, 2.x API): only 6.x is served and it
// lacks these calls, and Google's Places service cannot be reached from here.
// TypeFilter: the kind of results asked for.
package com.google.android.libraries.places.api.model;

/**
 * The SDK also has ADDRESS, CITIES, ESTABLISHMENT and REGIONS.
 */
public enum TypeFilter {
    /** Geocoding results (addresses and areas) rather than businesses. */
    GEOCODE
}
