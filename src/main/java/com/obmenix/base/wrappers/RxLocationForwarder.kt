package com.obmenix.base.wrappers

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.obmenix.base.location.Geo
import com.obmenix.ma.android.actions.GeocoderSearchResult
import com.obmenix.ma.android.actions.PlaceResult
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.ReverseGeocoderResult

import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * The device location, the platform geocoder and the Places service behind one interface.
 */
interface RxLocationForwarder {

    /**
     * One current fix of the device.
     */
    fun location(scheduler: Scheduler): Maybe<Geo.Point>

    /**
     * The Places session token shared by the autocomplete and details requests of one search.
     */
    fun currentSessionToken(): AutocompleteSessionToken

    /**
     * Place suggestions for the query and the bounds. They belong to the search session of
     * currentSessionToken.
     */
    fun placeSuggestions(query: String, bounds: Geo.Bounds): Single<PlaceSearchResult>

    /**
     * Details of the place with this id, the second request of a search session.
     */
    fun placeDetails(id: String): Single<PlaceResult>

    /**
     * Addresses matching the query inside the box of the two corners.
     */
    fun geocoding(query: String, swCorner: Geo.Point, neCorner: Geo.Point): Single<GeocoderSearchResult>

    /**
     * Addresses at the point.
     */
    fun geocoding(query: Geo.Point): Single<ReverseGeocoderResult>
}
