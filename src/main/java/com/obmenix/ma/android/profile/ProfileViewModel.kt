/*
 * Exposes the profile store to the UI as LiveData of the busy count and the profile slice, plus
 * one-off UI events taken from the base state. Session observation starts as soon as the view
 * model is built.
 */
package com.obmenix.ma.android.profile

import androidx.lifecycle.LiveData

import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction

import javax.inject.Inject

class ProfileViewModel @Inject constructor(store: ReduxStore<ProfileState, PresenterAction>)
    : ReduxViewModel<ProfileState, PresenterAction>(store) {

    val uiEvents = SingleLiveEvent<UIAction>()

    val busyStateLiveData: LiveData<Int> = liveDataLens(ProfileState.busyLens)
    val profileLiveData: LiveData<ProfileMachine.UserProfileState> = liveDataLens(ProfileState.profileLens)

    init {
        dispatch(MembershipMachine.Actions.ObserveSession)
    }

    override fun publish(state: ProfileState) {
        val beforeEvent = uiEvents.value
        super.publish(state)
        // Comparing against the event held before publishing means a state that keeps the same
        // singleEvent does not post it again.
        if (state.base.singleEvent != beforeEvent) uiEvents.value = state.base.singleEvent
    }

}
