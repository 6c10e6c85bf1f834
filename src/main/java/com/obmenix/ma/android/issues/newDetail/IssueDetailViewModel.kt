/*
 * Android view model for the issue detail screen, built on a Redux-style store. Each slice of
 * IssueDetailState is exposed as its own LiveData through a lens: issue information, comment list,
 * comment form, auth, image, assignment and the Int busy value. On creation it dispatches actions
 * to observe the user and the session and to refresh canned messages. Each published state is also
 * checked for a one-off UI event, which is forwarded through uiEvents.
 */
package com.obmenix.ma.android.issues.newDetail

import androidx.lifecycle.LiveData

import com.obmenix.base.assignment.AssignmentMachine
import com.obmenix.base.assignment.AssignmentViewModel
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.IssueDetail.RefreshCannedMessage
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction

import javax.inject.Inject

class IssueDetailViewModel @Inject constructor(
    store: ReduxStore<IssueDetailState, PresenterAction>
) : ReduxViewModel<IssueDetailState, PresenterAction>(store), AssignmentViewModel {

    val uiEvents = SingleLiveEvent<UIAction>()

    val issueInformationStateLiveData: LiveData<IssueInformationMachine.IssueInformationState> =
        liveDataLens(IssueDetailState.issueInformationLens)

    val commentListState: LiveData<CommentListMachine.CommentListState> =
        liveDataLens(IssueDetailState.commentListLens)

    val commentFormState: LiveData<CommentFormMachine.CommentFormState> =
        liveDataLens(IssueDetailState.commentFormLens)

    val authState: LiveData<AuthMachine.AuthState> = liveDataLens(IssueDetailState.authMachineLens)

    val imageStateLiveData: LiveData<ImageMachine.ImageState> = liveDataLens(IssueDetailState.imageStateLens)

    override val assignmentState: LiveData<AssignmentMachine.AssignmentState> =
        liveDataLens(IssueDetailState.assignmentLens)

    val busyStateLiveData: LiveData<Int> = liveDataLens(IssueDetailState.busyLens)

    /**
     * These run once per view model instance, because they are dispatched from the constructor.
     */
    init {
        dispatch(ObserveUser())
        dispatch(MembershipMachine.Actions.ObserveSession)
        dispatch(RefreshCannedMessage)
    }

    override fun publish(state: IssueDetailState) {
        val originalValue = uiEvents.value
        super.publish(state)
        val newUiEvent = state.base.singleEvent
        // Only a changed event is pushed, so a republished state that still carries the same
        // singleEvent does not fire the UI action again. For example, states carrying E, then E,
        // then null emit E once and then set the value to null.
        if (newUiEvent != originalValue) {
            uiEvents.value = newUiEvent
        }
    }
}
