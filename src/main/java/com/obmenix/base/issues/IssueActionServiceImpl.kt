/*
 * Wraps issue actions (vote, revoke, flag, close, open, acknowledge) around SCFServiceV2 calls and
 * turns each HTTP outcome into an Either of Message or the issue id. Each of these calls goes
 * through normalize() and then mapResponse, so callers never see the raw HttpResponse. The three
 * state-change actions send no multipart parts; the comment text and attachments travel in the
 * hash built by ApiV2.buildCommentParamHash. Setting a due date skips that pipeline and returns
 * ApiV2's Either directly.
 */
package com.obmenix.base.issues

import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.IssueActionResponse
import com.obmenix.base.data.DateTriple
import com.obmenix.base.net.HttpResponse
import com.obmenix.base.net.normalize
import com.obmenix.base.objects.Attachment
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherValue
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

import javax.inject.Inject

import okhttp3.MultipartBody

internal class IssueActionServiceImpl @Inject constructor(
    val scf: SCFServiceV2,
    val apiV2: ApiV2,
    val gson: Gson,
) : IssueActionService {

    companion object {
        /**
         * One shared empty list passed to issueClose, issueOpen and issueAcknowledge; it must stay
         * empty, because anything added here would be sent with every later state-change call.
         */
        val NoParts: ArrayList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()
    }

    /**
     * On success the result is the issueId passed in, not data from the response body, so a vote
     * on issue 42 yields 42.
     */
    override fun vote(issueId: Int): Single<Either<Message, Int>> {
        return scf.vote(issueId).normalize()
            .map { mapResponse(it, issueId) }
    }

    override fun revoke(issueId: Int): Single<Either<Message, Int>> {
        return scf.revoke(issueId).normalize()
            .map { mapResponse(it, issueId) }
    }

    override fun flag(issueId: Int, message: String): Single<Either<Message, Int>> {
        return scf.issueFlag(issueId, message).normalize().map { mapResponse(it, issueId) }
    }

    /**
     * No normalize or mapResponse step here; the date is sent as an ISO 8601 string and the result
     * type is Unit rather than the id.
     */
    override fun dueAt(dueAtUrl: String, dueAt: DateTriple): Single<Either<Message, Unit>> {
        return apiV2.dueAt(dueAtUrl, dueAt.toIso8601)
    }

    override fun closeIssue(
        issueId: Int,
        commentText: String,
        attachments: List<Attachment>,
    ): Single<Either<Message, Int>> {
        return scf
            .issueClose(
                issueId,
                NoParts, // no multipart parts; the comment goes in the param hash
                apiV2.buildCommentParamHash(attachments, commentText)
            )
            .normalize()
            .map { mapResponse(it, issueId) }
    }

    override fun openIssue(
        issueId: Int,
        commentText: String,
        attachments: List<Attachment>,
    ): Single<Either<Message, Int>> {
        return scf
            .issueOpen(
                issueId,
                NoParts, // no multipart parts; the comment goes in the param hash
                apiV2.buildCommentParamHash(attachments, commentText)
            )
            .normalize()
            .map { mapResponse(it, issueId) }
    }

    override fun acknowledgeIssue(
        issueId: Int,
        commentText: String,
        attachments: List<Attachment>,
    ): Single<Either<Message, Int>> {
        return scf
            .issueAcknowledge(
                issueId,
                NoParts, // no multipart parts; the comment goes in the param hash
                apiV2.buildCommentParamHash(attachments, commentText)
            )
            .normalize()
            .map { mapResponse(it, issueId) }
    }

    /**
     * Only an HttpResponse.Success counts as success, and its body is ignored. Every other variant
     * is turned into a Message through gson and wrapped as an error.
     */
    private fun <T> mapResponse(item: HttpResponse<IssueActionResponse>, value: T): Either<Message, T> {
        return if (item is HttpResponse.Success) value.eitherValue() else item.toMessage(gson).eitherError()
    }
}
