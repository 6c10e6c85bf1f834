/*
 * Declares the data operations behind the issue detail screen and extends
 * AssignmentMachine.AssignmentService. Every call returns an RxJava Single that yields an Either
 * of a Message or the result. Only loadIssue and setIssue receive an issue, and the remaining
 * calls name no target issue. Status changes (acknowledge, open, close, vote, revoke, due date,
 * flag issue) answer with an Issue, while comment submissions, refreshes and flagComment answer
 * with the comment list.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.data.DateTriple
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.CannedMessage
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Issue
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

interface IssueDetailRepository : AssignmentMachine.AssignmentService {
    /**
     * refresh defaults to false, so a plain loadIssue(id) call takes the non-refresh path.
     */
    fun loadIssue(issueId: Int, refresh: Boolean = false): Single<Either<Message, Issue>>
    fun getIssue(): Single<Either<Message, Issue>>
    fun refreshComments(): Single<Either<Message, List<CommentV2>>>
    fun refreshAllComments(): Single<Either<Message, List<CommentV2>>>
    /**
     * Acknowledging carries attachments and comment text along with the status change, as opening
     * and closing do.
     */
    fun acknowledgeIssue(attachments: List<Attachment>, commentText: String): Single<Either<Message, Issue>>
    fun submitComment(
        attachments: List<Attachment>,
        commentText: String
    ): Single<Either<Message, List<CommentV2>>>

    fun submitInternalComment(
        attachments: List<Attachment>,
        commentText: String
    ): Single<Either<Message, List<CommentV2>>>

    fun openIssue(attachments: List<Attachment>, commentText: String): Single<Either<Message, Issue>>
    fun setIssue(issue: Issue): Single<Either<Message, Issue>>
    fun closeIssue(attachments: List<Attachment>, commentText: String): Single<Either<Message, Issue>>
    fun refreshCannedMessages(): Single<Either<Message, List<CannedMessage>>>
    fun vote(): Single<Either<Message, Issue>>
    fun revoke(): Single<Either<Message, Issue>>
    fun dueAt(date: DateTriple): Single<Either<Message, Issue>>
    fun flagIssue(message: String): Single<Either<Message, Issue>>
    fun flagComment(
        message: String,
        commentV2: CommentV2
    ): Single<Either<Message, List<CommentV2>>>
}
