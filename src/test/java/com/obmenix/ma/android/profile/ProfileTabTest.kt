/*
 * Checks the profile tab through SignInParts, which provides the home activity, a stub server,
 * sign-in and helpers that collect visible texts and wait on them. The first test follows the
 * signed-out onboarding view into the signed-in profile, its second stats page, the membership
 * screen and sign-out. The second stops the server after a successful load and expects a refresh
 * to replace the list with an error and Retry. tearDown stops the server after each test,
 * including one the second test has already stopped.
 */
package com.obmenix.ma.android.profile

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obmenix.base.login.SignInParts
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag
import com.obmenix.memphis311.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    private val parts = SignInParts()

    @After
    fun tearDown() = parts.server.stop()

    /**
     * isShown also turns false when any ancestor is hidden, so this reads whether the onboarding
     * panel is actually on screen.
     */
    private fun onboarding(home: androidx.fragment.app.FragmentActivity) = home.findViewById<View>(R.id.profile_onboarding).isShown

    @Test
    fun showsTheSignedInUserTheirMembershipReportsAndComments() {
        val home = parts.home()
        home.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.bottombar_profile
        parts.settle(300)
        assertTrue(onboarding(home))

        parts.signIn(home)
        // The first report title appearing marks the signed-in profile as loaded; texts gathers
        // strings from the whole window.
        val seen = parts.waitFor { parts.texts(home.window.decorView).takeIf { "Streetlight out" in it } }
        assertEquals(false, onboarding(home))
        assertTrue(seen.containsAll(listOf("Pat Reporter", "pat@example.org", "City of Memphis", "My reports", "My comments")))
        // Page 1 of the stats pager holds the comments, whose text is only expected after
        // switching.
        home.findViewById<ViewPager>(R.id.me_stats_viewpager).currentItem = 1
        parts.waitFor { parts.texts(home.window.decorView).takeIf { "Still there this morning." in it } }

        home.findViewById<View>(R.id.current_membership_container).performClick()
        assertEquals(MembershipActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component!!.className)

        // The login menu item signs out when a user is signed in, and the onboarding panel
        // returning confirms it.
        home.onOptionsItemSelected(shadowOf(home).optionsMenu.findItem(R.id.menu_login))
        parts.waitFor { Unit.takeIf { onboarding(home) } }
    }

    @Test
    fun aListTheServerCannotSendOffersRetry() {
        val home = parts.home()
        home.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.bottombar_profile
        parts.signIn(home)
        parts.waitFor { parts.texts(home.window.decorView).takeIf { "Streetlight out" in it } }
        // With the server gone, the next request fails while the earlier rows are still on screen.
        parts.server.stop()
        // what a pull on the list of reports calls
        val reports = home.supportFragmentManager.fragments.filterIsInstance<MeFrag>().single()
            .childFragmentManager.fragments.filterIsInstance<UserIssuesFrag>().single()
        // onRefresh is called on the one UserIssuesFrag nested in MeFrag's child fragments,
        // standing in for a pull gesture.
        reports.onRefresh()
        val seen = parts.waitFor { parts.texts(home.window.decorView).takeIf { "Could not load the list." in it } }
        assertTrue("Retry" in seen)
        // The error is expected to replace the old rows, not appear above them.
        assertEquals(false, "Streetlight out" in seen)
    }
}
