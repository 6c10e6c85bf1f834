/*
 * Holds login screen state in a Redux-style store whose state joins a core slice and a login
 * slice. The companion builds the reducer by composing a CoreMachine given the base lens with a
 * LoginMachine given the login lens plus its auth, profile and push-token helpers. Each published
 * state goes to the base class first, and then its single event goes to uiEvents. The busy count
 * and login state are exposed as LiveData through the same lenses.
 */
package com.obmenix.base.login

import androidx.lifecycle.LiveData
import com.obmenix.base.livedata.SingleLiveEvent
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.rxbase.ReduxViewModel
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import javax.inject.Inject

class LoginViewModel @Inject
constructor(store: ReduxStore<LoginActivityState, PresenterAction>) : ReduxViewModel<LoginViewModel.LoginActivityState, PresenterAction>(store) {

    // Forwards the state's single event to the UI only when it differs from the last one sent
    override fun publish(state: LoginActivityState) {
        // The previous event is read before super.publish, so the comparison is against the event
        // held before this state arrived.
        val e = uiEvents.value
        super.publish(state)
        // This uses equals, so an equal event is not re-sent even if it is a new instance, while a
        // change to null is still forwarded.
        if (state.base.singleEvent != e) {
            uiEvents.value = state.base.singleEvent
        }
    }

    data class LoginActivityState(val base: CoreMachine.CoreState = CoreMachine.CoreState(),
                                  val login: LoginMachine.LoginState = LoginMachine.LoginState())

    companion object {
        /**
         * The setter copies both levels, so set(s, 2) gives a new state whose base.busy is 2 and
         * whose login slice is unchanged.
         */
        val busyLens: Lens<LoginActivityState, Int> = Lens({ s -> s.base.busy },
                { s, b -> s.copy(base = s.base.copy(busy = b)) })

        val baseLens = Lens<LoginActivityState, CoreMachine.CoreState>({ s -> s.base },
                { s, b -> s.copy(base = b) })

        val loginLens = Lens<LoginActivityState, LoginMachine.LoginState>({ s -> s.login },
                { s, b -> s.copy(login = b) })

        fun reducer(authManager: AuthManagerHelper, userProfileRepository: UserProfileRepository,
                    pushTokenManager: PushTokenManager): ReduxMachine<LoginActivityState, PresenterAction> {
            return CoreMachine(baseLens).compose(LoginMachine(loginLens,
                    authManager, userProfileRepository, pushTokenManager))
        }
    }

    val uiEvents: SingleLiveEvent<UIAction> = SingleLiveEvent()
    val busyStateLiveData: LiveData<Int> = liveDataLens(busyLens)
    val loginStateLiveData: LiveData<LoginMachine.LoginState> = liveDataLens(loginLens)

}
