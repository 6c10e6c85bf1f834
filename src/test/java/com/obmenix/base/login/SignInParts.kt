package com.obmenix.base.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.base.service.AppBuild
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.waitFor as waitUntil
import com.obmenix.memphis311.app.R
import com.obmenix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app pointed at the API server's replacement (as AppStartTest does), on a device with a browser
 * for the sign-in page. The browser's part is played here: it fetches the authorize url and hands
 * the redirect it is answered with to LoginActivity, as the manifest's intent-filter routes it.
 */
class SignInParts {
    /**
     * Starts on construction; whoever owns the instance stops it.
     */
    val server: StubServer = StubServer().start()
    val app = RuntimeEnvironment.getApplication()
    val browser = ComponentName("org.example.browser", "org.example.browser.Main")

    init {
        // Points the app at this server. commit writes synchronously, so the url is stored before
        // any activity reads it.
        app.getSharedPreferences("Pref:application", 0).edit()
            .putString(AppBuild.PREF_ENVIRONMENT, AppBuild.ENVIRONMENT_CUSTOM)
            .putString(AppBuild.PREF_CUSTOM_SERVER_URL, server.baseUrl)
            .commit()
        // A browser that takes http VIEW intents with the default and browsable categories gives
        // LoginActivity somewhere to open the authorize page.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http")
        })
    }

    /**
     * Waits for up to 15 seconds by default.
     */
    fun <T> waitFor(timeoutMs: Long = 15000, probe: () -> T?): T = waitUntil(timeoutMs, probe)

    /** Idles the main looper for [ms], so background calls can finish and post their results. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // idle runs the work posted to the main thread; the sleep leaves time for background
            // threads.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** What the browser is answered when it opens the page: the Location of the redirect. */
    fun authorize(page: Uri): String {
        val c = URL(page.toString()).openConnection() as HttpURLConnection
        // The 302's Location is what the browser hands to the app, so it is read rather than
        // followed.
        c.instanceFollowRedirects = false
        assertEquals(302, c.responseCode)
        return c.getHeaderField("Location").also { c.disconnect() }
    }

    /**
     * Starts LoginActivity from [intent]; it opens the browser, which goes to the background of the
     * screen. [browse] gets the opened url and returns the redirect it ends in (null: the user closed
     * it). Returns the login screen once it has finished.
     */
    fun login(intent: Intent = Intent(app, LoginActivity::class.java), browse: (Uri) -> String? = ::authorize): LoginActivity {
        val controller = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        val opened = waitFor { shadowOf(controller.get()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The screen is paused and stopped while the browser covers it, then restarted and resumed
        // when the browser returns.
        controller.pause().stop()
        val redirect = browse(opened.data!!)
        controller.restart()
        // The redirect reaches the existing screen as a new intent before it resumes. With null,
        // the screen resumes with nothing to validate.
        redirect?.let { controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        controller.resume()
        return waitFor { controller.get().takeIf { it.isFinishing } }
    }

    fun home(): ObmenixActivity = Robolectric.buildActivity(ObmenixActivity::class.java).setup().visible().get()

    fun menuTitle(home: Activity): String {
        // Rebuilds the menu so the title matches the current session.
        home.invalidateOptionsMenu()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(home).optionsMenu.findItem(R.id.menu_login).title.toString()
    }

    /** Signs in from the home menu and takes the first organization in the membership picker. */
    fun signIn(home: Activity) {
        home.onOptionsItemSelected(shadowOf(home).optionsMenu.findItem(R.id.menu_login))
        val toLogin = waitFor { shadowOf(home).nextStartedActivityForResult }
        // Passes the login screen's result to home, the way onActivityResult would receive it.
        shadowOf(home).receiveResult(toLogin.intent, shadowOf(login(toLogin.intent)).resultCode, null)
        val toPicker = waitFor { shadowOf(home).nextStartedActivityForResult }
        // After sign-in, home opens the membership picker with request code 1907.
        assertEquals(MembershipActivity::class.java.name to 1907, toPicker.intent.component!!.className to toPicker.requestCode)
        val picker = Robolectric.buildActivity(MembershipActivity::class.java, toPicker.intent).setup().visible().get()
        waitFor { picker.findViewById<ViewGroup>(R.id.membershipList).getChildAt(0) }.performClick()
        waitFor { picker.takeIf { it.isFinishing } }
        // The picker's OK goes back to home to complete the sign-in.
        shadowOf(home).receiveResult(toPicker.intent, Activity.RESULT_OK, null)
    }

    /** The texts the user can see in [view]. */
    fun texts(view: View): List<String> = when {
        // A hidden view contributes no text, and neither do its children.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
