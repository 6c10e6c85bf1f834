/*
 * Drives the app's new-report flow end to end under Robolectric, from launch through submission,
 * against the local server held by SignInParts. MainStreetGeocoder answers every reverse-geocode
 * lookup with one fixed Memphis address. The test class builds each activity from the intent the
 * previous one started, then clicks views and waits for the ReportViewModel step to change. A
 * fresh SignInParts is built for each test, and its server is stopped afterwards. The last check
 * reads the stored issue back over HTTP.
 */
package com.obmenix.ma.android.report

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.login.SignInParts
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
import com.obmenix.base.objects.Issue
import com.obmenix.memphis311.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.util.Locale

/** The device geocoder: every point is "130 Main St". */
@Implements(Geocoder::class)
class MainStreetGeocoder {
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> = listOf(Address(Locale.US).apply {
        // reportFrom waits until report_address starts with this first address line.
        setAddressLine(0, "130 Main St, Memphis, TN 38103"); latitude = lat; longitude = lng
        subThoroughfare = "130"; thoroughfare = "Main St"; locality = "Memphis"; adminArea = "TN"; postalCode = "38103"
    })
}

/**
 * A new report as a user makes it from the home tab: location, category, duplicates,
 * photos skipped, details checked for required answers, sign-in from the identity step, named submission, the
 * created dialog, the new issue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MainStreetGeocoder::class])
class NewReportJobTest {
    /**
     * Rebuilt in setUp for each test; app, the server, login, settle and waitFor all come from it.
     */
    private lateinit var parts: SignInParts
    private val app get() = parts.app

    @Before
    fun setUp() {
        parts = SignInParts()
        // Granted on the shadow application before any activity is built, so permission checks
        // made while booting and reporting already pass.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Stops the server of this test's SignInParts; the next setUp builds a new one.
     */
    @After
    fun tearDown() = parts.server.stop()

    private fun settle(ms: Long) = parts.settle(ms)
    /**
     * The probe returns null for "not yet" and the first non-null result comes back as T; that is
     * why boolean checks below end in takeIf { it }, which turns false into null.
     */
    private fun <T> waitFor(probe: () -> T?): T = parts.waitFor(probe = probe)

    /**
     * Drains the shadow's queue of for-result intents until it finds one aimed at cls; the
     * sequence is lazy and stops at the match, but intents for other classes taken before it are
     * dropped.
     */
    private fun started(from: Activity, cls: Class<*>): ShadowActivity.IntentForResult =
        waitFor { generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == cls.name } }

    /**
     * Depth-first, each ViewGroup listed before its children, the root included.
     */
    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
    /**
     * Only shown TextViews count, meaning every ancestor must be visible too; Buttons and
     * EditTexts are TextViews, so their texts are included.
     */
    private fun texts(v: View) = views(v).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * Launches BootActivity as the launcher would, then builds the home activity from the intent
     * Boot started and lets it settle for 500 ms.
     */
    private fun home(): ObmenixActivity {
        val boot = Robolectric.buildActivity(BootActivity::class.java, Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, BootActivity::class.java.name)).setup().get()
        // Reusing Boot's started intent means ObmenixActivity gets whatever extras Boot put on it.
        return Robolectric.buildActivity(ObmenixActivity::class.java, waitFor { shadowOf(boot).nextStartedActivity }).setup().visible().get()
            .also { settle(500) }
    }

    /** The sign-in that [from] asked for: the browser's redirect ([SignInParts.login]), then the first organization in the picker. */
    private fun signIn(from: Activity) {
        val toLogin = started(from, LoginActivity::class.java)
        // Runs the login through parts.login and passes its result code back to from, as if
        // LoginActivity had finished.
        shadowOf(from).receiveResult(toLogin.intent, shadowOf(parts.login(toLogin.intent)).resultCode, null)
        // from is expected to go on to the organization picker once the login result is in.
        val toPicker = started(from, MembershipActivity::class.java)
        val picker = Robolectric.buildActivity(MembershipActivity::class.java, toPicker.intent).setup().visible().get()
        settle(500)
        picker.findViewById<ViewGroup>(R.id.membershipList).getChildAt(0).performClick()
        // RESULT_OK is delivered with no data intent; the choice is whatever the picker click
        // stored.
        shadowOf(from).receiveResult(toPicker.intent, Activity.RESULT_OK, null)
    }

    /** Opens the stepper from the home tab's "+" and confirms the starting point; returns it on the Category step. */
    private fun reportFrom(home: ObmenixActivity): ReportActivity {
        home.findViewById<View>(R.id.bottombar_report).performClick()
        val act = Robolectric.buildActivity(ReportActivity::class.java, started(home, ReportActivity::class.java).intent).setup().visible().get()
        // The address view filled from MainStreetGeocoder shows that the starting point has been
        // found.
        waitFor { act.findViewById<TextView>(R.id.report_address).text.takeIf { it.startsWith("130 Main St") } }
        act.findViewById<View>(R.id.locationNextButton).performClick()
        // The step is read from the activity's ReportViewModel, not from the views.
        waitFor { ViewModelProviders.of(act)[ReportViewModel::class.java].synopsisStateLiveData.value?.currentStep.takeIf { it == ReportState.Step.Category } }
        return act
    }

    private fun category(act: ReportActivity, title: String): View {
        val list = act.findViewById<RecyclerView>(R.id.service_request_types_list)
        // Only rows the RecyclerView has attached are searched, and title must equal one whole
        // text in the row, not just appear inside one.
        return waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.isShown && title in texts(it) } }
    }

    @Test
    fun aUserSignedInBeforehandGetsTheCategoriesOfTheStartingPoint() {
        val home = home()
        // Signs in through SignInParts before the report starts, unlike the private signIn, which
        // answers a request made by the stepper.
        parts.signIn(home)
        val act = reportFrom(home)
        category(act, "Pothole")
        // The list's texts include the header "City of Memphis" as well as the category rows.
        assertTrue(texts(act.findViewById(R.id.service_request_types_list)).containsAll(listOf("City of Memphis", "Pothole", "Streetlight out")))
    }

    @Test
    fun userReportsAPotholeAndViewsTheNewIssue() {
        val act = reportFrom(home())
        val vm = ViewModelProviders.of(act)[ReportViewModel::class.java]
        // Null until the view model has published a state.
        fun step() = vm.synopsisStateLiveData.value?.currentStep

        // Category, signed out: the starting point's categories are listed.
        category(act, "Pothole").performClick()

        // Duplicates: the open pothole nearby is offered; go on. Photos: skip.
        waitFor { step().takeIf { it == ReportState.Step.Duplicates } }
        // Reaching Duplicates at all shows that picking a category leads there.
        assertTrue("Deep pothole in the right lane" in texts(act.findViewById(R.id.duplicateIssueListContainer)))
        act.findViewById<View>(R.id.duplicateNextButton).performClick()
        waitFor { step().takeIf { it == ReportState.Step.Images } }
        // Skips the Images step without adding a photo.
        act.findViewById<View>(R.id.textNextButton).performClick()
        waitFor { step().takeIf { it == ReportState.Step.Details } }

        // Details: Next with blank required answers marks them; answered (a tap focuses the text box), it moves on.
        act.findViewById<View>(R.id.detailNextButton).performClick()
        val form = act.findViewById<ViewGroup>(R.id.report_form)
        // Both error texts must be shown at once before the answers are filled in.
        waitFor { texts(form).takeIf { "How big is it? is required." in it && "Describe the pothole is required." in it } }
        // The label sits two levels above the text box, so the row is found through parent.parent;
        // this breaks if that nesting changes.
        views(form).filterIsInstance<EditText>().first { "Describe the pothole" in texts(it.parent.parent as View) }
            .apply { requestFocus(); setText("Wide crack near the curb") }
        // single() also checks that the form holds exactly one spinner; the stored-answer check at
        // the end expects "Size of a tire" for this choice.
        views(form).filterIsInstance<Spinner>().single().setSelection(2)
        // Gives the answers time to reach the view model before Next is pressed again.
        settle(1500)
        act.findViewById<View>(R.id.detailNextButton).performClick()
        waitFor { step().takeIf { it == ReportState.Step.Identity } }

        // Identity, signed out: only sign-in, sign-up and the guest option; sign in from here.
        val signedOut = listOf(R.id.signinButton, R.id.signUpButton, R.id.asGuestButton)
        val signedIn = listOf(R.id.show_display_name, R.id.hide_display_name, R.id.submit_authenticated)
        // The signed-out buttons must all be shown and the signed-in ones all hidden; the check
        // after sign-in reverses this.
        waitFor { (signedOut.all { act.findViewById<View>(it).isShown } && signedIn.none { act.findViewById<View>(it).isShown }).takeIf { it } }
        act.findViewById<View>(R.id.signinButton).performClick()
        signIn(act)
        waitFor { (signedIn.all { act.findViewById<View>(it).isShown } && signedOut.none { act.findViewById<View>(it).isShown }).takeIf { it } }

        // Identity: report under the user's name and submit; the created dialog offers the new issue.
        act.findViewById<View>(R.id.show_display_name).performClick()
        settle(500)
        act.findViewById<View>(R.id.submit_authenticated).performClick()
        // The latest dialog counts only once it is an AlertDialog that is showing.
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(app.getString(R.string.rpt_view_request), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button must both start IssueDetailActivity and finish the stepper.
        val toDetail = waitFor { shadowOf(act).nextStartedActivity?.takeIf { it.component?.className == IssueDetailActivity::class.java.name } }
        assertTrue(act.isFinishing)
        // The created issue travels as a Parcelable under "issue_bundle"; its id is used for the
        // server read below.
        val issue = toDetail.getParcelableExtra<Issue>("issue_bundle")!!
        Robolectric.buildActivity(IssueDetailActivity::class.java, toDetail).setup().visible().get().let { detail ->
            waitFor { texts(detail.window.decorView).takeIf { "Wide crack near the curb" in it } }
        }

        // The server holds the named report with its answers.
        val stored = URL(parts.server.baseUrl + "api/v2/issues/${issue.id}").readText()
        // Plain substring checks on the raw JSON, so they rely on the server writing fields with
        // no spaces; the whole body is the failure message.
        assertTrue(stored, listOf("\"description\":\"Wide crack near the curb\"", "\"answer\":\"Size of a tire\"",
            "\"reporter\":{\"id\":501,\"name\":\"Pat Reporter\"").all { it in stored })
    }
}
