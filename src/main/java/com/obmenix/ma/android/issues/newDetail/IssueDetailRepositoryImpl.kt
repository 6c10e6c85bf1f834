package com.obmenix.ma.android.issues.newDetail

import com.google.gson.Gson
import com.obmenix.base.R
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.data.DateTriple
import com.obmenix.base.issues.IssueActionService
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.net.normalize
import com.obmenix.base.net.toEither
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.CannedMessage
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.UserSession
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.util.Either
import com.obmenix.base.util.eitherError
import com.obmenix.base.util.eitherValue
import com.obmenix.base.util.flatMapRight
import com.obmenix.base.util.mapRight
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

/**
 * Holds the issue the detail screen shows; none of the calls take an issue id, they all act on the
 * current issue, and every call that changes the issue on the server reloads it and keeps the
 * fresh copy as the current one.
 */
class IssueDetailRepositoryImpl(
        private val scf: SCFServiceV2,
        private val apiV2: ApiV2,
        private val gson: Gson,
        private val authManagerHelper: AuthManagerHelper,
        private val issueActionService: IssueActionService,
        initial: Issue?
) : IssueDetailRepository {

    /**
     * Written from whichever thread a Single succeeds on (see keep) and read from others; volatile
     * makes each new issue visible to later reads.
     */
    @Volatile
    private var currentIssue: Issue? = initial

    /**
     * Without refresh an issue already held with the same id is returned as it is; otherwise it is
     * fetched with its details and, for an org issue, upgraded.
     */
    override fun loadIssue(issueId: Int, refresh: Boolean): Single<Either<Message, Issue>> {
        // Read once, so the null check, the id comparison and the returned issue all see the same
        // issue even if keep replaces it meanwhile.
        val held = currentIssue
        if (!refresh && held != null && held.id == issueId) {
            return Single.just(eitherValue(held))
        }
        // A failed fetch or upgrade leaves the held issue as it was, since keep stores only a
        // Value.
        return scf.issueWithDetails(issueId).normalize()
                .toEither(gson)
                .flatMapRight { issue -> apiV2.upgradeToOrgIssue(issue) }
                .keep()
    }

    /**
     * With no issue held this is the unknown-error message, not an empty result.
     */
    override fun getIssue(): Single<Either<Message, Issue>> =
            currentIssue?.let { Single.just(eitherValue(it)) } ?: noIssue()

    /**
     * Stored at once, so calls made before the upgrade answers act on the given issue; a
     * successful upgrade then replaces it, and a failed one leaves it held.
     */
    override fun setIssue(issue: Issue): Single<Either<Message, Issue>> {
        currentIssue = issue
        return apiV2.upgradeToOrgIssue(issue).keep()
    }

    /**
     * The public comments of the reloaded issue.
     */
    override fun refreshComments(): Single<Either<Message, List<CommentV2>>> =
            reload().mapRight { issue -> issue.comments }

    /**
     * Public and internal comments of the reloaded issue, as the comment list shows them.
     */
    override fun refreshAllComments(): Single<Either<Message, List<CommentV2>>> =
            reload().mapRight { issue -> issue.comments + issue.internalComments }

    /**
     * Only a successful post leads to the reload, which returns public and internal comments
     * together as the list shows them.
     */
    override fun submitComment(attachments: List<Attachment>, commentText: String): Single<Either<Message, List<CommentV2>>> =
            withIssue { issue ->
                scf.postComment(issue.commentUrl, apiV2.buildCommentParamHash(attachments, commentText))
                        .normalize()
                        .toEither(gson)
                        .flatMapRight { refreshAllComments() }
            }

    /**
     * Internal comment text is sent as "body" to the issue's internal comments url.
     */
    override fun submitInternalComment(attachments: List<Attachment>, commentText: String): Single<Either<Message, List<CommentV2>>> =
            withIssue { issue ->
                scf.postComment(issue.internalCommentsUrl, apiV2.buildCommentParamHash(attachments, null, commentText))
                        .normalize()
                        .toEither(gson)
                        .flatMapRight { refreshAllComments() }
            }

    override fun openIssue(attachments: List<Attachment>, commentText: String): Single<Either<Message, Issue>> =
            withIssue { issue -> issueActionService.openIssue(issue.id, commentText, attachments).thenReload() }

    override fun closeIssue(attachments: List<Attachment>, commentText: String): Single<Either<Message, Issue>> =
            withIssue { issue -> issueActionService.closeIssue(issue.id, commentText, attachments).thenReload() }

    override fun acknowledgeIssue(attachments: List<Attachment>, commentText: String): Single<Either<Message, Issue>> =
            withIssue { issue -> issueActionService.acknowledgeIssue(issue.id, commentText, attachments).thenReload() }

    override fun vote(): Single<Either<Message, Issue>> =
            withIssue { issue -> issueActionService.vote(issue.id).thenReload() }

    override fun revoke(): Single<Either<Message, Issue>> =
            withIssue { issue -> issueActionService.revoke(issue.id).thenReload() }

    override fun flagIssue(message: String): Single<Either<Message, Issue>> =
            withIssue { issue -> issueActionService.flag(issue.id, message).thenReload() }

    /**
     * The reload after the flag needs a current issue; with none held the result is the
     * unknown-error message even when the flag call succeeded.
     */
    override fun flagComment(message: String, commentV2: CommentV2): Single<Either<Message, List<CommentV2>>> =
            apiV2.flagComment(commentV2, message)
                    .flatMapRight { refreshAllComments() }

    /**
     * Only a successful date change leads to the reload.
     */
    override fun dueAt(date: DateTriple): Single<Either<Message, Issue>> =
            withIssue { issue ->
                issueActionService.dueAt(issue.serviceRequest.due_at_url ?: "", date)
                        .flatMapRight { reload() }
            }

    /**
     * The canned messages belong to the organization of the current membership; without one
     * there are none.
     */
    override fun refreshCannedMessages(): Single<Either<Message, List<CannedMessage>>> =
            authManagerHelper.userSessionObservable.first(UserSession())
                    .flatMap { session ->
                        val url = session.currentOrganization?.cannedMessagesUrl
                        // If the session stream completes without a value, first gives a fresh
                        // UserSession. A missing or blank url gives an empty list with no request.
                        if (url.isNullOrBlank()) Single.just(eitherValue(emptyList<CannedMessage>()))
                        else apiV2.cannedMessages(url)
                    }

    /**
     * The first value is the membership id of the current assignee, null when the issue has none
     * among the assignable members: the assignment list ticks its "no one" row for null. An issue
     * seen without its assignees url (a resident's view) has neither, and nothing is asked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun assignees(): Single<Either<Message, Pair<Int, List<Membership>>>> =
            withIssue { issue ->
                val url = issue.serviceRequest.assigneesUrl
                // The cast carries null in the Int slot, so readers of the first value must expect
                // null despite the type.
                if (url.isNullOrBlank()) Single.just(eitherValue(Pair(null, emptyList<Membership>()) as Pair<Int, List<Membership>>))
                else apiV2.assignees(url)
                        .mapRight { members ->
                            val assigneeId = issue.assignee?.id
                            // Matched by the member's user id, not the membership id. Example:
                            // assignee user 42 and membership 7 for user 42 give first value 7.
                            // With no assignee nothing matches.
                            val current = members.firstOrNull { assigneeId != null && it.user.id == assigneeId }
                            Pair(current?.id, members) as Pair<Int, List<Membership>>
                        }
            }

    override fun assign(assignee: Membership, visibility: AssignmentMachine.Visibility): Single<Either<Message, Issue>> =
            withIssue { issue ->
                apiV2.assign(issue.serviceRequest.assigneesUrl ?: "", assignee.id, visibility)
                        .flatMapRight { reload() }
            }

    override fun unassign(visibility: AssignmentMachine.Visibility): Single<Either<Message, Issue>> =
            withIssue { issue ->
                apiV2.unassign(issue.serviceRequest.assigneesUrl ?: "", visibility)
                        .flatMapRight { reload() }
            }

    /**
     * Fetches with refresh, so the held copy is never returned as is, and keep stores the fresh
     * one.
     */
    private fun reload(): Single<Either<Message, Issue>> =
            withIssue { issue -> loadIssue(issue.id, true) }

    /**
     * An error passes on unchanged and skips the reload; the action's own value is dropped.
     */
    private fun <T> Single<Either<Message, T>>.thenReload(): Single<Either<Message, Issue>> =
            flatMapRight { reload() }

    private fun Single<Either<Message, Issue>>.keep(): Single<Either<Message, Issue>> =
            doOnSuccess { result -> if (result is Either.Value) currentIssue = result.value }

    /**
     * The issue is read when the call is made, so a later setIssue doesn't change which issue an
     * already-built Single acts on.
     */
    private fun <T> withIssue(block: (Issue) -> Single<Either<Message, T>>): Single<Either<Message, T>> =
            currentIssue?.let(block) ?: noIssue()

    /**
     * Returned rather than thrown, so a missing issue reaches callers like any failed call.
     */
    private fun <T> noIssue(): Single<Either<Message, T>> =
            Single.just(eitherError(Message(textId = R.string.err_unknown)))
}
