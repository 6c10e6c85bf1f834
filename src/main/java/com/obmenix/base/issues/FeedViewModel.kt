/*
 * Exposes slices of a Redux-style FeedState store as LiveData and forwards one-off UI actions
 * through a SingleLiveEvent. Construction dispatches the observe actions, so the store starts
 * following user, place, bounds, label and filter status as soon as the view model exists.
 */
package com.obmenix.base.issues

import androidx.lifecycle.LiveData

import com.obmenix.base.actions.feed.ObserveBounds
import com.obmenix.base.actions.feed.ObserveFilterStatus
import com.obmenix.base.actions.feed.ObserveIssueLabel
import com.obmenix.base.actions.feed.ObservePlace
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction

import javax.inject.Inject

class FeedViewModel @Inject constructor(store: ReduxStore<FeedState, PresenterAction>)
    : ReduxViewModel<FeedState, PresenterAction>(store) {

    val uiEvents = SingleLiveEvent<UIAction>()

    val busyStateLiveData: LiveData<Int> = liveDataLens(FeedState.busyLens)
    val issueListLiveData: LiveData<IssueListMachine.IssueListState> = liveDataLens(FeedState.issueListLens)

    init {
        dispatch(ObserveUser())
        dispatch(ObservePlace)
        dispatch(ObserveBounds)
        dispatch(ObserveIssueLabel)
        dispatch(ObserveFilterStatus)
    }

    /**
     * The event is compared by identity with the last one sent, so state updates that keep the
     * same event instance do not replay it; a new instance, even an equal one, is emitted, and a
     * change to null is written too.
     */
    override fun publish(state: FeedState) {
        val lastMessage: UIAction? = uiEvents.value
        super.publish(state)
        if (state.base.singleEvent !== lastMessage) {
            uiEvents.value = state.base.singleEvent
        }
    }
}
