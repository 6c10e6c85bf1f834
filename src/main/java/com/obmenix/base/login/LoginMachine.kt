/*
 * Runs an OAuth sign-in flow as a reducer plus side effects over the LoginState slice that the
 * lens selects from the activity state. An Authenticate action becomes LaunchUri, which the
 * reducer records as PENDING. A later ValidateOAuth is acted on only while that status holds.
 * Validation either loads the current profile, stores it and registers for push, or reports
 * failure, and the resulting SignInSuccess or SignInFailure sets the status to SUCCESS or FAILURE.
 * Authenticate must therefore come before ValidateOAuth, or the callback is answered with a Nop.
 */
package com.obmenix.base.login

import android.net.Uri
import com.obmenix.base.objects.User
import com.obmenix.base.pushNotification.PushTokenManager
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.fold
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.mapRight
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.UIAction
import io.reactivex.Observable
import io.reactivex.Single

class LoginMachine(
    override val lens: Lens<LoginViewModel.LoginActivityState, LoginState>,
    val authManager: AuthManagerHelper,
    private val userProfileRepository: UserProfileRepository,
    private var pushTokenManager: PushTokenManager
): LensMachine<LoginViewModel.LoginActivityState, LoginMachine.LoginState, PresenterAction>(lens) {

    data class LoginState(
        val user: User? = null,
        val authState: AuthenticationState = AuthenticationState.IDLE
    )

    enum class AuthenticationState {
        IDLE,
        PENDING,
        FAILURE,
        SUCCESS
    }

    interface Actions {

        data class Authenticate(var style: String?) : InteractorAction()

        data class ValidateOAuth(var callback: Uri?) : InteractorAction()

        data class LaunchUri(val uri: Uri) : UIAction()

        object SignInSuccess : UIAction()

        object SignInFailure : UIAction()

    }


    /**
     * Only the three UI actions change the status; any other action, such as the interactor
     * actions or Nop, returns the state unchanged.
     */
    override fun focusReduce(
            state: LoginState,
            action: PresenterAction
    ): LoginState {
        var currentState = state
        when (action) {
            is Actions.LaunchUri -> currentState  = currentState .copy(authState = AuthenticationState.PENDING)
            is Actions.SignInSuccess -> currentState  = currentState .copy(authState = AuthenticationState.SUCCESS)
            is Actions.SignInFailure -> currentState  = currentState .copy(authState = AuthenticationState.FAILURE)
        }
        return currentState
    }


    /**
     * The style is passed to buildUri as it is, null included, and the emitted LaunchUri is what
     * moves the status to PENDING.
     */
    val authenticate = CoreMachine.sideEffectForAction(Actions.Authenticate::class.java) { action, _: () -> LoginState ->
        Observable.just(Actions.LaunchUri(authManager.buildUri (action.style)))
    }

    // The OAuth callback is only checked while an authentication is pending.
    val validateOAuth = CoreMachine.sideEffectForAction(Actions.ValidateOAuth::class.java) { action, updatedStateGetter: () -> LoginState ->
        if ( updatedStateGetter().authState == AuthenticationState.PENDING) checkAuth (action.callback)
        else Nop().toObservable()
    }

    override fun focusEffects() = listOf(authenticate, validateOAuth)

    /**
     * A false result calls authFailed before emitting SignInFailure, while a true one hands over
     * to the profile lookup, whose action becomes the result.
     */
    private fun checkAuth(oauthCallback: Uri?): Observable<PresenterAction> = authManager.validateOAuthUriSingle(oauthCallback)
            .flatMap { isValid ->
                if (isValid) {
                    userProfileSingle ()
                } else {
                    authManager.authFailed()
                    Actions.SignInFailure.toSingle()
                }
            }.toObservable()

    /**
     * In the value case, setUser and push registration run before the profile is passed on
     * unchanged; fold then turns the error case into SignInFailure and the value case into
     * SignInSuccess.
     */
    private  fun userProfileSingle(): Single<UIAction>  =
            userProfileRepository.currentUser()
                    .mapRight { profile ->
                        authManager.setUser(profile)

                        pushTokenManager.registerPushEndpoint()
                        return@mapRight profile
                    }.fold(errorMap = { Actions.SignInFailure as UIAction }, valueMap = { Actions.SignInSuccess as UIAction})
}
