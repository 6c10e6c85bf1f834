/*
 * Loads the option lists for issue filters, each as a Single of Either that holds a Message on
 * failure. Assignees and geographies follow one path: take the first user session, read a URL from
 * its current organization, add a per_page parameter and ask ApiV2. A missing URL returns an error
 * value without making a request. Categories waits for the first place published under the Issues
 * key and asks for categories at its coordinates.
 */
package com.obmenix.base.issues.filter

import android.net.Uri
import com.obmenix.base.R
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.location.Place
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Geography
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single
import javax.inject.Inject

class FilterIssuesRepositoryImpl @Inject constructor(
    val scf: SCFServiceV2,
    val authManagerHelper: AuthManagerHelper,
    val apiV2: ApiV2,
    val placeProvider: PlaceProvider
) : FilterIssuesRepository {
    override fun assignees(): Single<Either<Message, List<Membership>>> {
        // Only the first session counts; if the stream completes with none, the default "" leads
        // into the blank-URL branch below.
        return authManagerHelper.userSessionObservable.map { session ->
            session.currentOrganization?.membershipsUrl ?: ""
        }.first("").flatMap { url ->
            if (url.isBlank()) {
                // Failure is returned inside the Either, so subscribers see an error value rather
                // than an error signal.
                return@flatMap Single.just(
                    eitherError(
                        Message(textId = R.string.results_failed_to_load)
                    )
                )
            }

            // A URL with no query gains ?per_page=100; one that already has a query gains
            // &per_page=100.
            val uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("per_page", PER_PAGE)
                .toString()

            apiV2.members(uri)
        }
    }

    override fun categories(): Single<Either<Message, List<ServiceRequestType>>> {
        return placeProvider.placeFlow.filter {
            it.first == PlaceProvider.Key.Issues
        }.map {
            it.second
        }.first(Place.unknown())
            .flatMap { place ->
                if (place.isUnknown) {
                    val message = Message(textId = R.string.unable_to_retrive_caategories)
                    // Throwing inside flatMap makes the Single signal onError, unlike the Either
                    // errors the other two methods return.
                    throw IllegalStateException(message.toString())
                }
                apiV2.categories(place.placeLat, place.placeLng)
            }
    }

    override fun geographies(): Single<Either<Message, List<Geography>>> {
        return authManagerHelper.userSessionObservable.map { session ->
            session.currentOrganization?.geographiesUrl ?: ""
        }.first("").flatMap { url ->
            if (url.isBlank()) {
                return@flatMap Single.just(
                    eitherError(
                        Message(textId = R.string.results_failed_to_load)
                    )
                )
            }

            val uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("per_page", PER_PAGE)
                .toString()

            apiV2.geographies(uri)
        }
    }

    companion object {
        const val PER_PAGE = "100"
    }
}
