/*
 * Holds the whole profile screen state as core, profile and auth slices, and supplies the lenses
 * that let each machine read and replace its own slice. reducer joins a CoreMachine focused by
 * baseLens with a ProfileMachine focused by profileLens into one ReduxMachine.
 */
package com.obmenix.ma.android.profile

import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction

/**
 * Every field has a default, so ProfileState() is a complete empty state.
 */
data class ProfileState(val base: CoreMachine.CoreState = CoreMachine.CoreState(),
                        val profileState: ProfileMachine.UserProfileState = ProfileMachine.UserProfileState(),
                        val authState: AuthMachine.AuthState = AuthMachine.AuthState()) {

    companion object {

        /**
         * Setting replaces only profileState through copy, leaving base and authState untouched.
         */
        val profileLens = Lens<ProfileState, ProfileMachine.UserProfileState>(
                get = { it.profileState },
                set = { state, profileState: ProfileMachine.UserProfileState ->
                    state.copy(profileState = profileState)
                })

        /**
         * Lens onto the busy count of the base state.
         */
        val busyLens = Lens<ProfileState, Int>(
                get = { state: ProfileState -> state.base.busy },
                set = { state, busyCount: Int -> state.copy(base = state.base.copy(busy = busyCount)) }
        )

        /**
         * Gives the CoreMachine in reducer the whole CoreState rather than the busy count alone.
         */
        val baseLens = Lens<ProfileState, CoreMachine.CoreState>(
                get = { state: ProfileState -> state.base },
                set = { state, coreState: CoreMachine.CoreState -> state.copy(base = coreState) }
        )

        /**
         * Establish reducer
         */

        fun reducer(authManagerHelper: AuthManagerHelper) = (CoreMachine(baseLens)
                compose
                ProfileMachine(authManagerHelper, profileLens) as ReduxMachine<ProfileState, PresenterAction>)

    }

}
