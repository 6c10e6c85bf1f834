/*
 * Drives the comment form of the issue detail screen. A reducer maps each PresenterAction to a new
 * CommentFormState, while effect streams turn actions into follow-up actions and repository calls.
 * A submit fetches the attachments stored under SEGMENT, then formResults reads the current form
 * state to choose an internal comment, a status transition or a plain comment. On success it
 * collapses the form, refreshes data, resets the text and clears the attachments. Attachment
 * limits and comment validity are derived from each state instance.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.api.objects.TransitionOptions
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.CannedMessage
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.objects.Issue
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.toDelayedObservable
import com.obmenix.base.util.toLongDelayedObservable
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.IssueDetail.CameraIconClicked
import com.obmenix.ma.android.actions.IssueDetail.CannedMessageClicked
import com.obmenix.ma.android.actions.IssueDetail.CannedMessageTabClicked
import com.obmenix.ma.android.actions.IssueDetail.ChangeCommentFormState
import com.obmenix.ma.android.actions.IssueDetail.CommentSubmitFinished
import com.obmenix.ma.android.actions.IssueDetail.CommentSubmitStart
import com.obmenix.ma.android.actions.IssueDetail.CommentTextChange
import com.obmenix.ma.android.actions.IssueDetail.CommentTypeSelected
import com.obmenix.ma.android.actions.IssueDetail.ExpandCameraBottomSheet
import com.obmenix.ma.android.actions.IssueDetail.ExpandStatusBottomSheet
import com.obmenix.ma.android.actions.IssueDetail.FileRenderError
import com.obmenix.ma.android.actions.IssueDetail.HandleCommentFormCollapse
import com.obmenix.ma.android.actions.IssueDetail.NavigateUp
import com.obmenix.ma.android.actions.IssueDetail.QueueStatusChange
import com.obmenix.ma.android.actions.IssueDetail.RefreshCannedMessage
import com.obmenix.ma.android.actions.IssueDetail.RefreshComments
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.IssueDetail.ResetCommentForm
import com.obmenix.ma.android.actions.IssueDetail.ScrollToCommentSection
import com.obmenix.ma.android.actions.IssueDetail.ShowCannedMessageView
import com.obmenix.ma.android.actions.IssueDetail.ShowCannedMessages
import com.obmenix.ma.android.actions.IssueDetail.ShowCommentsAndCreate
import com.obmenix.ma.android.actions.IssueDetail.ShowCreatedComment
import com.obmenix.ma.android.actions.IssueDetail.StatusButtonClicked
import com.obmenix.ma.android.actions.IssueDetail.SubmitComment
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.actions.Report.HideKeyboard
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.data.report.AttachmentRepository

import io.reactivex.Observable

/**
 * focusReduce takes and returns a CommentFormState, the type the lens targets inside
 * IssueDetailState; every effect below emits PresenterActions.
 */
