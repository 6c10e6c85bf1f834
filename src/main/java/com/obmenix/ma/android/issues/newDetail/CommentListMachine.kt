/*
 * Holds the issue-detail screen's comment list and the comment being flagged, as a slice of
 * IssueDetailState reached through the lens. focusReduce updates that slice from refresh and flag
 * actions. Two effects react to the flag actions: a button press opens the dialog, and a
 * CommentFlagged action sends the flag request. CommentFlagButtonPressed must come before
 * CommentFlagged, because the request uses the comment stored by that earlier press.
 */
package com.obmenix.ma.android.issues.newDetail

import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.CommentV2
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.Either
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.IssueDetail.RefreshComments
import com.obmenix.ma.android.actions.IssueDetail.RefreshIssueDetail
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagFailure
import com.obmenix.ma.android.actions.IssueDetail.ShowFlagSuccess
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction

import io.reactivex.Observable

class CommentListMachine(
        override val lens: Lens<IssueDetailState, CommentListState>,
        private val issueDetailRepository: IssueDetailRepository,
    private val authManagerHelper: AuthManagerHelper

) : LensMachine<IssueDetailState, CommentListMachine.CommentListState, PresenterAction>(lens) {

    data class CommentListState(
            val commentList: List<CommentV2> = emptyList(),
            val flaggedComment: CommentV2? = null
    ) {
        /**
         * Sorts a fresh copy on each call, so commentList keeps the order it arrived in.
         */
        fun getSortedCommentList() = commentList.sortedBy { it.createdAt }
    }

    interface Actions {
        data class CommentFlagged(val message: String) : InteractorAction()
        object ShowFlagCommentDialog : UIAction()
        data class CommentFlagButtonPressed(val comment: CommentV2) : InteractorAction()
        object CommentFlagDialogDismissed : PresenterAction()
    }

    /**
     * Stores the pressed comment. Dismissing the dialog or either flag result clears it, so a
     * second CommentFlagged needs a new button press.
     */
    override fun focusReduce(state: CommentListState, action: PresenterAction): CommentListState {
        return when (action) {
            is RefreshComments -> state.copy(commentList = action.comments)
            is RefreshIssueDetail -> state.run {
                // Puts public comments before internal ones; getSortedCommentList later
                // interleaves them by createdAt.
                copy(commentList = action.issue.comments + action.issue.internalComments)
            }
            is Actions.CommentFlagButtonPressed -> state.copy(flaggedComment = action.comment)

            is Actions.CommentFlagDialogDismissed,
            ShowFlagFailure,
            ShowFlagSuccess -> state.copy(flaggedComment = null)

            else -> state
        }
    }

    /**
     * Only maps the button press to the dialog action; the comment itself is stored by
     * focusReduce.
     */
    val commentFlagButtonPressed : (Observable<PresenterAction>, () -> CommentListState) -> Observable<out PresenterAction> =
        CoreMachine.busyWrap(Actions.CommentFlagButtonPressed::class.java, { _, _ ->
            Actions.ShowFlagCommentDialog.toObservable()
        })

    val commentFlagged : (Observable<PresenterAction>, () -> CommentListState) -> Observable<out PresenterAction> =
        CoreMachine.busyWrap(Actions.CommentFlagged::class.java, { action, state ->
            state().let {
                // Emits nothing when no comment is stored, so no request is sent.
                if (it.flaggedComment == null) Observable.empty<PresenterAction>()
                else {
                    issueDetailRepository.flagComment(action.message, it.flaggedComment)
                            .flatMapObservable {
                                // Success emits ShowFlagSuccess, then RefreshComments with the
                                // returned list, so the reducer clears the flag and then replaces
                                // the list.
                                when (it) {
                                    is Either.Value -> Observable.just(ShowFlagSuccess,
                                        RefreshComments(it.value))
                                    is Either.Error -> ErrorDetails(it.error).toObservable()
                                }
                            }.cast(PresenterAction::class.java)
                    .let { authManagerHelper.forceSignin(it) }
                }
            }
        }
    )

    /**
     * Registers both flag effects with the machine.
     */
    override fun focusEffects(): List<(Observable<PresenterAction>, () -> CommentListState) -> Observable<out PresenterAction>> =
            listOf(commentFlagged, commentFlagButtonPressed)

}
