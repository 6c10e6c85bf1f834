/*
 * Exercises the Notices tab, a notice opened in WebviewActivity, and notifications built from
 * pushed messages. All of these run through HomeRun, which supplies the stub server, sign-in and
 * the home activity. The HomeRun block receives the seed JSON and appends 55 notices to its
 * notices array, which the paging test depends on. Each test gets its own HomeRun from the
 * property initializer, and tearDown stops it.
 */
package com.obmenix.ma.android.notices

import android.app.NotificationManager
import android.content.Context
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.obmenix.base.login.LoginActivity
import com.obmenix.ma.android.HomeRun
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.SCFFirebaseMessagingService
import com.obmenix.ma.android.waitFor
import com.obmenix.ma.android.activities.WebviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Notices tab (paged), a notice opened in the web view, and a pushed notice. */
@RunWith(RobolectricTestRunner::class)
class NoticesTest {
    private val run = HomeRun { seed ->
        // 55 more notices for the seeded user, so the list needs a second page of 50.
        (1..55).forEach { n -> seed.getAsJsonArray("notices").add(JsonObject().apply {
            // The added notices carry ids 2001 to 2055, user_id 501 and one shared created_at.
            addProperty("id", 2000 + n); addProperty("user_id", 501); addProperty("sender", "Memphis Parks")
            addProperty("subject", "Park event $n"); addProperty("body", "Event $n"); addProperty("created_at", "2023-01-01T00:00:00Z")
        }) }
    }

    @After
    fun tearDown() = run.stop()

    private fun ObmenixActivity.noticesTab(): RecyclerView {
        findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.bottombar_notice
        // The recycler view is created by the tab's fragment after the selection changes, so it is
        // looked up inside waitFor.
        return waitFor { findViewById(R.id.notices_recyclerview) }
    }

    @Test
    fun signedInUserPagesThroughNoticesAndOpensOne() {
        run.signIn()
        val home = run.home()
        val list = home.noticesTab()
        // The first page (50) and the next one (8) the list asks for as it nears the end.
        waitFor { list.adapter!!.itemCount.takeIf { it == 58 && list.childCount > 0 } }
        val first = list.getChildAt(0)
        // The top row is expected to be a seeded notice, id 902, which the URL below confirms.
        assertEquals("Street sweeping this weekend", first.findViewById<TextView>(R.id.org_notice_title).text.toString())

        first.performClick()
        val open = waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(WebviewActivity::class.java.name, open.component!!.className)
        // A notice opens as the server page notices/<id> under the stub's base URL, passed in the
        // webview_uri extra, and WebviewActivity loads exactly that URL.
        val page = run.server.baseUrl + "notices/902"
        assertEquals(page, open.getStringExtra("webview_uri"))
        val web = Robolectric.buildActivity(WebviewActivity::class.java, open).setup().get()
        assertEquals(page, shadowOf(web.findViewById<WebView>(R.id.web_activity_webview)).lastLoadedUrl)
    }

    @Test
    fun signedOutUserIsAskedToSignIn() {
        val home = run.home()
        home.noticesTab()
        // Without signIn the tab shows its signed-out panel; isShown is true only when the view
        // and all its ancestors are visible.
        waitFor { home.findViewById<android.view.View>(R.id.notices_logged_out_root).takeIf { it.isShown } }
        home.findViewById<android.view.View>(R.id.onboarding_button_sign_in).performClick()
        val login = waitFor { shadowOf(home).nextStartedActivityForResult }
        // Compares the class and the request code as one pair, so a failure reports both.
        assertEquals(LoginActivity::class.java.name to 1905, login.intent.component!!.className to login.requestCode)
    }

    @Test
    fun pushedNoticeBecomesANotificationThatOpensIt() {
        val service = Robolectric.buildService(SCFFirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // A message without html_url is expected to post no notification at all.
        service.onMessageReceived(RemoteMessage.Builder("to").addData("title", "Sweeping").addData("body", "Move cars").build())
        assertTrue(notifications.allNotifications.isEmpty())

        val page = run.server.baseUrl + "notices/902"
        service.onMessageReceived(RemoteMessage.Builder("to").addData("title", "Sweeping").addData("body", "Move cars").addData("html_url", page).build())
        // single() also fails unless exactly one notification exists, namely the one from the
        // message carrying html_url.
        val shown = notifications.allNotifications.single()
        assertEquals("Notice", shown.channelId)
        assertEquals("Sweeping" to "Move cars", shadowOf(shown).contentTitle.toString() to shadowOf(shown).contentText.toString())

        // The tap opens the app through Boot, which lands on the Notices tab and opens the notice.
        val home = run.home(shadowOf(shown.contentIntent).savedIntent)
        assertEquals(R.id.bottombar_notice, home.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId)
        val open = waitFor { shadowOf(home).nextStartedActivity }
        assertEquals(WebviewActivity::class.java.name to page, open.component!!.className to open.getStringExtra("webview_uri"))
    }
}
