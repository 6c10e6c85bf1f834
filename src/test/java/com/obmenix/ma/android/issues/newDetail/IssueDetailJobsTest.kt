/*
 * Drives the issue detail activity under Robolectric against a StubServer, with the app pointed at
 * it through its shared preferences. The tests cover reading an issue, voting, closing with a
 * comment, a refused status change, the back result, canned messages and the share sheet. setUp
 * starts a new server for each test and tearDown stops it. When a test signs in, signIn runs
 * before open so that the screen loads for a signed-in user. Loaded content arrives
 * asynchronously, so each check is a waitFor block that yields null until the expected state
 * appears, and the block's value is then used. closeWithComment holds the status-sheet steps
 * shared by two tests.
 */
package com.obmenix.ma.android.issues.newDetail

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.obmenix.base.objects.AccessToken
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.User
import com.obmenix.base.service.AppBuild
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.R
import com.obmenix.ma.android.waitFor
import com.obmenix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/**
 * The issue detail screen against the API server's replacement, as a signed-in staff member uses it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IssueDetailJobsTest {
    /**
     * A new server per test keeps server-side changes, such as a closed issue, from carrying over
     * into the next test.
     */
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StubServer().start()
        // The custom environment and base URL are written before any activity is built, so the
        // screen's API calls reach the stub; commit writes synchronously, so the values are stored
        // before the next line runs.
        app.getSharedPreferences("Pref:application", 0).edit()
            .putString(AppBuild.PREF_ENVIRONMENT, AppBuild.ENVIRONMENT_CUSTOM)
            .putString(AppBuild.PREF_CUSTOM_SERVER_URL, server.baseUrl)
            .commit()
    }

    @After
    fun tearDown() = server.stop()

    /** What a finished sign-in leaves behind: the token, the user and the user's membership. */
    private fun signIn(): String {
        // The stub mints the token directly, so no login screens run, and the user JSON is then
        // read from the stub's user endpoint with that token.
        val token = server.state.issueToken()
        val json = (URL(server.baseUrl + "api/v2/user").openConnection().apply {
            setRequestProperty("Authorization", "Bearer $token")
        }).getInputStream().reader().readText()
        // The naming policy maps the JSON's lower-case underscore keys onto User's fields.
        val user = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            .fromJson(json, User::class.java)
        val auth = (app as MyApplication).networkComponent.authManagerHelper()
        auth.storeToken(AccessToken(token, "bearer"))
        auth.setUser(user)
        // first() throws if the stub's user has no memberships, so the seeded user must have at
        // least one.
        auth.setMembership(user.memberships.first())
        return token
    }

    private fun open(id: Int): IssueDetailActivity {
        // The issue id travels in the issue_id extra, and setup() takes the activity through its
        // start-up lifecycle before visible() is applied.
        val intent = Intent(app, IssueDetailActivity::class.java).putExtra("issue_id", id)
        return Robolectric.buildActivity(IssueDetailActivity::class.java, intent).setup().visible().get()
    }

    /**
     * Throws if the id is not in the current layout, because the found view is dereferenced
     * straight away.
     */
    private fun IssueDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun detailShowsTheIssueAndAVoteReachesTheServer() {
        signIn()
        val screen = open(1001)
        // The summary reading Pothole is the sign that issue 1001 has arrived from the stub.
        waitFor { screen.text(R.id.summary_text).takeIf { it == "Pothole" } }
        assertEquals("123 Main St, Memphis, TN", screen.text(R.id.location_text))
        assertEquals("Open", screen.text(R.id.status_indicator_text))
        val vote = screen.findViewById<CheckedTextView>(R.id.issue_detail_vote)
        assertTrue(!vote.isChecked)
        // The check mark is awaited rather than asserted because the vote goes through an
        // asynchronous request.
        vote.performClick()
        waitFor { vote.isChecked.takeIf { it } }
    }

    /** Opens the issue, taps the comment box, picks "Closed" in the status sheet and posts the text. */
    private fun closeWithComment(screen: IssueDetailActivity, comment: String) {
        val rows = screen.findViewById<ViewGroup>(R.id.bottom_sheet_status_container)
        // The rows are filled after the issue loads; for this open issue exactly two target
        // statuses are offered.
        waitFor { rows.childCount.takeIf { it == 2 } }
        val labels = (0 until rows.childCount).map { (rows.getChildAt(it).findViewById<TextView>(R.id.text_view)).text.toString() }
        assertEquals(listOf("Acknowledged", "Closed"), labels)
        val text = screen.findViewById<EditText>(R.id.dtl_addcomment_editext)
        text.requestFocus()
        screen.findViewById<Button>(R.id.status_change_button).performClick()
        val sheet = BottomSheetBehavior.from(screen.findViewById<View>(R.id.status_change_bottom_sheet))
        waitFor { sheet.state.takeIf { it == BottomSheetBehavior.STATE_EXPANDED } }
        // Row 1 is Closed, per the label order asserted above, and the click only queues the
        // status, which then shows in status_change_display.
        rows.getChildAt(1).performClick()
        waitFor { screen.findViewById<View>(R.id.status_change_display).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Closed", screen.text(R.id.status_change_display_text))
        // The text is entered after the status is queued, so the post carries both; the rules
        // tests show that a public comment with a queued Closed is sent through closeIssue.
        text.setText(comment)
        screen.findViewById<Button>(R.id.dtl_addcomment_btn).performClick()
    }

    @Test
    fun staffClosesTheIssueWithAComment() {
        signIn()
        val screen = open(1001)
        waitFor { screen.text(R.id.summary_text).takeIf { it == "Pothole" } }
        closeWithComment(screen, "Patched today")
        // The indicator reaching Closed shows that the queued status reached the server along with
        // the comment.
        waitFor { screen.text(R.id.status_indicator_text).takeIf { it == "Closed" } }
        val comments = screen.findViewById<ViewGroup>(R.id.dtl_comments_container)
        // A row without cmt_comment_txt makes the safe call yield null, which toString turns into
        // the string "null", so such rows never match.
        waitFor { (0 until comments.childCount).map { comments.getChildAt(it).findViewById<TextView>(R.id.cmt_comment_txt)?.text.toString() }
            .takeIf { "Patched today" in it } }
    }

    @Test
    fun aStatusChangeTheServerRefusesKeepsTheCommentAndSaysWhy() {
        val token = signIn()
        val screen = open(1001)
        waitFor { screen.text(R.id.summary_text).takeIf { it == "Pothole" } }
        // Someone else closes the issue while the screen still offers "Closed".
        val other = URL(server.baseUrl + "api/v2/issues/1001/close").openConnection() as HttpURLConnection
        other.requestMethod = "POST"
        other.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(200, other.responseCode)

        // The sheet still lists Closed because it was built from the issue as loaded before the
        // direct close.
        closeWithComment(screen, "Patched today")
        // The snackbar's text view exists only once a snackbar is shown, so a non-null lookup is
        // itself the condition being awaited.
        val snackbar = waitFor { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        assertTrue(snackbar.text.toString(), snackbar.text.contains("cannot change from closed"))
        // After the refusal, both the typed comment and the queued status display are expected to
        // remain unchanged.
        assertEquals("Patched today", screen.text(R.id.dtl_addcomment_editext))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.status_change_display).visibility)
    }

    @Test
    fun backReturnsTheShownIssueToTheScreenThatOpenedIt() {
        // No signIn here, so the issue loads for a signed-out user.
        val screen = open(1001)
        waitFor { screen.text(R.id.summary_text).takeIf { it == "Pothole" } }
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        // Back finishes with RESULT_OK and returns the loaded Issue as a Parcelable under
        // currentIssue; its id must match the one opened.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(1001, shadowOf(screen).resultIntent.getParcelableExtra<Issue>("currentIssue")!!.id)
    }

    @Test
    fun staffPicksACannedMessageIntoTheComment() {
        signIn()
        val screen = open(1001)
        waitFor { screen.text(R.id.summary_text).takeIf { it == "Pothole" } }
        screen.findViewById<Button>(R.id.canned_message_tab).performClick()
        // list_container may not exist until the canned-message view is added, so the safe call
        // lets the wait keep polling.
        val rows = waitFor { screen.findViewById<ViewGroup>(R.id.list_container)?.takeIf { it.childCount == 3 } }
        val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.row_title).text.toString() }
        assertEquals(listOf("Crew scheduled", "Fixed", "Not city property"), titles)
        // Row 1 is Fixed; choosing it should empty the fragment back stack, keep the activity
        // running and put the message's full text, not its title, into the comment box.
        rows.getChildAt(1).performClick()
        waitFor { screen.supportFragmentManager.backStackEntryCount.takeIf { it == 0 } }
        assertTrue(!screen.isFinishing)
        waitFor { screen.text(R.id.dtl_addcomment_editext).takeIf { it == "This issue has been fixed. Thank you for reporting it." } }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun facebookInTheShareSheetOpensTheSdksShareDialog() {
        // What Android does for an installed app and Robolectric does not: its normal permissions are
        // granted and the manifest's content providers (the Facebook SDK's init provider) are created.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // Each provider in the app's manifest is built from its class name and created with its
        // ProviderInfo; that cast is why the test suppresses UNCHECKED_CAST.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val screen = open(1001)
        waitFor { screen.text(R.id.summary_text).takeIf { it == "Pothole" } }
        screen.findViewById<View>(R.id.issue_detail_share).performClick()
        // The share sheet is a dialog, so the test waits for the latest dialog to be showing
        // before searching it.
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Flattens a view tree depth-first, parent before children, so the search covers every
        // descendant of the dialog's decor view.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        var item = views(sheet.window!!.decorView).first { it is TextView && it.text.toString() == "Facebook" }
        // The label found may be a child of the clickable row, so the loop climbs parents until
        // one has a click listener.
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        // The tap's effect is judged only by the class of the next activity the screen starts.
        assertEquals("com.facebook.FacebookActivity", waitFor { shadowOf(screen).nextStartedActivity }.component!!.className)
    }
}
