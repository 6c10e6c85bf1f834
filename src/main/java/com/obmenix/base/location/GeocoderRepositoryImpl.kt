/*
 * Implements GeocoderRepository by passing reverse geocoding, text geocoding within corner bounds,
 * place suggestions and place details straight to RxLocationForwarder as Rx streams. Only the
 * current-location lookup adds its own logic, which falls back to the provider's starting
 * location.
 */
package com.obmenix.base.location

import com.google.android.libraries.places.api.net.PlacesClient
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.wrappers.RxLocationForwarder
import com.obmenix.ma.android.actions.GeocoderSearchResult
import com.obmenix.ma.android.actions.PlaceResult
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.ReverseGeocoderResult

import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class GeocoderRepositoryImpl  @Inject constructor(
        private val placesClient: PlacesClient,
        private val rxLocationForwarder: RxLocationForwarder,
        val placeProvider : PlaceProvider) : GeocoderRepository {


    override fun reverseGeocode(query: Geo.Point): Single<ReverseGeocoderResult> {
        return rxLocationForwarder.geocoding(query)
    }

    override fun locationMaybe(scheduler: Scheduler): Maybe<Geo.Point> {
        // The fallback point is read from PlaceProvider on every call, at assembly time rather
        // than when the Maybe is subscribed.
        val defaultLocation: Geo.Point = Geo.point(placeProvider.getStartingLocation())
        // A location error is replaced by the fallback. If the location Maybe completes empty,
        // concat moves on to the second source, which also emits the fallback. firstElement keeps
        // only the first point, so the result is either the device location or the fallback and
        // never completes empty.
        return Maybe.concat(rxLocationForwarder.location(scheduler)
                .observeOn(Schedulers.io())
                .onErrorResumeNext(Function { _: Throwable -> Maybe.just(defaultLocation) }),
                Maybe.just(defaultLocation)).firstElement()
    }


    override fun geocode(query: String, swCorner: Geo.Point, neCorner: Geo.Point): Single<GeocoderSearchResult> {
        return rxLocationForwarder.geocoding(query, swCorner, neCorner)
    }

    override fun placeSuggestions(query: String, bounds: Geo.Bounds): Single<PlaceSearchResult> {
        return rxLocationForwarder.placeSuggestions(query, bounds)
    }

    override fun placeDetails(id: String): Single<PlaceResult> {
        return rxLocationForwarder.placeDetails(id)
    }

    companion object {

        private const val TAG = "GeocoderRepositoryImpl"

        const val NUMBER_LOCATION_UPDATES = 1


        const val LOCATION_UPDATE_INTERVAL: Long = 5000 // 5 seconds

        const val ZOOM_ACCURACY_THRESHOLD = 18f
    }
}
