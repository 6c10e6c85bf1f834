package com.obmenix.base.login

import android.app.Activity
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.R as MaterialR
import com.obmenix.memphis311.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    /**
     * Each test gets its own server and app preferences; tearDown stops the server.
     */
    private val parts = SignInParts()

    @After
    fun tearDown() = parts.server.stop()

    /** How the server answers the token on the profile url: 200 while the sign-in holds, 401 once revoked. */
    private fun call(token: String, path: String = "api/v2/user", method: String = "GET"): Int {
        val c = URL(parts.server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer $token")
        return c.responseCode.also { c.disconnect() }
    }

    /**
     * The token travels in the redirect's fragment. Reading that fragment as the query of a
     * throwaway uri yields access_token.
     */
    private fun token(redirect: String) = Uri.parse("x://t?" + Uri.parse(redirect).fragment).getQueryParameter("access_token")!!

    @Test
    fun signsInFromTheMenuThroughTheBrowserRedirectAndSignsOut() {
        val home = parts.home()
        assertEquals("Sign in", parts.menuTitle(home))
        parts.signIn(home)
        // Sign-in completes asynchronously; the confirmation text marks the end.
        parts.waitFor { parts.texts(home.window.decorView).takeIf { "You are signed in." in it } }
        assertEquals("Sign out", parts.menuTitle(home))
        val token = TokenRepositoryImpl(parts.app).provideToken()!!.accessToken!!
        // The stored token is accepted by the server.
        assertEquals(200, call(token))

        // Once signed in, the same menu item signs out.
        home.onOptionsItemSelected(shadowOf(home).optionsMenu.findItem(R.id.menu_login))
        parts.waitFor { parts.texts(home.window.decorView).takeIf { "You are signed out." in it } }
        assertEquals("Sign in", parts.menuTitle(home))
        // Sign-out revokes the token on the server as well as deleting it locally.
        assertEquals(401, call(token))
        assertNull(TokenRepositoryImpl(parts.app).provideToken())
    }

    @Test
    fun signUpFromTheProfileTabAsksTheServerForRegistration() {
        val home = parts.home()
        home.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.bottombar_profile
        // Lets the tab switch finish before the register button is looked up.
        parts.settle(300)
        home.findViewById<android.view.View>(R.id.onboarding_button_register).performClick()
        val toLogin = parts.waitFor { shadowOf(home).nextStartedActivityForResult }
        assertEquals(1905, toLogin.requestCode)
        val login = parts.login(toLogin.intent) { page ->
            assertEquals("register", page.getQueryParameter("scf_login"))
            parts.authorize(page)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    @Test
    fun signInFailsWhenTheBrowserBringsNoUsableRedirect() {
        // the user closes the browser: the login screen resumes with nothing to validate
        assertEquals(Activity.RESULT_CANCELED, shadowOf(parts.login { null }).resultCode)
        assertNull(TokenRepositoryImpl(parts.app).provideToken())

        // the redirect's token no longer opens the profile on the server
        val login = parts.login { page -> parts.authorize(page).also { assertEquals(204, call(token(it), "oauth/logout", "POST")) } }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).resultCode)
        // No session is left, so home still offers sign-in.
        assertEquals("Sign in", parts.menuTitle(parts.home()))
    }

    @Test
    fun withoutABrowserTheLoginScreenSaysSoAndItsOkCancels() {
        // With the only browser removed, the VIEW intent for the authorize page cannot resolve.
        shadowOf(parts.app.packageManager).removeActivity(parts.browser)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        val snackbar = parts.waitFor { login.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text) }
        assertEquals("Sign-in is not possible: no web browser is available.", snackbar.text.toString())
        login.window.decorView.findViewById<Button>(MaterialR.id.snackbar_action).also { assertEquals("OK", it.text.toString()) }.performClick()
        parts.waitFor { login.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).resultCode)
    }

    @Test
    fun signOutThatTheServerNeverConfirmsKeepsTheSession() {
        val home = parts.home()
        parts.signIn(home)
        parts.waitFor { parts.texts(home.window.decorView).takeIf { "You are signed in." in it } }
        // With the server stopped, the sign-out request cannot be confirmed.
        parts.server.stop()
        home.onOptionsItemSelected(shadowOf(home).optionsMenu.findItem(R.id.menu_login))
        parts.settle()
        // Home still offers sign-out, and no signed-out message appears.
        assertEquals("Sign out", parts.menuTitle(home))
        assertEquals(false, "You are signed out." in parts.texts(home.window.decorView))
    }
}
