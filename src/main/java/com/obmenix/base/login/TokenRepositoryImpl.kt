/*
 * Stores the OAuth access token and its type as two strings in a private SharedPreferences file.
 * The provideToken method rebuilds an AccessToken from them, and hasToken is defined through
 * provideToken, so the two always agree on what counts as a stored token.
 */
package com.obmenix.base.login

import android.content.Context
import android.content.SharedPreferences

import com.obmenix.base.objects.AccessToken

/**
 * Keeps the token in its own private preferences file, so clearing other preferences leaves
 * the sign-in in place.
 */
class TokenRepositoryImpl(context: Context) : TokenRepository {

    private val preferences: SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * A blank access token counts as none.
     */
    override fun hasToken(): Boolean = provideToken() != null

    override fun storeToken(accessToken: AccessToken) {
        // The apply() call writes to disk in the background but updates the in-memory preferences
        // at once, so a provideToken call right after sees the new values.
        preferences.edit()
                .putString(KEY_ACCESS_TOKEN, accessToken.accessToken)
                .putString(KEY_TOKEN_TYPE, accessToken.tokenType)
                .apply()
    }

    override fun provideToken(): AccessToken? {
        val accessToken = preferences.getString(KEY_ACCESS_TOKEN, null)
        return if (accessToken.isNullOrBlank()) {
            null
        } else {
            // The token type may be null if it was never stored; only the access token itself
            // decides whether a token exists.
            AccessToken(accessToken, preferences.getString(KEY_TOKEN_TYPE, null))
        }
    }

    override fun destroyToken() {
        // Both keys are removed in one edit, so a token type never outlives its token.
        preferences.edit()
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_TOKEN_TYPE)
                .apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "token_preferences"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_TOKEN_TYPE = "token_type"
    }
}
