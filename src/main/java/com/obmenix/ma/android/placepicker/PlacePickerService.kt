package com.obmenix.ma.android.placepicker

import android.content.Intent

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.location.Place

/**
 * Opens a place search and reads the picked place from its result.
 */
interface PlacePickerService {

    /**
     * The intent for a search biased toward startingLocation; throws when no search can be offered.
     */
    @Throws(PlacePickerException::class)
    fun getIntent(startingLocation: LatLng): Intent

    /**
     * defaultAddress stands in when the picked place has no address.
     */
    fun getPlaceFromResult(result: Intent, defaultAddress: String): Place
}
