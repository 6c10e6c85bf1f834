package com.obmenix.base.location

import com.obmenix.ma.android.actions.GeocoderSearchResult
import com.obmenix.ma.android.actions.PlaceResult
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.ReverseGeocoderResult

import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Device location, geocoding and place search, as the screens use them.
 */
interface GeocoderRepository {

    /**
     * This emits one result for the point, or an error.
     */
    fun reverseGeocode(query: Geo.Point): Single<ReverseGeocoderResult>

    /**
     * One location: the device fix when it can be had, else the starting location. The scheduler
     * times the wait for the fix.
     */
    fun locationMaybe(scheduler: Scheduler = Schedulers.computation()): Maybe<Geo.Point>

    /**
     * The search is limited to the box spanned by these corners: south-west first, then
     * north-east.
     */
    fun geocode(query: String, swCorner: Geo.Point, neCorner: Geo.Point): Single<GeocoderSearchResult>

    fun placeSuggestions(query: String, bounds: Geo.Bounds): Single<PlaceSearchResult>

    /**
     * The id is looked up as given, and the returned Single emits one place or an error.
     */
    fun placeDetails(id: String): Single<PlaceResult>
}
