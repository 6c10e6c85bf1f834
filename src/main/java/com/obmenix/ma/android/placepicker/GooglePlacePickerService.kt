/*
 * Builds a Places Autocomplete overlay intent biased toward the area around a starting location,
 * then turns the result intent back into the app's own Place. Callers launch getIntent's intent
 * first and pass the returned result to getPlaceFromResult.
 */
package com.obmenix.ma.android.placepicker

import android.app.Activity
import android.content.Intent

import androidx.annotation.StringRes

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.obmenix.base.util.LocationUtils

import java.util.Arrays

import javax.inject.Inject

class GooglePlacePickerService
@Inject constructor(
        internal var activity: Activity,
        @StringRes internal var message: Int) : PlacePickerService {

    @Throws(PlacePickerException::class)
    override fun getIntent(startingLocation: LatLng): Intent {
        // Only these four fields are requested, so the Place read from the result carries only
        // them.
        val fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)
        val intentBuilder = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
        // MAP_VIEW_RADIUS sizes the rectangle around startingLocation, which only biases
        // predictions and does not restrict them.
        val bounds = LocationUtils.buildBounds(startingLocation, MAP_VIEW_RADIUS)
        intentBuilder.setLocationBias(LocationUtils.buildRectangularBounds(bounds))
        // GEOCODE keeps predictions to geocoding results rather than businesses.
        intentBuilder.setTypeFilter(TypeFilter.GEOCODE)
        intentBuilder.setHint(activity.resources.getString(message))
        return intentBuilder.build(activity)
    }

    companion object {
        private const val MAP_VIEW_RADIUS = 250
    }

    // defaultAddress is forwarded unchanged to fromGooglePlace.
    override fun getPlaceFromResult(result: Intent, defaultAddress: String): com.obmenix.base.location.Place =
            com.obmenix.base.location.Place.fromGooglePlace(Autocomplete.getPlaceFromIntent(result), defaultAddress)

}
