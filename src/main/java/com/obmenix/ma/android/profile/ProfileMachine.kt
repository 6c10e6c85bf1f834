/*
 * Keeps the profile slice of ProfileState in step with the user session. Dispatching
 * MembershipMachine.Actions.ObserveSession starts observeSession, which turns each session
 * emission into a HydrateSessionData action. focusReduce then copies that action's membership and
 * user into UserProfileState, which it reaches through the lens passed in.
 */
package com.obmenix.ma.android.profile

import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.Observable

class ProfileMachine(val authManagerHelper: AuthManagerHelper, override val lens: Lens<ProfileState, ProfileMachine.UserProfileState>) : LensMachine<ProfileState, ProfileMachine.UserProfileState, PresenterAction>(lens) {

    data class UserProfileState(
        val currentMembership: Membership? = null,
        val membershipList: List<Membership>? = null,
        val user: User? = null
    ) {
        /**
         * True only when the organization name is present and not blank. A name of "  " gives
         * false here, while orgName still returns "  ".
         */
        val membershipSelected: Boolean
            get() = !currentMembership?.organization?.name.isNullOrBlank()

        /**
         * Empty string when the membership, its organization or the name is null.
         */
        val orgName: String
            get() = currentMembership?.organization?.name ?: ""
    }


    /**
     * Monitor user session and pass membership and user data along.
     */
    val observeSession: (Observable<PresenterAction>, () -> UserProfileState) -> Observable<out PresenterAction> =
        CoreMachine.sideEffectForAction(MembershipMachine.Actions.ObserveSession::class.java) { _: MembershipMachine.Actions.ObserveSession, _: () -> UserProfileState ->
            authManagerHelper.userSessionObservable
                .flatMap {
                    HydrateSessionData(it.currentMembership, it.currentUser).toObservable()
                }
        }


    override fun focusReduce(state: UserProfileState, action: PresenterAction): UserProfileState = when (action) {
        is HydrateSessionData -> {
            // membershipList is null whenever the user or its memberships are null. It is replaced
            // rather than merged on each hydration.
            state.copy(currentMembership = action.currentMembership, membershipList = action.user?.memberships?.toList(), user = action.user)
        }

        else -> state
    }

    override fun focusEffects(): List<(Observable<PresenterAction>, () -> UserProfileState) -> Observable<out PresenterAction>> = listOf(observeSession)
}
