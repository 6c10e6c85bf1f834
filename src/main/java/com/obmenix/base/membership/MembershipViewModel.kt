/*
 * Exposes a Redux store of MembershipState to the UI: the busy count and the membership slice as
 * LiveData derived through lenses, and one-shot UI actions through a single-event stream. Creating
 * the view model dispatches the session-observing action, and each published state may push its
 * single event.
 */
package com.obmenix.base.membership

import androidx.lifecycle.LiveData
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.membership.MembershipMachine.Actions.ObserveSession
import com.obmenix.base.membership.MembershipMachine.MembershipMachineState
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class MembershipViewModel @Inject constructor(
    store: ReduxStore<MembershipState, PresenterAction>
) : ReduxViewModel<MembershipState, PresenterAction>(store) {

    val uiEvents = SingleLiveEvent<UIAction>()

    val busyStateLiveData: LiveData<Int> = liveDataLens(MembershipState.busyLens)

    val membershipLiveData: LiveData<MembershipMachineState> = liveDataLens(MembershipState.membershipLens)

    init {
        //this calls Actions.ObserveSession
        dispatch(ObserveSession)
    }

    /** Forwards the state's single event to [uiEvents] when it is not the event already held there.
     */
    override fun publish(state: MembershipState) {
        // Captured before super.publish so that the comparison uses the event held before this
        // state is published.
        val lastEvent = uiEvents.value
        super.publish(state)
        // Compares by identity, so the same instance carried in later states is not sent again,
        // while an equal but distinct instance is.
        if (state.base.singleEvent !== lastEvent)
            uiEvents.value = state.base.singleEvent
    }
}
