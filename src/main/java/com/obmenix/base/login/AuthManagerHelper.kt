package com.obmenix.base.login

import android.net.Uri

import androidx.lifecycle.LiveData

import com.obmenix.base.objects.AccessToken
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.User
import com.obmenix.base.objects.UserSession
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The signed-in state of the app: the OAuth token, the user and the chosen membership, and the
 * streams that make an action wait for sign-in and membership.
 */
interface AuthManagerHelper {

    fun hasToken(): Boolean

    fun storeToken(accessToken: AccessToken)

    fun provideToken(): AccessToken?

    fun destroyToken()

    /**
     * True when the OAuth redirect carried a valid token, which is then stored.
     */
    fun validateOAuthUriSingle(uri: Uri?): Single<Boolean>

    val isAuthenticated: Boolean

    fun authenticatedUser(): User?

    fun membership(): Membership?

    fun setUser(user: User)

    fun setMembership(membership: Membership)

    fun logout()

    fun clearMembership()

    /**
     * The authorize uri for the sign-in style; null means the user chooses.
     */
    fun buildUri(authType: String?): Uri

    fun userCanAcknowledge(): Boolean

    fun getisAuthenticatedState(): LiveData<Boolean>

    val userSessionObservable: Observable<UserSession>

    /**
     * The signed-in user's name, empty when signed out.
     */
    val userObservable: Observable<String>

    /**
     * Waiting here also ends when authFailed is called, not only on sign-in.
     */
    fun delayForAuthentication(): Observable<Boolean>

    fun forceMembership(after: Observable<PresenterAction>): Observable<PresenterAction>

    /**
     * The after stream runs only past the prompt; authFailed ends the wait instead.
     */
    fun forceAuthentication(after: Observable<PresenterAction>): Observable<PresenterAction>

    /**
     * Prompts for sign-in, then for a membership when one must be chosen, then runs after.
     */
    fun forceSignin(after: Observable<PresenterAction>): Observable<PresenterAction>

    val hasMemberships: Boolean

    fun loginFailed(message: Message)

    /**
     * Ends the streams waiting for sign-in or membership, as a failed login does.
     */
    fun authFailed()

    /**
     * Unlike forceSignin, this takes no follow-up stream.
     */
    fun forceSigninWithSnackbar(): Observable<PresenterAction>
}
