/*
 * Wraps the device location, the platform geocoder (through RxLocation) and Google Places
 * autocomplete and place lookups behind RxJava types. Location and geocoding calls build a new
 * RxLocation from the injected context on each call. Places calls adapt the Task success and
 * failure listeners with Single.create and subscribe on the io scheduler. Autocomplete and
 * place-detail requests share one session token, which is held in mutable state and replaced under
 * a lock once it is more than two minutes old. Places address components and platform Address
 * objects are both converted into GeoAddress.
 */
package com.obmenix.base.wrappers

import android.content.Context
import android.location.Address

import com.google.android.gms.location.LocationRequest
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.patloew.rxlocation.RxLocation
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.base.location.PlaceSuggestion
import com.obmenix.ma.android.actions.AddressType
import com.obmenix.ma.android.actions.GeocoderSearchResult
import com.obmenix.ma.android.actions.PlaceResult
import com.obmenix.ma.android.actions.PlaceSearchResult
import com.obmenix.ma.android.actions.ReverseGeocoderResult

import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers

import java.util.Arrays
import java.util.concurrent.TimeUnit

import javax.inject.Inject

open class RxLocationForwarderImpl @Inject constructor(
    val context: Context, val placesClient: PlacesClient
) : RxLocationForwarder {

    companion object {
        /**
         * createGeoAddress compares six of these constants against the first type string of each
         * Places AddressComponent: country, postal code, route, street number, level-1 area and
         * locality.
         */
        const val COUNTRY = "country"
        const val POSTAL_CODE = "postal_code"
        const val POSTAL_CODE_SUFFIX = "postal_code_suffix"
        const val NEIGHBORHOOD = "neighborhood"
        const val LOCALITY = "locality"
        const val ROUTE = "route" // Street
        const val STREET_NUMBER = "street_number" // 51
        const val ADMINISTRATIVE_AREA_LEVEL_1 = "administrative_area_level_1" // State 2 letter
        const val ADMINISTRATIVE_AREA_LEVEL_2 = "administrative_area_level_2" // County
        const val ADDRESS_TYPE_UNKNOWN = "unknown"

        /**
         * This is the session token lifetime, 2 * 60 * 1000 = 120000 ms.
         */
        private const val TWO_MINUTES_IN_MILLIS  = 2 * 60 * 1000L

        /**
         * Caps how many geocoder results are returned for both forward and reverse queries.
         */
        const val MAX_RESULT = 5
    }

    /**
     * Shared by placeSuggestions and placeDetails. It is read and replaced only inside
     * currentSessionToken's lock, and tokenStart records when it was created.
     */
    private var token: AutocompleteSessionToken? = null
    private var tokenStart = 0L

    /**
     * A high-accuracy request limited to one update, so each subscription asks for a single fix.
     */
    private val locationRequest: LocationRequest = LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        .setInterval(5000L)
        .setNumUpdates(1)

    /**
     * Emits the first fix as a Geo.Point and then completes. If no update arrives within 7000 ms,
     * timed on the given scheduler, the timeout operator emits an error instead.
     */
    override fun location(scheduler: Scheduler): Maybe<Geo.Point> =
        RxLocation(context).run {
            location()
                .updates(locationRequest)
                .timeout(7000L, TimeUnit.MILLISECONDS, scheduler)
                .firstElement()
                .map { Geo.Point(it.latitude, it.longitude) }
        }

    /**
     * Locking on the instance stops two concurrent callers from both seeing an expired token and
     * creating different ones. For example, with a token created at t=0, a call at t=90000 reuses
     * it and a call at t=130000 replaces it.
     */
    override fun currentSessionToken(): AutocompleteSessionToken = synchronized(this@RxLocationForwarderImpl) {
        if (isTokenExpired()) {
            token = AutocompleteSessionToken.newInstance()
            tokenStart = System.currentTimeMillis()
        }
        // The explicit cast is needed because a mutable property cannot be smart-cast. At this
        // point the token is non-null, either just created or found unexpired, which implies
        // non-null.
        token as AutocompleteSessionToken
    }

    private fun isTokenExpired(): Boolean {
        // The comparison is strictly greater, so a token exactly 120000 ms old is still reused.
        return token == null || System.currentTimeMillis() - tokenStart > TWO_MINUTES_IN_MILLIS
    }

    /**
     * The session token is taken here, when the method is called. placeDetails takes its token
     * inside Single.create, at subscription time.
     */
    override fun placeSuggestions(query: String, bounds: Geo.Bounds): Single<PlaceSearchResult> {
        val rectangularBounds = Geo.rectangularBounds(bounds)
        val predictionRequest = FindAutocompletePredictionsRequest.builder()
            .setLocationBias(rectangularBounds)
            .setTypeFilter(TypeFilter.GEOCODE)
            .setSessionToken(currentSessionToken())
            .setQuery(query)
            .build()

        // tryOnError reports the failure only if the subscriber has not disposed. Otherwise RxJava
        // would pass an error on a disposed emitter to its global error handler.
        return Single.create { emitter: SingleEmitter<PlaceSearchResult> ->
            placesClient.findAutocompletePredictions(predictionRequest)
                .addOnSuccessListener { response ->
                    emitter.onSuccess(PlaceSearchResult(query, response.autocompletePredictions
                        .map { PlaceSuggestion(it.getFullText(null).toString(),
                            it.getSecondaryText(null).toString(), it.placeId)  }))
                }
                .addOnFailureListener { emitter.tryOnError(it) }
        }.subscribeOn(Schedulers.io())
    }

    override fun placeDetails(id: String): Single<PlaceResult> {
        // Only these fields are fetched, so latLng, address, components, types and name are the
        // only ones the response can be expected to carry.
        val placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG,
            Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.TYPES)
        return Single.create { emitter: SingleEmitter<PlaceResult> ->
            val placeRequest = FetchPlaceRequest.builder(id, placeFields).setSessionToken(currentSessionToken()).build()
            placesClient.fetchPlace(placeRequest)
                .addOnSuccessListener { response ->
                    val place = response.place
                    // Null place types are treated as an empty list, which gives zoom 13 and
                    // AddressType.Unknown.
                    val types = place.types.orEmpty()
                    // The zoom is 18 if any street-address, premise or subpremise type is present,
                    // otherwise 13. For example, a place typed [LOCALITY, POLITICAL] yields 13.
                    val zoom = if (types.intersect(listOf(Place.Type.STREET_ADDRESS, Place.Type.PREMISE, Place.Type.SUBPREMISE)).isEmpty()) 13f else 18f
                    // Intersection is tested first, so a place carrying both types is classified
                    // as an intersection.
                    val addressType = when {
                        types.contains(Place.Type.INTERSECTION) -> AddressType.Intersection
                        types.contains(Place.Type.STREET_ADDRESS) -> AddressType.StreetAddress
                        else -> AddressType.Unknown
                    }
                    // attribution is null when the place has no attributions; otherwise the
                    // attributions are joined with ", ".
                    emitter.onSuccess(PlaceResult(id = id,
                        latLng = place.latLng!!, //Should always have lat/long
                        zoom = zoom, address = place.address.orEmpty(),
                        addressComponents = createGeoAddress(place.addressComponents?.asList().orEmpty()),
                        attribution = place.attributions?.joinToString(", "),
                        type = addressType))
                }.addOnFailureListener { emitter.tryOnError(it) }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Only the first type string of each component selects its slot. A later component with the
     * same first type overwrites an earlier one, and components with other first types are
     * ignored. For example, types [locality, political] named "Austin" set locality.
     */
    fun createGeoAddress(list: List<AddressComponent>): GeoAddress {
        var postalCode: String? = null
        var route: String? = null
        var country: String? = null
        var streetNumber: String? = null
        var administrativeAreaLvL1: String? = null
        var locality: String? = null

        list.forEach { addressComponent ->
            val type = addressComponent.types[0]
            when (type) {
                STREET_NUMBER -> { streetNumber = addressComponent.name }
                POSTAL_CODE -> { postalCode = addressComponent.name }
                ROUTE -> { route = addressComponent.name }
                COUNTRY -> { country = addressComponent.name }
                ADMINISTRATIVE_AREA_LEVEL_1 -> { administrativeAreaLvL1 = addressComponent.name }
                LOCALITY -> { locality = addressComponent.name }
                else -> { }
            }
        }
        return GeoAddress(
            region = administrativeAreaLvL1,
            locality = locality,
            street = route,
            number = streetNumber,
            postalCode = postalCode,
            countryName = country
        )
    }

    /**
     * Forward geocoding restricted to the box between the south-west and north-east corners,
     * returning at most MAX_RESULT addresses.
     */
    override fun geocoding(query: String, swCorner: Geo.Point, neCorner: Geo.Point): Single<GeocoderSearchResult> = RxLocation(context).run {
        geocoding().fromLocationName(query, MAX_RESULT, swCorner.lat, swCorner.lng, neCorner.lat, neCorner.lng)
            .map { GeocoderSearchResult(query = query, result = createGeoAddressList(it)) }
    }

    /**
     * Reverse geocoding of a single point, returning at most MAX_RESULT addresses paired with the
     * query point.
     */
    override fun geocoding(query: Geo.Point): Single<ReverseGeocoderResult> = RxLocation(context).run {
        geocoding().fromLocation(query.lat, query.lng, MAX_RESULT).map { ReverseGeocoderResult(query, createGeoAddressList(it)) }
    }

    /**
     * Copies each platform Address field by field; thoroughfare becomes street and subThoroughfare
     * becomes number. addressLines maps each index from 0 through maxAddressLineIndex inclusive to
     * its line, so when the index is -1 the range is empty and so is the map.
     */
    fun createGeoAddressList(list: List<Address>): List<GeoAddress> {
        return list.mapTo(ArrayList()) {
            address -> GeoAddress(region = address.adminArea,
                addressLines = (0..address.maxAddressLineIndex).associateTo(mutableMapOf()) { line ->
                    line to address.getAddressLine(line)
                }, maxAddressLineIndex = address.maxAddressLineIndex,
                countryCode = address.countryCode,
                countryName = address.countryName,
                extras = address.extras,
                featureName = address.featureName,
                hasLatitude = address.hasLatitude(),
                hasLongitude = address.hasLongitude(),
                latitude = address.latitude,
                longitude = address.longitude,
                locality = address.locality,
                phone = address.phone,
                postalCode = address.postalCode,
                premises = address.premises,
                subAdminArea = address.subAdminArea,
                subLocality = address.subLocality,
                number = address.subThoroughfare,
                street = address.thoroughfare,
                url = address.url
            )
        }.toList()
    }
}
