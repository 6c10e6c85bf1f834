package com.obmenix.base.issues

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

/**
 * The issues of the feed, filtered by the stored issue filter, and votes on them.
 */
interface FeedRepository {

    /**
     * Each result is a single value holding either a Message or the Issue, so callers handle both
     * in onSuccess.
     */
    fun getIssue(issueId: Int): Single<Either<Message, Issue>>

    /**
     * Votes, then answers with the issue as reloaded.
     */
    fun vote(issue: Issue): Single<Either<Message, Issue>>

    /**
     * Answers with an Issue like vote does, so callers can redraw from the returned issue.
     */
    fun revoke(issue: Issue): Single<Either<Message, Issue>>

    /**
     * One page of the issues near the point.
     */
    fun getIssues(page: Int, latLng: LatLng): Single<Either<Message, IssuesResponse>>

    /**
     * One page of the issues inside the bounds.
     */
    fun getIssues(page: Int, latLngBounds: LatLngBounds): Single<Either<Message, IssuesResponse>>
}
