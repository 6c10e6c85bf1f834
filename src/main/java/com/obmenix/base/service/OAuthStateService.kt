/*
 * Builds the OAuth authorization URI and checks the redirect that returns with an access token. A
 * random state value is generated when the service is constructed and sent in the URI. It is
 * compared against the state found in the callback's fragment. Each comparison replaces the state,
 * so a URI must be built after the last check to carry the current value. The client id is chosen
 * from appBuild.hostname, and the redirect scheme is derived from the application id.
 */
package com.obmenix.base.service

import android.content.Context
import android.net.Uri

import com.obmenix.base.config.BuildInfo
import com.obmenix.base.forwarder.OAuthStateServiceForwarder
import com.obmenix.base.objects.AccessToken
import com.obmenix.base.util.StringUtils

import io.reactivex.Maybe

import javax.inject.Named

class OAuthStateService(
    var context: Context,
    var buildInfo: BuildInfo,
    var appBuild: AppBuild,
    @Named("baseUrl") var baseUrl: String,
    @Named("testClientId") var testClientId: String,
    @Named("prodClientId") var prodClientId: String,
    @Named("intClientId") var intClientId: String,
    val oAuthStateServiceForwarder: OAuthStateServiceForwarder) {

    var state: String? = null
        private set

    init {
        resetState()
    }

    /**
     * The state is regenerated whether or not it matched, so a failed check also invalidates the
     * URI already handed out.
     */
    fun confirmAndResetState(actualState: String): Boolean {
        val valid = state == actualState
        resetState()
        return valid
    }

    private fun resetState() {
        state = generateState()
    }

    private fun generateState() = oAuthStateServiceForwarder.generateState(STATE_LENGTH)

    /**
     * The state is read at call time, and a null authType sends "choose".
     */
    fun buildUri(authType: String?): Uri {
        val uriBuilder = Uri.parse(baseUrl)
            .buildUpon()
            .path(OAUTH_PATH)
            .appendQueryParameter("client_id", getClientId())
            .appendQueryParameter("response_type", "token")
            .appendQueryParameter("redirect_uri", redirectUri())
            .appendQueryParameter("scf_login", authType ?: "choose")
            .appendQueryParameter("state", state)

        return uriBuilder.build()
    }

    /**
     * Maybe.defer runs the check on each subscription, so every subscription consumes the current
     * state. It emits nothing when the uri is null, lacks the redirect prefix, carries the wrong
     * state or has a blank token.
     */
    fun validateOAuthUri(uri: Uri?): Maybe<AccessToken> = Maybe.defer {
        var json = Maybe.empty<AccessToken>()

        if (uri != null && uri.toString().startsWith(redirectUri())) {
            val fragmentParams = getFragmentParams(uri)
            val accessToken = fragmentParams["access_token"]
            val tokenType = fragmentParams["token_type"]
            // A missing state still goes through confirmAndResetState, so it still resets the
            // stored state.
            val state = fragmentParams["state"] ?: ""

            if (confirmAndResetState(state) && StringUtils.isNotBlank(accessToken)) {
                json = Maybe.just(AccessToken(accessToken, tokenType))
            }
        }

        json
    }

    fun redirectUri(): String {
        val applicationId = buildInfo.applicationId
        val redirectHost = applicationId.lowercase().replace("_", "")
        return "$redirectHost://oauth/callback"
    }

    fun getClientId(): String {
        // Any hostname other than the two listed, including an unknown one, gets the test client
        // id.
        return when (appBuild.hostname) {
            "ENVIRONMENT.PROD" -> prodClientId
            "ENVIRONMENT.INT" -> intClientId
            else -> testClientId
        }
    }

    /**
     * Parses the fragment by splitting on "&" and "=", and a null fragment gives an empty map.
     * Values are not URL-decoded, and a repeated key keeps its last value.
     */
    private fun getFragmentParams(uri: Uri): HashMap<String, String> {
        val dict = HashMap<String, String>()
        val fragment = uri.fragment

        fragment?.let {
            val fragmentEntities = it.split("&".toRegex()).dropLastWhile { it.isEmpty() }
            fragmentEntities.forEach {
                val values = it.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                // Entries like "flag", "a=b=c" or "k=" are dropped, because trailing empty parts
                // are removed first, leaving one or three parts.
                if (values.size == 2) {
                    dict[values[0]] = values[1]
                }
            }
        }

        return dict
    }

    companion object {
        const val OAUTH_PATH = "/oauth/authorize"
        const val STATE_LENGTH = 20
    }
}
