/*
 * Exposes the store's state to the UI as LiveData and turns the core state's singleEvent into
 * one-shot UI events. On creation it dispatches three observe actions, and on each published state
 * it pushes singleEvent only when that differs from the last one sent.
 */
package com.obmenix.ma.android

import androidx.lifecycle.LiveData
import com.obmenix.base.actions.feed.ObserveCommunityLabel
import com.obmenix.base.actions.feed.ObserveIssueLabel
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class ObmenixViewModel @Inject constructor(
    store: ReduxStore<ObmenixState, PresenterAction>,
) : ReduxViewModel<ObmenixState, PresenterAction>(store) {
    val uiEvents: SingleLiveEvent<UIAction> = SingleLiveEvent()
    val busyStateLiveData: LiveData<Int> = liveDataLens(ObmenixState.busyLens)
    val obmenixLiveData: LiveData<ObmenixMachine.ObmenixActivityState> =
        liveDataLens(ObmenixState.obmenixLens)

    init {
        dispatch(MembershipMachine.Actions.ObserveSession)
        dispatch(ObserveIssueLabel)
        dispatch(ObserveCommunityLabel)
    }

    /**
     * Reads the previous event before calling super.publish; a state republished with the same
     * singleEvent sends nothing, and a null following a non-null event is sent as null.
     */
    override fun publish(state: ObmenixState) {
        val singleEvent: UIAction? = uiEvents.value
        super.publish(state)

        /**
         * Send event only if it is a new UIAction, ie, condition is true only if it belongs to
         * newly reduced state.
         */
        if (state.base.singleEvent != singleEvent) {
            uiEvents.value = state.base.singleEvent
        }
    }
}
