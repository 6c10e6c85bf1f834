/*
 * Unit-tests the issue detail state machines and IssueDetailRepositoryImpl without Android,
 * pushing actions through RxJava streams and calling reducers directly. Every dependency is a
 * dynamic proxy from Recorder, which logs the name of each method called on it and returns canned
 * values. Most tests therefore assert which calls were made, filtered by name, rather than any
 * server effect. The two attachment fixtures differ in one way: saved has a url, while uploading
 * has only a local filename.
 */
package com.obmenix.ma.android.issues.newDetail

import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.issues.IssueActionService
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Attachment
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.util.eitherValue
import com.obmenix.base.objects.Issue
import com.obmenix.base.repository.ApiV2
import com.obmenix.ma.android.actions.IssueDetail.QueueStatusChange
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.IssueDetail.SubmitComment
import com.obmenix.ma.android.actions.IssueDetail.VoteOrRevoke
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.issues.newDetail.CommentFormMachine.CommentFormState
import com.obmenix.ma.android.issues.newDetail.CommentListMachine.CommentListState
import com.obmenix.ma.android.issues.newDetail.IssueInformationMachine.IssueInformationState
import com.obmenix.ma.android.issues.newDetail.ImageMachine.ImageState
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IssueDetailRulesTest {

    private val saved = Attachment(url = "https://files.example/1.jpg")
    /**
     * Having no url, this attachment is treated by the validity rule below as an upload still in
     * progress.
     */
    private val uploading = Attachment(filename = "/tmp/2.jpg")

    /**
     * The four fakes come from one recorder, so their calls land in a single ordered list.
     */
    private fun informationMachine(recorder: Recorder) = IssueInformationMachine(
            IssueDetailState.issueInformationLens,
            recorder.fake(IssueDetailRepository::class.java),
            recorder.fake(AttachmentRepository::class.java),
            recorder.fake(SearchFilterRepository::class.java),
            recorder.fake(AuthManagerHelper::class.java))

    private fun formMachine(recorder: Recorder) = CommentFormMachine(
            IssueDetailState.commentFormLens,
            recorder.fake(AttachmentRepository::class.java),
            recorder.fake(IssueDetailRepository::class.java),
            recorder.fake(AuthManagerHelper::class.java))

    /**
     * Sends one VoteOrRevoke through voteOrRevoke with a fixed state supplier and collects every
     * emitted action with blockingGet. It returns only the vote or revoke calls seen by the fakes,
     * after checking that a RefreshIssueDetail was emitted.
     */
    private fun vote(relationships: Map<String, Boolean>): List<String> {
        val recorder = Recorder()
        val state = IssueInformationState().copy(userRelationships = relationships)
        val results = informationMachine(recorder).voteOrRevoke(Observable.just<PresenterAction>(VoteOrRevoke)) { state }
                .toList().blockingGet()
        assertTrue(results.any { it is RefreshIssueDetail })
        return recorder.calls.filter { it == "vote" || it == "revoke" }
    }

    @Test
    fun voteOrRevokeFollowsTheVotedRelationship() {
        assertEquals(listOf("revoke"), vote(mapOf("voted" to true)))
        assertEquals(listOf("vote"), vote(mapOf("voted" to false)))
        // A missing voted key counts as not voted, so an empty map leads to vote.
        assertEquals(listOf("vote"), vote(emptyMap()))
    }

    @Test
    fun publicCommentsTakeFiveImagesAndInternalCommentsOne() {
        val four = CommentFormState(commentType = Issue.CommentType.PUBLIC, imageState = ImageState(List(4) { saved }))
        val five = four.copy(imageState = ImageState(List(5) { saved }))
        // Four public images still leave room; five reach the limit, which counts as full but not
        // as too many.
        assertTrue(four.canAddImages)
        assertFalse(five.canAddImages)
        assertFalse(five.hasTooManyImages)

        // Internal comments allow a single image: one is already full and two is too many.
        val internalOne = CommentFormState(commentType = Issue.CommentType.INTERNAL, imageState = ImageState(listOf(saved)))
        val internalTwo = internalOne.copy(imageState = ImageState(listOf(saved, saved)))
        assertFalse(internalOne.canAddImages)
        assertTrue(internalTwo.hasTooManyImages)
    }

    @Test
    fun aCommentNeedsTextOrAnImageAndNoUploadRunning() {
        assertTrue(CommentFormState().isNotValidComment())
        assertFalse(CommentFormState(text = "Pothole still there").isNotValidComment())
        assertFalse(CommentFormState(imageState = ImageState(listOf(saved))).isNotValidComment())
        // Text alone or one saved image is enough, but an attachment without a url makes the
        // comment invalid even when text is present.
        assertTrue(CommentFormState(text = "x", imageState = ImageState(listOf(uploading))).isNotValidComment())
    }

    @Test
    fun aQueuedStatusIsKeptForPublicCommentsAndDroppedForInternalOnes() {
        val machine = formMachine(Recorder())
        // QueueStatusChange only records the target status in the form state; nothing is sent.
        val queued = machine.focusReduce(CommentFormState(commentType = Issue.CommentType.PUBLIC), QueueStatusChange("Closed"))
        assertEquals("Closed", queued.potentialStatusChange)
        // A queued status is displayed only while the form is expanded.
        assertTrue(queued.copy(isFormExpanded = true).shouldDisplayStatusChange())
        // Submitting a public comment keeps the queued status for the submit path to use, while an
        // internal submit clears it to the empty string.
        assertEquals("Closed", machine.focusReduce(queued, SubmitComment("done")).potentialStatusChange)

        val internal = queued.copy(commentType = Issue.CommentType.INTERNAL)
        // An internal comment never displays a queued status, even when one is stored.
        assertFalse(internal.copy(isFormExpanded = true).shouldDisplayStatusChange())
        assertEquals("", machine.focusReduce(internal, SubmitComment("done")).potentialStatusChange)
    }

    /**
     * Each answer has the shape the submit path consumes. fetch returns an attachment refresh, and
     * both submit calls return an Either holding an empty comment list; unlisted Single calls such
     * as the status endpoints answer with the default issue. The filter keeps only calls whose
     * names end in Issue or start with submit.
     */
    private fun submitted(state: CommentFormState): List<String> {
        val noComments = Single.just(eitherValue(emptyList<CommentV2>()))
        val recorder = Recorder(answers = mapOf(
                "fetch" to Observable.just(RefreshAttachments("issue_detail")),
                "submitComment" to noComments,
                "submitInternalComment" to noComments))
        formMachine(recorder).submitComment(Observable.just<PresenterAction>(SubmitComment("done"))) { state }
                .toList().blockingGet()
        return recorder.calls.filter { it.endsWith("Issue") || it.startsWith("submit") }
    }

    @Test
    fun theQueuedStatusDecidesWhereTheCommentGoes() {
        val public = CommentFormState(commentType = Issue.CommentType.PUBLIC)
        // On a public comment, a non-empty queued status replaces the plain submit with the
        // matching status call.
        assertEquals(listOf("closeIssue"), submitted(public.copy(potentialStatusChange = "Closed")))
        assertEquals(listOf("openIssue"), submitted(public.copy(potentialStatusChange = "Open")))
        assertEquals(listOf("acknowledgeIssue"), submitted(public.copy(potentialStatusChange = "Acknowledged")))
        assertEquals(listOf("submitComment"), submitted(public.copy(potentialStatusChange = "")))
        // An internal comment ignores a queued Closed and goes to submitInternalComment.
        assertEquals(listOf("submitInternalComment"),
                submitted(public.copy(commentType = Issue.CommentType.INTERNAL, potentialStatusChange = "Closed")))
    }

    @Test
    fun publicAndInternalCommentsAreMergedAndSortedByTime() {
        // The two lists are set by reflection and interleave by createdAt: internal comments at
        // 1000 and 3000 ms, public ones at 2000 and 4000 ms.
        val loaded = issue()
                .with("comments", listOf(comment("second", 2_000), comment("fourth", 4_000)))
                .with("internalComments", listOf(comment("first", 1_000, true), comment("third", 3_000, true)))
        val machine = CommentListMachine(IssueDetailState.commentListLens, Recorder().fake(IssueDetailRepository::class.java),
                Recorder().fake(AuthManagerHelper::class.java))
        // RefreshIssueDetail merges both lists into commentList (2 + 2 = 4), and
        // getSortedCommentList orders them oldest first, from first to fourth.
        val state = machine.focusReduce(CommentListState(), RefreshIssueDetail(loaded))
        assertEquals(4, state.commentList.size)
        assertEquals(listOf("first", "second", "third", "fourth"), state.getSortedCommentList().map { it.comment })
    }

    @Test
    fun aResidentsIssueWithoutAnAssigneesUrlHasNoAssigneesAndAsksNothing() {
        val recorder = Recorder()
        // The issue from issue() has only an id set, so it carries no assignees URL.
        val repository = IssueDetailRepositoryImpl(recorder.fake(SCFServiceV2::class.java), recorder.fake(ApiV2::class.java),
                Gson(), recorder.fake(AuthManagerHelper::class.java), recorder.fake(IssueActionService::class.java), issue())
        // The result is an Either holding a null paired with an empty list, and the empty call log
        // shows that no fake was touched.
        assertEquals(eitherValue(Pair(null, emptyList<Any>())), repository.assignees().blockingGet())
        assertEquals(emptyList<String>(), recorder.calls)
    }
}
