/*
 * Keeps a small login and membership state and turns presenter actions into side effects. Those
 * effects follow the user and session streams, send navigation actions and run logout. Each effect
 * listed in focusEffects reacts to one action type and emits further actions. Only ProvideUserName
 * and ProvideHasMemberships change state, through focusReduce. A single ObserveSession action
 * starts both session effects, so one session emission can reset search state and also drive
 * navigation.
 */
package com.obmenix.base.auth

import com.obmenix.base.R
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.IssueFilter
import com.obmenix.base.objects.UserSession
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.location.Place
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.toFriendlyString
import com.obmenix.ma.android.actions.AuthButtonClicked
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.Logout
import com.obmenix.ma.android.actions.ObserveUser
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.ProvideHasMemberships
import com.obmenix.ma.android.actions.ProvideUserName
import com.obmenix.ma.android.actions.ShowAuthPicker
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent
import com.obmenix.ma.android.actions.StartActivity
import com.obmenix.ma.android.actions.UIAction

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AuthMachine<T>(
    override val lens: Lens<T, AuthState>,
    private val scfService: SCFService,
    private val oAuthService: OAuthService,
    private val placeProvider: PlaceProvider,
    private val searchFilterRepository: SearchFilterRepository,
    private val authManagerHelper: AuthManagerHelper) : LensMachine<T, AuthMachine.AuthState, PresenterAction>(lens) {
    /**
     * isLoggedIn is set only by ProvideUserName and hasMemberships only by ProvideHasMemberships,
     * so both stay false until those actions arrive.
     */
    data class AuthState(val isLoggedIn: Boolean = false, val hasMemberships: Boolean = false)

    interface Actions {
        data class UserSessionChanged(val userSession: UserSession) : InteractorAction()
        object LaunchMembershipPicker : UIAction(), StartActivity
        object ShowMainView : UIAction(), StartActivity
        object NewMembershipOptions: InteractorAction()
        object MembershipSelected: InteractorAction()
        data class SelectMembership(val membership: Membership) : PresenterAction()
    }

    override fun focusReduce(state: AuthState, action: PresenterAction): AuthState {
        return when (action) {
            is ProvideUserName -> {
                // A blank or whitespace-only name such as " " counts as logged out, so the user
                // stream must send a non-blank name for isLoggedIn to become true.
                state.copy(isLoggedIn = action.username.isNotBlank())
            }
            is ProvideHasMemberships -> {
                state.copy(hasMemberships = action.hasMemberships)
            }
            else -> state
        }
    }


    /**
     * Each user emission becomes a ProvideUserName action, which focusReduce then turns into
     * isLoggedIn.
     */
    val observeUser: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
        sideEffectForAction(ObserveUser::class.java) { _: ObserveUser, _ ->
            authManagerHelper.userObservable.map {
                ProvideUserName(it)
            }
        }

    // Skips the current session and only reacts to later session changes
    val observeSessionChange: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
        sideEffectForAction(MembershipMachine.Actions.ObserveSession::class.java) { _: MembershipMachine.Actions.ObserveSession, _ ->
            authManagerHelper.userSessionObservable
                    .skip(1)
                    .flatMap {
                        // The search filter is reset on every later session change, before the
                        // place is updated, even when the organization has no location.
                        searchFilterRepository.searchFilter = IssueFilter()

                        // Place and label change only when the current organization has a
                        // location; otherwise the previous place stays.
                        it.currentOrganization?.currentOrgLocation()?.let { latlng ->
                            placeProvider.setPlace(PlaceProvider.Key.Issues,
                                    Place("", latlng))
                            // The label prefers the organization's defaultLocation and falls back
                            // to a readable form of the coordinates.
                            placeProvider.setIssueLabel(it.currentOrganization?.defaultLocation ?: latlng.toFriendlyString)
                        }

                        // Emits no actions; this effect works only through the repository and
                        // provider writes above.
                        Observable.empty<PresenterAction>()
                    }

        }

    /**
     * Listens for the same action type as observeSessionChange, but it also handles the first
     * session emission because nothing is skipped here.
     */
    val observeSession: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
        sideEffectForAction(MembershipMachine.Actions.ObserveSession::class.java) { _: MembershipMachine.Actions.ObserveSession, _ ->
            authManagerHelper.userSessionObservable.flatMap {
                // concatArray keeps a fixed order for each session: UserSessionChanged, then the
                // navigation prompt, then ProvideHasMemberships for the reducer.
                Observable.concatArray(Actions.UserSessionChanged(it).toObservable(), promptMembership(it),
                    ProvideHasMemberships(it.hasMemberships).toObservable())
            }
       }

    val logout: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
        busyWrap(Logout::class.java) { _, _ ->
            logoutObservable(scfService, oAuthService, authManagerHelper)
        }

    val authButtonClicked: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
        busyWrap(AuthButtonClicked::class.java) { _, _ ->
            when (authManagerHelper.isAuthenticated) {
                false -> {
                    authManagerHelper.forceSigninWithSnackbar()
                }
                true -> {
                    // Re-emitting Logout routes the work through the logout effect, so its logout
                    // sequence runs in only one place.
                    Logout().toObservable()
                }
            }
        }

    val newMembershipOptions: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
        busyWrap(Actions.NewMembershipOptions::class.java) { _, _ ->
            Actions.LaunchMembershipPicker.toObservable()
        }

    val membershipSelected: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
        busyWrap(Actions.MembershipSelected::class.java) { _, _ ->
            Actions.ShowMainView.toObservable()
        }

    val selectMembership: (Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction> =
        sideEffectForAction(Actions.SelectMembership::class.java) { membershipSelect: Actions.SelectMembership, _ ->
            authManagerHelper.setMembership(membershipSelect.membership)
            // The membership is stored before FinishMembershipPicker is emitted, so whatever
            // reacts to that action sees the new membership.
            MembershipMachine.Actions.FinishMembershipPicker.toObservable()
        }

    override fun focusEffects(): List<(Observable<PresenterAction>, () -> AuthState) -> Observable<out PresenterAction>> {
        // Both session effects are registered. newMembershipOptions turns the NewMembershipOptions
        // action from promptMembership into LaunchMembershipPicker.
        return listOf(logout, observeUser, observeSessionChange, observeSession, authButtonClicked, newMembershipOptions, membershipSelected, selectMembership)
    }

    private fun promptMembership(userSession: UserSession): Observable<PresenterAction> {
        val result = when {
            // Checks run in order. With no user the result is ShowAuthPicker whatever the
            // membership is; a user without a membership gets NewMembershipOptions; a user with
            // both gets ShowMainView.
            userSession.currentUser                                          == null -> {
                ShowAuthPicker
            }
            userSession.currentMembership                                    == null -> {
                Actions.NewMembershipOptions
            }
            else -> Actions.ShowMainView
        }

        return result.toObservable()
    }

    companion object {
        /**
         * The lifecycle signout must complete before the OAuth logout starts, and
         * authManagerHelper.logout runs only after both complete. The logout notice snackbar
         * follows. An error at any step becomes a single ErrorDetails action, and in that case the
         * local logout and the snackbar are skipped.
         */
        fun logoutObservable(scfService: SCFService, oAuthService: OAuthService, authManagerHelper: AuthManagerHelper): Observable<PresenterAction> {
        return  scfService.userLifecycleSignout()
                .subscribeOn(Schedulers.io())
                .andThen(oAuthService.logoutObservable())
                .doOnComplete(authManagerHelper::logout)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toObservable<PresenterAction>().concatWith(SnackBarEvent(null, R.string.logout_notice, SnackBarDuration.LONG).toObservable())
                .onErrorReturn { ErrorDetails(it) }
        }
    }
}