class CommentFormMachine(override val lens: Lens<IssueDetailState, CommentFormState>,
                         private val attachmentRepository: AttachmentRepository,
                         private val issueDetailRepository: IssueDetailRepository,
                         private val authManager: AuthManagerHelper)
    : LensMachine<IssueDetailState, CommentFormMachine.CommentFormState, PresenterAction>(lens) {

    /**
     * These limits feed getMaxAttachment, so changing them changes canAddImages and
     * hasTooManyImages.
     */
    companion object {
        const val DEFAULT_MAX_ATTACHMENT = 5
        const val INTERNAL_COMMENT_MAX_ATTACHMENT = 1
    }

    /**
     * Most fields are vals, but several are vars; the reducer still changes state only through
     * copy.
     */
    data class CommentFormState(
            val text: String = "",
            val transitionOptions: TransitionOptions = TransitionOptions(),
            val statusUpdateEnabled: Boolean = false,
            var statusList: List<String> = emptyList(),
            var potentialStatusChange: String? = null,
            var commentType: Issue.CommentType = Issue.CommentType.UNDECIDED,
            val crmUrl: String = "",
            val orgIssueUrl: String = "",
            var isFormExpanded: Boolean = false,
            val imageState: ImageMachine.ImageState = ImageMachine.ImageState(),
            val internalCommentUrl: String = "",
            val publicCommentingEnabled: Boolean = true,
            val isCommentSubmitting: Boolean = false,
            val cannedMessagesList: List<CannedMessage> = emptyList()) {

        /**
         * Builds the server-driven fields from an issue and leaves user-entered fields at their
         * defaults. publicCommentingEnabled is true only when commentUrl is non-empty.
         */
        constructor(issue: Issue) : this(
                transitionOptions = issue.transitionOptions,
                statusList = issue.transitions,
                commentType = issue.getDefaultCommentType(),
                crmUrl = issue.crmIssueUrl ?: "",
                orgIssueUrl = issue.orgIssueUrl,
                internalCommentUrl = issue.internalCommentsUrl,
                publicCommentingEnabled = issue.commentUrl.isNotEmpty())

        /**
         * ResetCommentForm stores "" rather than null, and isNullOrBlank treats both the same, so
         * neither shows the status change.
         */
        fun shouldDisplayStatusChange() = !potentialStatusChange.isNullOrBlank() && isFormExpanded && !isInternalComment()
        fun statusUpdateEnabled() = statusList.isNotEmpty()
        fun isInternalComment() = commentType == Issue.CommentType.INTERNAL

        // Internal comments are limited to a single attachment
        private fun getMaxAttachment(max: Int = DEFAULT_MAX_ATTACHMENT): Int = if (isInternalComment()) INTERNAL_COMMENT_MAX_ATTACHMENT else max
        /**
         * lazy is computed once per instance; copy makes a new instance, so each copied state
         * recomputes it. For example, 3 attachments on a public comment gives 3 < 5, which is
         * true, but on an internal comment gives 3 < 1, which is false.
         */
        @delegate:Transient
        val canAddImages: Boolean by lazy { imageState.attachments.size < getMaxAttachment()  }
        /**
         * With the same 3 attachments, an internal comment gives 3 > 1, so this is true, and
         * switching the type to internal can leave the form over its limit.
         */
        @delegate:Transient
        val hasTooManyImages by lazy { imageState.attachments.size > getMaxAttachment() }
        /**
         * The section is shown if either public or internal commenting is available; the type
         * spinner below needs both.
         */
        fun commentSectionEnabled() = publicCommentingEnabled || internalCommentUrl.isNotBlank()
        fun shouldShowCommentTypeSpinner() = canChooseCommentType() && isFormExpanded
        private fun canChooseCommentType() = publicCommentingEnabled && internalCommentUrl.isNotBlank()
        /**
         * A comment is invalid when it has neither text nor attachments, or while any upload is
         * still running.
         */
        fun isNotValidComment() = (text.isEmpty() && imageState.attachments.isEmpty()) || imageState.isUploading()

    }

    override fun focusReduce(state: CommentFormState, action: PresenterAction): CommentFormState {
        return when(action) {
            is RefreshIssueDetail -> state.reduceCommentFormState(action.issue)
            // This clears the text and the queued status but leaves the comment type, the images
            // and the expanded flag as they are.
            ResetCommentForm -> state.copy(text = "", potentialStatusChange = "")
            is QueueStatusChange -> state.copy(potentialStatusChange = action.newStatus)
            is CommentTextChange -> state.copy( text = action.text)
            is ChangeCommentFormState -> state.copy(isFormExpanded = action.isFormExpanded)
            is CommentTypeSelected -> state.copy(commentType = action.commentType)
            is CommentSubmitStart -> state.copy(isCommentSubmitting = true)
            is CommentSubmitFinished -> state.copy(isCommentSubmitting = false)
            is ShowCannedMessages -> state.copy(cannedMessagesList = action.messages)
            is CannedMessageClicked -> state.reduceCannedMessage(action)
            is SubmitComment -> {
                // Choosing an internal comment drops any queued status, matching formResults,
                // which never transitions on internal comments.
                if (state.isInternalComment()) state.copy(potentialStatusChange = "") else state
            }
            else -> state
        }
    }

    /**
     * Every branch expands the form. For example, "" gives "msg", "Hi\n" gives "Hi\nmsg" and "Hi"
     * gives "Hi\nmsg", so each canned message starts on its own line.
     */
    private fun CommentFormState.reduceCannedMessage(action: CannedMessageClicked): CommentFormState {
        return if (this.text.isEmpty()) {
            this.copy(text = action.message, isFormExpanded = true)
        } else if (this.text.last() == '\n') {
            this.copy(text = this.text + action.message, isFormExpanded = true)
        } else {
            this.copy(text = this.text + '\n' + action.message, isFormExpanded = true)
        }
    }

    /**
     * An issue refresh rebuilds the server-driven fields from the new issue but keeps what the
     * user was typing, the queued status, the expanded flag, the picked images and the loaded
     * canned messages. The comment
     * type is passed through issue.newCommentType so the issue decides whether the current choice
     * still holds.
     */
    private fun CommentFormState.reduceCommentFormState(issue: Issue): CommentFormState{
        // Fields left out of this copy, such as isCommentSubmitting, take the values from
        // CommentFormState(issue), so a refresh resets isCommentSubmitting to false.
        return CommentFormState(issue).copy(
                text = text,
                statusUpdateEnabled = statusUpdateEnabled,
                potentialStatusChange = potentialStatusChange,
                commentType = issue.newCommentType(commentType),
                isFormExpanded = isFormExpanded,
                imageState = imageState,
                cannedMessagesList = cannedMessagesList)
    }

    /**
     * Removes the attachment that failed to render, by its index in SEGMENT, and then shows a
     * snackbar. concatArray keeps that order.
     */
    private val fileRenderError = busyWrap(FileRenderError::class.java) { action, _ ->
        Observable.concatArray(attachmentRepository.dispatch(ClearMedia(action.index, SEGMENT)),
                SnackBarEvent(messageId = R.string.unable_to_load_image).toObservable())
    }

    val cannedMessageTabClicked = busyWrap(CannedMessageTabClicked::class.java) { _,_ ->
        ShowCannedMessageView.toObservable()
    }

    /**
     * CannedMessageClicked is handled twice: the reducer inserts the text, and this effect emits
     * NavigateUp.
     */
    val cannedMessageClicked = busyWrap(CannedMessageClicked::class.java) { _,_ ->
        NavigateUp.toObservable()
    }

    private val cameraIconClicked = busyWrap(CameraIconClicked::class.java) { _,_ ->
        ExpandCameraBottomSheet.toObservable()
    }

    private val statusButtonClicked = busyWrap(StatusButtonClicked::class.java) { _,_ ->
        ExpandStatusBottomSheet.toObservable()
    }

    /**
     * Flow: fetch the SEGMENT attachments, stop with retryImages if they are invalid, otherwise
     * submit through formResults. state is passed as a supplier, so formResults reads the state as
     * it is after the fetch.
     */
    val submitComment = sideEffectForAction(SubmitComment::class.java) { action, state ->
        val formObservable = attachmentRepository.fetch(SEGMENT)
                .flatMap { refreshAttachments: RefreshAttachments ->
                    if (!refreshAttachments.isValid) ErrorDetails.retryImages().toObservable()
                    else formResults(action, state, refreshAttachments)
                }
        // concatArray subscribes to each source only after the previous one completes, so
        // CommentSubmitFinished comes after every result of the submit.
        Observable.concatArray(
                CommentSubmitStart.toObservable(),
                authManager.forceSignin(formObservable),
                CommentSubmitFinished.toObservable())
     }

    // Internal comments never carry a status change
    internal fun formResults(action: SubmitComment,
                             state: () -> CommentFormState,
                             refreshAttachments: RefreshAttachments) =
        if (state().commentType == Issue.CommentType.INTERNAL) {
            // The posted text comes from action.text, not from state.text, on every path.
            issueDetailRepository.submitInternalComment(refreshAttachments.attachments, action.text)
                    .flatMapObservable { it -> commentAction(it) }
        } else {
            // Only the exact strings "Open", "Closed" and "Acknowledged" trigger a transition;
            // null, "" or any other value posts a plain comment.
            when(state().potentialStatusChange) {
                "Open" -> issueDetailRepository.openIssue(refreshAttachments.attachments, action.text)
                        .flatMapObservable { it -> transitionAction(it) }
                "Closed" -> issueDetailRepository.closeIssue(refreshAttachments.attachments, action.text)
                        .flatMapObservable { it -> transitionAction(it) }
                "Acknowledged" -> issueDetailRepository.acknowledgeIssue(refreshAttachments.attachments, action.text)
                        .flatMapObservable { it -> transitionAction(it) }
                else -> issueDetailRepository.submitComment(refreshAttachments.attachments, action.text)
                        .flatMapObservable { it -> commentAction(it) }
            }
        }


    /**
     * HideKeyboard is emitted first, then ChangeCommentFormState(false) through
     * toDelayedObservable; the reducer uses it to set isFormExpanded to false.
     */
    val handleCommentFormCollapse = sideEffectForAction(HandleCommentFormCollapse::class.java) { _, _ ->
        Observable.concatArray(HideKeyboard().toObservable(), ChangeCommentFormState(false).toDelayedObservable())
    }

    /**
     * A repository error becomes ErrorDetails; a successful list becomes ShowCannedMessages, which
     * the reducer stores in cannedMessagesList.
     */
    val refreshCannedMessages = sideEffectForAction(RefreshCannedMessage::class.java) { _,_ ->
        issueDetailRepository.refreshCannedMessages().flatMapObservable { result: Either<Message, List<CannedMessage>> ->
            when(result) {
                is Either.Error -> Observable.just<PresenterAction>(ErrorDetails(result.error))
                is Either.Value -> Observable.just<PresenterAction>(ShowCannedMessages(result.value))
            }
        }
    }

    /**
     * Scrolls to the comment section, then expands the form. Because of concatArray, the expand
     * waits until the scroll observable completes.
     */
    val showCommentsAndCreate = sideEffectForAction(ShowCommentsAndCreate::class.java) { _, _ ->
        Observable.concatArray(ScrollToCommentSection.toLongDelayedObservable(),
                ChangeCommentFormState(true).toDelayedObservable())
    }

    /**
     * On success the order is collapse, show the returned comments, reset the form,
     * ShowCreatedComment, then the attachment clear. On error only ErrorDetails is emitted, and
     * the form and attachments stay as they are.
     */
    private fun commentAction(result: Either<Message, List<CommentV2>>): Observable<PresenterAction> {
        return when(result) {
            is Either.Value -> Observable.just(HandleCommentFormCollapse as PresenterAction, RefreshComments(result.value), ResetCommentForm as PresenterAction)
                    .concatWith(ShowCreatedComment.toDelayedObservable()).concatWith(clearAttachments())
            is Either.Error -> ErrorDetails(result.error).toObservable()
        }
    }

    /**
     * Same as commentAction, except the returned Issue goes through RefreshIssueDetail. That
     * refresh keeps the typed text, so the ResetCommentForm that follows it is what clears the
     * text.
     */
    private fun transitionAction(issueMessage: Either<Message, Issue>): Observable<PresenterAction> {
        return when(issueMessage) {
            is Either.Value -> Observable.just(HandleCommentFormCollapse as PresenterAction, RefreshIssueDetail(issueMessage.value), ResetCommentForm as PresenterAction)
                    .concatWith(ShowCreatedComment.toDelayedObservable()).concatWith(clearAttachments())
            is Either.Error -> Observable.just<PresenterAction>(ErrorDetails(issueMessage.error))
        }
    }

    /**
     * Clears every attachment stored under SEGMENT after a successful submit.
     */
    private fun clearAttachments() =
            attachmentRepository.dispatch(ClearAllMedia(false, SEGMENT))

    /**
     * Lists the effect streams of this machine; an action whose effect is not listed here is only
     * reduced.
     */
    override fun focusEffects() = listOf(
            submitComment,
            handleCommentFormCollapse,
            fileRenderError,
            cameraIconClicked,
            statusButtonClicked,
            showCommentsAndCreate,
            refreshCannedMessages,
            cannedMessageClicked,
            cannedMessageTabClicked)

}

/**
 * One key shared by every attachmentRepository call in this file, so fetch, ClearMedia and
 * ClearAllMedia all act on the same attachment set.
 */
private const val SEGMENT ="issue_detail"
