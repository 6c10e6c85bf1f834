/*
 * Wraps the app's Retrofit-style service calls so each one returns a Single<Either<Message, T>>
 * for the ApiV2 contract. Most calls pass the raw response through withRetry(2), normalize() and
 * toEither(gson). Paginated endpoints use nextPage, which emits one page and then recursively
 * follows nextPageUrl, and collectPages, which folds those emissions into one list. Issue list
 * queries first read the current UserSession and use the organization endpoint when that session's
 * organization has an issue URL, or the general endpoint otherwise.
 */
package com.obmenix.base.repository

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.obmenix.base.api.DiscoveryRepo
import com.obmenix.base.api.SCFOrgServiceV2
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.net.normalize
import com.obmenix.base.net.toEither
import com.obmenix.base.net.toEitherUnit
import com.obmenix.base.objects.CannedMessage
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Geography
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.PaginatedList
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.objects.User
import com.obmenix.base.objects.UserSession
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherValue
import com.obmenix.base.util.flatMapRightObservable
import com.obmenix.base.util.withRetry
import com.obmenix.ma.android.actions.Message
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

/**
 * gson is handed to every toEither and toEitherUnit conversion here, so it controls how response
 * bodies are parsed.
 */
class ApiV2Impl(private val discovery: DiscoveryRepo,
                private val authManagerHelper: AuthManagerHelper,
                val scfServiceV2: SCFServiceV2,
                private val scfOrgServiceV2: SCFOrgServiceV2,
                val gson: Gson,
                val placeProvider: PlaceProvider) : ApiV2 {


    /**
     * Builds the page chain inline rather than through nextPage, because the first page is queried
     * by coordinates while later pages are fetched only by the URL the server returns.
     * collectPages then merges every category page into one list.
     */
    override fun categories(lat: Double, lng: Double): Single<Either<Message, List<ServiceRequestType>>> {
        return collectPages(categoriesFirstPage(lat, lng)
                .flatMapRightObservable { firstPage: PaginatedList<ServiceRequestType> ->
                    if (firstPage.hasNextPageUrl()) {
                        // The cast fixes the element type so that concatWith accepts the
                        // Observable of later pages.
                        Observable.just(eitherValue(firstPage) as Either<Message, PaginatedList<ServiceRequestType>>)
                                .concatWith(nextPage(firstPage.nextPageUrl!!) { categoriesNextPage(it) })
                    } else {
                        Observable.just(eitherValue(firstPage))
                    }
                })
    }

    fun categoriesFirstPage(lat: Double, lng: Double): Single<Either<Message, PaginatedList<ServiceRequestType>>> {
        return scfServiceV2.requestTypes(lat, lng, "100", "")
                .withRetry(2)
                .normalize()
                .toEither(gson)
    }


    fun categoriesNextPage(url: String): Single<Either<Message, PaginatedList<ServiceRequestType>>> {
        return scfServiceV2.requestTypes(url)
                .withRetry(2)
                .normalize()
                .toEither(gson)
    }

    /**
     * The profile URL is looked up through discovery before the user request is built. If that
     * lookup fails, the failure reaches the subscriber as a Single error and is not wrapped in an
     * Either.
     */
    override fun currentUser(): Single<Either<Message, User>> {
        return discovery
                .fetch("profile_url", "")
                .flatMap { profileUrl: String ->
                    scfServiceV2.currentUser(profileUrl)
                            .withRetry(2)
                            .normalize()
                            .toEither(gson)
                }
    }

    /**
     * This call has no withRetry, so a failed flag request is reported after a single attempt at
     * this layer.
     */
    override fun flagComment(commentV2: CommentV2, message: String): Single<Either<Message, IssueActionResponse>> {
        return scfServiceV2.commentFlag(commentV2.flagUrl, message)
                .normalize()
                .toEither(gson)
    }

    override fun dueAt(dueAtUrl: String, iso8601: String) : Single<Either<Message, Unit>> {
        return scfServiceV2.dueAt(dueAtUrl, iso8601)
                .withRetry(2)
                .normalize()
                .toEitherUnit(gson)
    }

    /**
     * The assignee id is sent as a string, and visibility only contributes its isInternal() flag.
     */
    override fun assign(url: String, assigneeId: Int, visibility: AssignmentMachine.Visibility) : Single<Either<Message, Unit>> {
        return scfServiceV2.assign(url, assigneeId.toString(), visibility.isInternal())
                .withRetry(2)
                .normalize()
                .toEitherUnit(gson)
    }

    override fun unassign(url: String, visibility: AssignmentMachine.Visibility) : Single<Either<Message, Unit>> {
        // Unassigning reuses the assign endpoint, with the literal "unassigned" in place of an
        // assignee id.
        return scfServiceV2.assign(url, "unassigned", visibility.isInternal())
                .withRetry(2)
                .normalize()
                .toEitherUnit(gson)
    }

    /**
     * The response wrapper is unpacked down to its memberships list. An Error is passed on
     * unchanged.
     */
    override fun assignees(url: String): Single<Either<Message, List<Membership>>> {
        return scfServiceV2.assignees(url)
                .withRetry(2)
                .normalize()
                .toEither(gson)
                .map { x ->
                    when(x){
                        is Either.Value-> Either.Value(x.value.memberships)
                        is Either.Error-> x
                    }
                }
    }

    override fun members(url: String): Single<Either<Message, List<Membership>>> {
        return collectPages(nextPage(url) { next -> membershipPage(next) })
    }

    // Merges all pages into one list; the last error seen wins over the collected items.
    fun <T : Any> collectPages(pages: Observable<Either<Message, PaginatedList<T>>>): Single<Either<Message, List<T>>> {
        // This variable is captured by the collector lambda and read in map once collection
        // finishes. For example, pages of 2 items, then an Error E, then 3 items leave 5 items in
        // the list, but the result is Error(E). An Observable that emits nothing gives Value(empty
        // list).
        var error : Message? = null
        return pages.collect( { ArrayList<T>() },
                {list:ArrayList<T>,  t:Either<Message, PaginatedList<T>> ->
                    when(t) {
                        is Either.Value -> Either.Value(list.addAll(t.value.list))
                        is Either.Error -> { error = t.error }
                    }
                })
                .map { error?.let { error -> eitherError(error) } ?: eitherValue(it.toList()) }
    }

    // Emits the page at url, then keeps following nextPageUrl until there is none.
    fun <T : Any> nextPage(url: String, getPage: (String) -> Single<Either<Message, PaginatedList<T>>>): Observable<Either<Message, PaginatedList<T>>> {
        // The page lambda only receives successful pages. An error page carries no next URL, so
        // following stops there. For a chain P1 → P2 → P3, the emissions arrive in order as P1,
        // P2, P3, because concatWith waits for the earlier page before it emits the later ones.
        return getPage(url)
                .flatMapRightObservable { page ->
                    if (page.hasNextPageUrl()) {
                        // The same type-fixing cast as in categories, needed for concatWith.
                        Observable.just(eitherValue(page) as Either<Message, PaginatedList<T>>)
                                .concatWith(nextPage(page.nextPageUrl!!, getPage))
                    } else {
                        Observable.just(eitherValue(page))
                    }
                }
    }

    /**
     * Each page request is retried on its own, so a failure on page 3 does not refetch pages 1 and
     * 2.
     */
    fun membershipPage(url:String): Single<Either<Message, PaginatedList<Membership>>> = scfServiceV2.members(url).withRetry(2).normalize().toEither(gson)


    override fun geographies(url: String): Single<Either<Message, List<Geography>>> {
        return collectPages(nextPage(url) { next -> geographiesPage(next) })
    }

    fun geographiesPage(url: String): Single<Either<Message, PaginatedList<Geography>>> {
        return scfServiceV2.geographies(url).withRetry(2).normalize().toEither(gson)
    }

    override fun cannedMessages(url:String): Single<Either<Message, List<CannedMessage>>> {
        return collectPages(nextPage(url) { next -> cannedMessagePage(next) })
    }

    fun cannedMessagePage(url: String): Single<Either<Message, PaginatedList<CannedMessage>>> {
        return scfServiceV2.cannedMessages(url).withRetry(2).normalize().toEither(gson)
    }

    override fun upgradeToOrgIssue(it: Issue): Single<Either<Message, Issue>> {
        // Only ORG_PARTIAL issues trigger a network request. Every other issue comes back at once
        // as a Value, unchanged.
        return if (it.issueType != Issue.IssueType.ORG_PARTIAL) {
            Single.just(eitherValue(it))
        } else {
            fetchOrganizationIssue(it)
        }
    }

    // Falls back to the partial issue when the org issue can't be loaded.
    private fun fetchOrganizationIssue(issue:Issue): Single<Either<Message, Issue>> {
        // No retry is applied here. A failed conversion is replaced by the partial issue, so the
        // Either is never an Error. A failure raised as a Single error is not caught at this
        // point.
        return scfServiceV2.getOrgIssue(issue.orgIssueUrl)
                .normalize()
                .map {
                    it.toEither(gson)
                            .let {
                                when (it) {
                                    is Either.Error -> eitherValue(issue)
                                    is Either.Value -> eitherValue(it.value)
                                }
                            }
                }
    }

    /**
     * first(UserSession()) takes the first session the observable emits, or an empty UserSession
     * if it completes without emitting. The block then builds the request from that session. Its
     * response is normalized and converted once, here, for both getIssues overloads.
     */
    private fun<T> withSession(block: (UserSession)-> Single<Response<T>>) : Single<Either<Message, T>>{
        return authManagerHelper.userSessionObservable.first(UserSession())
                .flatMap { block(it) }
                .normalize()
                .toEither(gson)
    }


    override fun getIssues(page: Int, latLng: LatLng, params: Map<String, String>): Single<Either<Message, IssuesResponse>> {
        return withSession { session -> session.issueQuery(params, latLng) }
    }

    /**
     * The organization endpoint is used only when both currentOrganization and its issueUrl are
     * non-null. Otherwise the general issueList is called with the same params. Coordinates are
     * sent as Double.toString() strings, and 20 is passed as the final argument in both branches.
     */
    private fun UserSession.issueQuery(params: Map<String, String>, latLng: LatLng): Single<Response<IssuesResponse>> =
            currentOrganization?.issueUrl?.let { issueUrl ->
                scfOrgServiceV2.issueList(issueUrl, params, latLng.latitude.toString(), latLng.longitude.toString(), 20)
            } ?: scfServiceV2.issueList(params, latLng.latitude.toString(), latLng.longitude.toString(), 20)

    override fun getIssues(page: Int, latLngBounds: LatLngBounds, params: Map<String, String>): Single<Either<Message, IssuesResponse>> {
        return withSession { session -> session.issueQueryBounds(params, latLngBounds) }
    }

    /**
     * Coordinates are sent as the southwest latitude and longitude followed by the northeast
     * latitude and longitude. The organization-versus-general choice follows the same rule as
     * issueQuery.
     */
    private fun UserSession.issueQueryBounds(params: Map<String, String>, latLngBounds: LatLngBounds): Single<Response<IssuesResponse>> =
            currentOrganization?.issueUrl?.let { issueUrl ->
                scfOrgServiceV2.issuesListBounds(issueUrl, params, latLngBounds.southwest.latitude.toString(), latLngBounds.southwest.longitude.toString(),
                        latLngBounds.northeast.latitude.toString(), latLngBounds.northeast.longitude.toString(), 20)
            } ?: scfServiceV2.issuesListBounds(params, latLngBounds.southwest.latitude.toString(), latLngBounds.southwest.longitude.toString(),
                        latLngBounds.northeast.latitude.toString(), latLngBounds.northeast.longitude.toString(), 20)
}
