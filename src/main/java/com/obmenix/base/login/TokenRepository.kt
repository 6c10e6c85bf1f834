package com.obmenix.base.login

import com.obmenix.base.objects.AccessToken

/**
 * Keeps the OAuth access token across app starts.
 */
interface TokenRepository {

    /**
     * Implementations must keep this true exactly when provideToken returns non-null.
     */
    fun hasToken(): Boolean

    fun storeToken(accessToken: AccessToken)

    /**
     * The stored token, or null when there is none.
     */
    fun provideToken(): AccessToken?

    fun destroyToken()
}
