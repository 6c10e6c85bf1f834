/*
 * Tracks whether someone is signed in by requiring both a stored token and a user held by the
 * profile controller, and publishes that state through a LiveData and a BehaviorSubject. Tokens go
 * to the token repository, and users and memberships go to the profile controller. Each setter or
 * logout changes those stores first and then re-emits, so observers read fresh values. Presenters
 * wrap their actions in forceSignin, which waits on the subject for login and then membership
 * selection, prompting in the meantime. A failure reported through loginFailed ends those waiting
 * streams with an ErrorDetails action.
 */
package com.obmenix.base.login

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obmenix.base.R
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.objects.AccessToken
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.objects.UserSession
import com.obmenix.base.service.OAuthStateService
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.PromptLogin
import com.obmenix.ma.android.actions.ShowMembershipPicker
import com.obmenix.ma.android.actions.SnackBarDuration
import com.obmenix.ma.android.actions.SnackBarEvent

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class AuthManagerImpl(
        val oAuthStateService: OAuthStateService
        , private val profileController: ProfileController
        , internal val tokenRepository: TokenRepository
        , internal val authenticatedBehaviorSubject: BehaviorSubject<Boolean>
        , val baseUrl : String
        ,
        buildInfo: BuildInfo,
        internal val loginFailureSubject: PublishSubject<ErrorDetails> = PublishSubject.create()
) : AuthManagerHelper {

    internal val isAuthenticatedState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The subject keeps its latest value for new subscribers, so seeding it here lets
     * delayForAuthentication see the current state on subscription.
     */
    init {
        isAuthenticatedState.postValue(isAuthenticated)
        authenticatedBehaviorSubject.onNext(isAuthenticated)
    }

    override fun hasToken() = tokenRepository.hasToken()
    override fun storeToken(accessToken: AccessToken) = tokenRepository.storeToken(accessToken)
    override fun provideToken() = tokenRepository.provideToken()
    override fun destroyToken() = tokenRepository.destroyToken()

    /**
     * The token from the Maybe is stored first, and the empty check is then negated, so the Single
     * yields true only when a token came back and was stored.
     */
    override fun validateOAuthUriSingle(uri: Uri?) =
            oAuthStateService.validateOAuthUri(uri)
                    .doOnSuccess { storeToken(it) }
                    .isEmpty
                    .map { !it }

    override val isAuthenticated: Boolean
        get() = provideToken() != null && authenticatedUser() != null

    override fun authenticatedUser(): User? {
        return profileController.userIfAvail
    }

    override fun membership() : Membership? {
        return profileController.membershipIfAvail
    }

    override fun setUser(user : User) {
        profileController.setUser(user)
        isAuthenticatedState.postValue(isAuthenticated)
        authenticatedBehaviorSubject.onNext(isAuthenticated)
    }

    override fun setMembership(membership: Membership) {
        profileController.setMembership(membership)
        // This emits membership presence rather than isAuthenticated. Because the call passes a
        // non-null membership, the value is true, and it also makes userSessionObservable take a
        // new snapshot.
        authenticatedBehaviorSubject.onNext(hasCurrentMembership)
    }

    override fun logout() {
        destroyToken()
        profileController.clearUser()
        profileController.clearMembership()
        isAuthenticatedState.postValue(isAuthenticated)
        authenticatedBehaviorSubject.onNext(isAuthenticated)
    }

    override fun clearMembership() {
        profileController.clearMembership()
        // The subject receives the current login state, and the emission also makes session
        // observers refresh.
        authenticatedBehaviorSubject.onNext(isAuthenticated)
    }

    override fun buildUri(authType: String?): Uri {
        return oAuthStateService.buildUri(authType)
    }

    /**
     * Yields false when there is no user as well as when the flag is not true.
     */
    override fun userCanAcknowledge() = authenticatedUser()?.canAcknowledge == true

    override fun getisAuthenticatedState(): LiveData<Boolean> {
        return isAuthenticatedState
    }

    val authenticatedObservable: Observable<Boolean>
        get() = authenticatedBehaviorSubject
    val loginFailureObservable: Observable<ErrorDetails>
        get() = loginFailureSubject

    /**
     * The emitted boolean is ignored, and each emission builds a fresh UserSession from the
     * profile controller's current user and membership.
     */
    override val userSessionObservable: Observable<UserSession>
        get() = authenticatedObservable.map { UserSession(authenticatedUser(), membership()) }
    /**
     * A missing user maps to an empty name, and repeats are dropped, so membership-only changes do
     * not re-emit the same name.
     */
    override val userObservable: Observable<String>
        get() = userSessionObservable.map { it.currentUser?.name ?: "" }.distinctUntilChanged()

    /**
     * This emits false values and then the first true one, including it, and then completes. If
     * the current value is true, only that value passes.
     */
    override fun delayForAuthentication(): Observable<Boolean> {
        return authenticatedObservable
                .observeOn(Schedulers.io()).takeUntil { it }
    }
    val hasCurrentMembership: Boolean
        get() = membership() != null

    /**
     * Sessions pass until the first one that needs no membership selection, which is included
     * before completion.
     */
    private fun delayForMembership(): Observable<UserSession> {
        return userSessionObservable
                .observeOn(Schedulers.io()).takeUntil { !it.isMembershipSelectionRequired }
    }

    /**
     * The picker is shown for each session that still needs a selection, and `after` runs only for
     * the final one. The merge with the failure stream means whichever side first sends a
     * non-OnNext notification ends the whole stream. For example, one loginFailed call emits its
     * ErrorDetails and then completes.
     */
    override fun forceMembership(after: Observable<PresenterAction>): Observable<PresenterAction> {
        return delayForMembership()
                .flatMap {
                    if (it.isMembershipSelectionRequired) {
                        ShowMembershipPicker.toObservable()
                    } else {
                        after
                    }
                }
                .let { it ->
                    Observable.merge(it.materialize(), loginFailureObservable.take(1).materialize())
                }
                .takeWhile { it.isOnNext }
                .dematerialize<PresenterAction>()
                .onErrorResumeNext(io.reactivex.functions.Function { ErrorDetails(it).toObservable() })
    }

    override val hasMemberships: Boolean
        get() = authenticatedUser()?.memberships?.isNotEmpty() == true

    /**
     * For example, with no login the subject's false gives PromptLogin. A later setUser with a
     * token emits true, `after` is subscribed, and the upstream completes.
     */
    override fun forceAuthentication(after: Observable<PresenterAction>): Observable<PresenterAction> =
            delayForAuthentication()
                    .flatMap { authenticated ->
                        when {
                            authenticated.not() -> PromptLogin().toObservable()
                            else -> after
                        }
                    }
                    .let { it ->
                        Observable.merge(it.materialize(), loginFailureObservable.take(1).materialize())
                    }
                    .takeWhile { it.isOnNext }
                    .dematerialize<PresenterAction>()
                    .onErrorResumeNext(io.reactivex.functions.Function { ErrorDetails(it).toObservable() })

    override fun loginFailed(message: Message) {
        loginFailureSubject.onNext(ErrorDetails(message))
    }

    override fun authFailed() {
        // Reports a login failure with the generic unknown-error text.
        loginFailed(Message(textId = R.string.err_unknown))
    }

    override fun forceSigninWithSnackbar(): Observable<PresenterAction> {
        return SnackBarEvent(null, R.string.login_success, SnackBarDuration.SHORT)
                .toObservable()
                .let { forceSignin(it) }
    }

    /**
     * Authentication is checked first, and the membership stream is subscribed only once the user
     * is authenticated.
     */
    override fun forceSignin(after: Observable<PresenterAction>): Observable<PresenterAction> {
        return forceMembership(after).let { forceAuthentication(it) }
    }
}
