/*
 * Wraps a Redux store for the issue filter screen and exposes parts of its state as LiveData. On
 * creation it dispatches session observation first, then LoadFilterState. The busy value and
 * filter state come from lenses on FilterIssuesState, and one-shot UI events are forwarded through
 * publish.
 */
package com.obmenix.base.issues.filter

import androidx.lifecycle.LiveData
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class FilterIssuesViewModel @Inject constructor(store: ReduxStore<FilterIssuesState, PresenterAction>) : ReduxViewModel<FilterIssuesState, PresenterAction>(store) {
    val uiEvents = SingleLiveEvent<UIAction>()
    val busyStateLiveData: LiveData<Int> = this.liveDataLens(FilterIssuesState.busyLens)

    val filterIssuesLiveData: LiveData<FilterMachine.FilterState> = this.liveDataLens(FilterIssuesState.filterIssuesLens)

    init {
        dispatch(MembershipMachine.Actions.ObserveSession)
        dispatch(LoadFilterState)
    }


    /**
     * Captures the current event before publishing, then sets uiEvents only when
     * state.base.singleEvent differs, so an unchanged event is not emitted again.
     */
    override fun publish(state: FilterIssuesState) {
        val myUIEvent = uiEvents.value
        super.publish(state)
        if (state.base.singleEvent != myUIEvent)
            uiEvents.value = state.base.singleEvent
    }
}
