/*
 * Declares the remote API calls, each returning a Single of Either a Message or the parsed result,
 * plus a default helper that turns comment attachments and texts into request parameters. Most
 * endpoints take a URL, while issue listing takes a page number with either a point or a bounds
 * region plus extra query params.
 */
package com.obmenix.base.repository

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.CannedMessage
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Geography
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.objects.SimpleMultiMap
import com.obmenix.base.objects.User
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

interface ApiV2 {
    fun currentUser():
            Single<Either<Message, User>>

    fun getIssues(page: Int, latLng: LatLng, params: Map<String, String>):
            Single<Either<Message, IssuesResponse>>

    /**
     * Same listing as the point overload, but scoped to a map bounds region.
     */
    fun getIssues(page: Int, latLngBounds: LatLngBounds, params: Map<String, String>):
            Single<Either<Message, IssuesResponse>>

    fun upgradeToOrgIssue(it: Issue):
            Single<Either<Message, Issue>>

    fun dueAt(dueAtUrl: String, iso8601: String):
            Single<Either<Message, Unit>>

    fun geographies(url: String):
            Single<Either<Message, List<Geography>>>

    fun categories(lat: Double, lng: Double):
            Single<Either<Message, List<ServiceRequestType>>>

    fun assignees(url: String):
            Single<Either<Message, List<Membership>>>

    /**
     * Assigns by numeric assignee id; unassign takes the same visibility argument.
     */
    fun assign(url: String, assigneeId: Int, visibility: AssignmentMachine.Visibility):
            Single<Either<Message, Unit>>

    fun unassign(url: String, visibility: AssignmentMachine.Visibility):
            Single<Either<Message, Unit>>

    fun members(url: String):
            Single<Either<Message, List<Membership>>>

    fun cannedMessages(url: String):
            Single<Either<Message, List<CannedMessage>>>

    fun flagComment(commentV2: CommentV2, message: String):
            Single<Either<Message, IssueActionResponse>>


    /**
     * Null texts are simply left out, so passing only attachments yields image keys alone.
     */
    fun buildCommentParamHash(
        attachments: List<Attachment>,
        commentText: String? = null,
        internalCommentText: String? = null
    ): Map<String, String> = SimpleMultiMap<String, String>().apply {
        // The suffix uses the index in the full list, so skipped attachments leave gaps: urls
        // [null, a, b] give image1=a and image2=b with no plain image key.
        attachments.forEachIndexed { i, file ->
            if (file.url != null) {
                // keys are "image", "image1", "image2", ...
                val suffix = if (i == 0) "" else i.toString()
                put("image$suffix", file.url)
            }
        }
        commentText?.let { put("comment", it) }
        // Internal text goes under the body key, separate from the public comment key.
        internalCommentText?.let { put("body", it) }
    }

}
