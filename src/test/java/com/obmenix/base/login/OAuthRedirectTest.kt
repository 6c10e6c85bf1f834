/*
 * Checks how the auth manager from authManager handles the implicit-grant redirect. buildUri gives
 * an authorize url whose state parameter is what a callback must echo, and validateOAuthUriSingle,
 * awaited with blockingGet, decides whether a callback is accepted and its token stored. A
 * matching state is honoured once. A foreign scheme, a wrong state or a fragment without state is
 * refused and stores nothing.
 */
package com.obmenix.base.login

import android.app.Application
import android.net.Uri
import com.obmenix.base.APP_ID
import com.obmenix.base.authManager
import com.obmenix.base.objects.AccessToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class OAuthRedirectTest {
    private val auth = authManager(RuntimeEnvironment.getApplication())
    /**
     * The token, its type and the state ride in the fragment after '#'. The scheme defaults to
     * APP_ID, so each case varies only the scheme or the state.
     */
    private fun redirect(state: String?, scheme: String = APP_ID) =
            Uri.parse("$scheme://oauth/callback#access_token=tok&token_type=bearer&state=$state")
    private fun validate(uri: Uri) = auth.validateOAuthUriSingle(uri).blockingGet()

    @Test
    fun authorizeUriCarriesTheStateTheRedirectMustEchoOnce() {
        val uri = auth.buildUri(null)
        // redirect_uri has the same scheme and oauth/callback path that redirect builds, so a
        // callback built from the issued state matches in every part.
        assertEquals(listOf("prod-id", "token", "$APP_ID://oauth/callback", "choose"),
                listOf("client_id", "response_type", "redirect_uri", "scf_login").map { uri.getQueryParameter(it) })
        val ok = redirect(uri.getQueryParameter("state"))
        assertEquals(true, validate(ok))
        assertEquals(AccessToken("tok", "bearer"), auth.provideToken())
        // The same callback a second time yields false, because the first success spent the state.
        assertEquals(false, validate(ok))
    }

    @Test
    fun foreignOrUnstatedRedirectsAreRefused() {
        val state = auth.oAuthStateService.state
        // After the foreign-scheme refusal the pending state is unchanged, so a stray callback
        // does not use it up.
        assertEquals(false, validate(redirect(state, scheme = "evil.app")))
        assertEquals(state, auth.oAuthStateService.state)
        assertEquals(false, validate(redirect("guess")))
        // The fragment is replaced by one holding only access_token, so the state is missing even
        // though the real one is pending.
        assertEquals(false, validate(redirect(auth.oAuthStateService.state).buildUpon().fragment("access_token=tok").build()))
        // None of the three refusals stored a token.
        assertEquals(null, auth.provideToken())
    }
}
