package com.obmenix.base.objects

/**
 * Token from the OAuth implicit grant: the value of "access_token" and its "token_type" (for
 * example "bearer") as read from the redirect fragment.
 */
data class AccessToken(
        val accessToken: String? = null,
        val tokenType: String? = null
)
