/*
 * Drives the membership picker's slice of a larger state, reached through the lens. Incoming
 * actions go through the side effects, which emit further presenter actions. focusReduce then
 * folds SetMemberships into the membership list and HydrateCurrentMembership into the current
 * organization. Session changes refresh the list. ObserveSession follows the helper's session
 * stream to keep the current organization up to date. A back press or a Logout ends in
 * FinishMembershipPicker.
 */
package com.obmenix.base.membership

import com.obmenix.base.api.objects.Organization
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.UserSession
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.Logout
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction

import io.reactivex.Observable

class MembershipMachine(
    val authManagerHelper: AuthManagerHelper,
    override val lens: Lens<MembershipState, MembershipMachineState>
) :
    LensMachine<MembershipState, MembershipMachine.MembershipMachineState, PresenterAction>(lens) {
    override fun focusEffects(): List<(Observable<PresenterAction>, () -> MembershipMachineState) -> Observable<out PresenterAction>> {
        return listOf(userSessionChanged, observeSession, logout, backButtonClicked)
    }

    /**
     * Both fields have defaults, so a fresh state has no memberships and no current organization
     * until actions arrive.
     */
    data class MembershipMachineState(
        val membershipList: List<Membership> = emptyList(),
        val currentOrganization: Organization? = null
    )

    interface Actions {
        data class SetMemberships(val list: List<Membership>) : PresenterAction()
        data class HydrateCurrentMembership(val membership: Membership?) : PresenterAction()

        object ObserveSession : InteractorAction()
        object BackButtonClicked : InteractorAction()
        object FinishMembershipPicker : UIAction()
    }

    /**
     * A missing user or a null membership set yields an empty list, so a stale list is replaced
     * rather than kept.
     */
    val userSessionChanged = AuthMachine.Actions.UserSessionChanged::class.java.sideEffectForAction<AuthMachine.Actions.UserSessionChanged> { action, _ ->
        Actions.SetMemberships(action.userSession.currentUser?.memberships?.toList() ?: listOf()).toObservable()
    }

    /**
     * flatMap keeps following the session stream, so each emitted session produces its own
     * HydrateCurrentMembership.
     */
    val observeSession = Actions.ObserveSession::class.java.sideEffectForAction<Actions.ObserveSession> { _, _ ->
        authManagerHelper.userSessionObservable.flatMap { Actions.HydrateCurrentMembership(it.currentMembership).toObservable() }
    }

    // Leaving the picker while a membership must still be chosen counts as a failed login.
    val backButtonClicked = Actions.BackButtonClicked::class.java.sideEffectForAction<Actions.BackButtonClicked> { _, _ ->
        authManagerHelper.userSessionObservable
            .first(UserSession())
            .map { session ->
                if (session.isMembershipSelectionRequired) {
                    // authFailed runs inside map, when the session is read, before Logout reaches
                    // the stream.
                    authManagerHelper.authFailed()
                    Logout()
                } else {
                    // Even here the concatenated FinishMembershipPicker still follows, so the
                    // picker closes either way.
                    Nop()
                }
            }
            .toObservable()
            .concatWith(Actions.FinishMembershipPicker.toObservable())
    }

    val logout = Logout::class.java.sideEffectForAction<Logout> { _, _ ->
        Actions.FinishMembershipPicker.toObservable()
    }

    /**
     * A null membership clears currentOrganization. Any other action returns the state unchanged.
     */
    override fun focusReduce(state: MembershipMachineState, action: PresenterAction) = when (action) {
        is Actions.SetMemberships -> state.copy(membershipList = action.list)
        is Actions.HydrateCurrentMembership -> state.copy(currentOrganization = action.membership?.organization)
        else -> state
    }
}
