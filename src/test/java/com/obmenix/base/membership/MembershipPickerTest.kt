/*
 * Runs MembershipActivity against the stub server owned by SignInParts. Each test first signs in
 * through the simulated browser, then opens a fresh picker and reads its rows. Tapping a row
 * stores that organization and finishes the picker, so the next picker shows it checked in the
 * highlight colour. Pressing back before any tap ends the sign-in, and the server then refuses the
 * old token; after a choice, back only closes. The server is stopped after each test.
 */
package com.obmenix.base.membership

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obmenix.base.login.SignInParts
import com.obmenix.base.login.TokenRepositoryImpl
import com.obmenix.memphis311.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MembershipPickerTest {
    /**
     * JUnit builds a new instance per test, so each test starts its own server here.
     */
    private val parts = SignInParts()

    @After
    fun tearDown() = parts.server.stop()

    /**
     * Succeeds only if the login screen finished with RESULT_OK.
     */
    private fun signedIn() = assertEquals(Activity.RESULT_OK, shadowOf(parts.login()).resultCode)

    /**
     * The list fills after a background call, so this waits for the first row and then idles 300
     * ms more, letting any later rows land before rows reads them.
     */
    private fun picker(): MembershipActivity =
        Robolectric.buildActivity(MembershipActivity::class.java).setup().visible().get()
            .also { p -> parts.waitFor { p.findViewById<ViewGroup>(R.id.membershipList).getChildAt(0) }; parts.settle(300) }

    /** Each row: organization name and whether it is marked as the current one. */
    private fun rows(picker: MembershipActivity) = picker.findViewById<ViewGroup>(R.id.membershipList).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.membershipListItemTitle).text.toString() to
                (it.findViewById<View>(R.id.membershipListItemChecked).visibility == View.VISIBLE)
        }
    }

    /**
     * A new TokenRepositoryImpl over the same application sees what sign-in and sign-out stored;
     * it returns null once signed out.
     */
    private fun token() = TokenRepositoryImpl(parts.app).provideToken()?.accessToken

    /** How the server answers [token] on the profile url: 200 while the sign-in holds, 401 once ended. */
    private fun profileStatus(token: String?): Int {
        val c = URL(parts.server.baseUrl + "api/v2/user").openConnection() as HttpURLConnection
        // The token goes in as a bearer header; a null token is sent as the text "null".
        c.setRequestProperty("Authorization", "Bearer $token")
        return c.responseCode.also { c.disconnect() }
    }

    private fun tapFirst(picker: MembershipActivity) {
        picker.findViewById<ViewGroup>(R.id.membershipList).getChildAt(0).performClick()
        parts.waitFor { picker.takeIf { it.isFinishing } }
    }

    /**
     * The extra 500 ms after finishing gives the sign-out that back may trigger time to reach the
     * server before the test checks.
     */
    private fun back(picker: MembershipActivity) {
        picker.onBackPressed()
        parts.waitFor { picker.takeIf { it.isFinishing } }
        parts.settle(500)
    }

    @Test
    fun listsTheUsersOrganizationsAndKeepsTheOneTapped() {
        signedIn()
        val first = picker()
        // The user's only organization shows unchecked until one is chosen.
        assertEquals(listOf("City of Memphis" to false), rows(first))
        tapFirst(first)

        val again = picker()
        assertEquals(listOf("City of Memphis" to true), rows(again))
        // The checked organization's title is drawn in scf_blue3.
        assertEquals(ContextCompat.getColor(again, R.color.scf_blue3),
            again.findViewById<TextView>(R.id.membershipListItemTitle).currentTextColor)
    }

    @Test
    fun backWithoutAChoiceSignsOutButAfterAChoiceOnlyCloses() {
        signedIn()
        // The token is read before back, because signing out clears it and the test still needs it
        // to ask the server.
        val unchosen = token()
        back(picker())
        parts.waitFor { Unit.takeIf { token() == null } }
        assertEquals(401, profileStatus(unchosen))

        signedIn()
        tapFirst(picker())
        back(picker())
        // A fresh sign-in and choice, then back: the current token still gets 200.
        assertEquals(200, profileStatus(token()))
    }
}
