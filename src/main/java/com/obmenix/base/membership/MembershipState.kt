/*
 * Holds the membership screen's combined state as three slices (core, membership and auth), each
 * defaulting to a fresh instance, and supplies lenses that read one slice or replace it by
 * returning a copy. The reducer factory chains a core, an auth and a membership machine into one
 * machine over this state, giving each machine the lens for its own slice.
 */
package com.obmenix.base.membership

import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.membership.MembershipMachine.MembershipMachineState
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.CoreMachine.CoreState
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction

data class MembershipState(
    val base: CoreState = CoreState(),
    val membershipState: MembershipMachineState = MembershipMachineState(),
    val authState: AuthMachine.AuthState = AuthMachine.AuthState()
) {

    companion object {

        val membershipLens =
            Lens<MembershipState, MembershipMachineState>(
                { it.membershipState },
                { s, b -> s.copy(membershipState = b) })

        /**
         * Reaches two levels down, so set copies both the base slice and the outer state to change
         * only busy.
         */
        val busyLens = Lens<MembershipState, Int>(get = { it.base.busy },
            set = { s, b -> s.copy(base = s.base.copy(busy = b)) })

        val baseLens = Lens<MembershipState, CoreState>(get = { it.base },
            set = { s, b -> s.copy(base = b) })

        val authMachineLens = Lens<MembershipState, AuthMachine.AuthState>(
            get = { it.authState },
            set = { s, b -> s.copy(authState = b) })
        /**
         * Focuses on AuthState rather than MembershipState, so it reaches the whole state only
         * through authStatusLens.
         */
        val isLoggedInLens = Lens<AuthMachine.AuthState, Boolean>(
            get = { it.isLoggedIn },
            set = { s, b -> s.copy(isLoggedIn = b) })

        /**
         * Reads isLoggedIn from the auth slice of a MembershipState, and sets it by rebuilding the
         * auth slice and then the outer state.
         */
        val authStatusLens = authMachineLens.compose(isLoggedInLens)

        /**
         * authManager goes to both the auth machine and the membership machine, and the other
         * services go only to the auth machine.
         */
        fun reducer(
            authManager: AuthManagerHelper,
            scfService: SCFService,
            placeProvider: PlaceProvider,
            searchFilterRepository: SearchFilterRepository,
            oAuthService: OAuthService
        ): ReduxMachine<MembershipState, PresenterAction> {
            // Each machine sees only the slice its lens exposes, while the composed result acts on
            // the whole MembershipState.
            return CoreMachine(baseLens)
                .compose(
                    AuthMachine(
                        authMachineLens,
                        scfService,
                        oAuthService,
                        placeProvider,
                        searchFilterRepository,
                        authManager
                    )
                )
                .compose(
                    MembershipMachine(
                        authManager,
                        membershipLens
                    )
                )
        }
    }
}
