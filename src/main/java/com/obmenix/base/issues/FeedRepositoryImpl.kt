/*
 * Loads feed pages and single issues and applies vote and revoke, returning Single of Either so
 * failures travel as a Message. Vote and revoke go through IssueActionService and, on success,
 * reload the issue by the id it returned, so callers get fresh details instead of a local edit.
 * Page queries merge the current search filter with the page number into the request parameters.
 */
package com.obmenix.base.issues

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.net.normalize
import com.obmenix.base.net.toEither
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.IssueFilter
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.flatMapRight
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

import java.util.HashMap

import javax.inject.Inject

class FeedRepositoryImpl @Inject constructor (
    val scf: SCFServiceV2,
    val apiV2: ApiV2,
    val gson: Gson,
    private val issueActionService: IssueActionService,
    private val searchFilterRepository: SearchFilterRepository) : FeedRepository {



    companion object {
        private const val PAGE_URL_KEY = "page"
    }

    override fun getIssue(issueId: Int): Single<Either<Message, Issue>> {
        return loadIssue(issueId)
    }

    override fun vote(issue: Issue): Single<Either<Message, Issue>> {
        return issueActionService.vote(issue.id)
            .flatMap { errorOrRefreshIssue(it) }
    }

    override fun revoke(issue: Issue): Single<Either<Message, Issue>> {
        return issueActionService.revoke(issue.id)
            .flatMap { errorOrRefreshIssue(it) }
    }

    /**
     * An Error is passed on without any network call; the Int in a Value is used as the issue id
     * to reload.
     */
    private fun errorOrRefreshIssue(result: Either<Message, Int>): Single<Either<Message, Issue>> {
        return when (result) {
            is Either.Error -> Single.just(eitherError(result.error))
            is Either.Value -> loadIssue(result.value)
        }
    }

    /**
     * Two steps: the detailed issue is fetched from the SCF service, normalized and turned into an
     * Either using Gson, and only a successful result is handed to apiV2.upgradeToOrgIssue; an
     * Error skips the second call.
     */
    private fun loadIssue(issueId: Int): Single<Either<Message, Issue>> {
        return scf.issueWithDetails(issueId).normalize()
            .toEither(gson)
            .flatMapRight { issue ->
                apiV2.upgradeToOrgIssue(issue)
            }
    }

    override fun getIssues(page: Int, latLng: LatLng) : Single<Either<Message, IssuesResponse>> {
        // The filter is read at call time, so each page request uses whatever filter is current.
        val searchFilter = searchFilterRepository.searchFilter
        return apiV2.getIssues(page, latLng, createParams(searchFilter, page))
    }

    override fun getIssues(page: Int, latLngBounds: LatLngBounds) : Single<Either<Message, IssuesResponse>> {
        val searchFilter = searchFilterRepository.searchFilter
        return apiV2.getIssues(page, latLngBounds, createParams(searchFilter, page))
    }

    /**
     * Filter entries are copied first and the page is written last, so it overrides any page
     * entry: filter {status=open, page=1} with page 3 gives {status=open, page=3}.
     */
    private fun createParams(issueFilter: IssueFilter, page: Int): Map<String, String> {
        var params = HashMap<String, String>()
        params.putAll(issueFilter.get())
        params[PAGE_URL_KEY] = page.toString()
        return params
    }
}
