/*
 * Drives the About console, Help and the web view through real activities, with a stub server as
 * the API host. The first test picks the custom environment and a server in the console, checks
 * the result code across recreation, then boots afresh and follows the home menu to About and
 * Help. The second starts from a stored custom server, clears it and checks the fallback endpoint
 * and the bundled help text. The third opens the web view through its static helper.
 */
package com.obmenix.ma.android.about

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.obmenix.base.config.UrlConfig
import com.obmenix.base.service.AppBuild
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.activities.WebviewActivity
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.ma.android.help.HelpActivity
import com.obmenix.ma.android.waitFor
import com.obmenix.memphis311.app.R
import com.obmenix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The About console, Help and the web view, as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
class AboutConsoleTest {
    /**
     * JUnit builds a new instance for every test, so every test gets its own server, and tearDown
     * stops it.
     */
    private val server = StubServer().start()
    private val app = RuntimeEnvironment.getApplication() as MyApplication

    @After
    fun tearDown() = server.stop()

    /**
     * Runs the tasks queued on the main looper, such as spinner callbacks and posted UI work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun serverChosenInTheConsoleServesTheRestartedAppWhoseHelpShowsItsText() {
        val aboutRun = Robolectric.buildActivity(AboutActivity::class.java).setup().visible()
        val about = aboutRun.get()
        idle()
        assertEquals(app.buildInfo.versionName, about.text(R.id.abt_version_string))
        // With nothing stored, the environment shown is prod, with no URL after it.
        assertEquals(AppBuild.ENVIRONMENT_PROD, about.text(R.id.abt_env))
        val console = about.findViewById<View>(R.id.dev_mode_console)
        // The console starts hidden, and one tap of the dev button shows it.
        assertEquals(View.GONE, console.visibility)
        about.findViewById<View>(R.id.abt_dev_btn).performClick()
        assertEquals(View.VISIBLE, console.visibility)

        // Selecting custom writes the environment through the spinner listener once the looper
        // runs.
        about.findViewById<Spinner>(R.id.abt_change_environment).setSelection(AppBuild.ENVIRONMENTS.indexOf(AppBuild.ENVIRONMENT_CUSTOM))
        idle()
        // The URL is typed without its trailing slash. The environment text keeps it as typed,
        // while the network graph later reports the base URL with the slash.
        val typed = server.baseUrl.removeSuffix("/")
        about.findViewById<EditText>(R.id.abt_server).setText(typed)
        about.findViewById<View>(R.id.abt_set_server).performClick()
        // Setting a URL shows "custom" followed by the typed URL.
        assertEquals(AppBuild.ENVIRONMENT_CUSTOM + " " + typed, about.text(R.id.abt_env))
        // anything but OK makes the home screen sign out and restart the app
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(about).resultCode)
        // and still after the screen is rotated, or its language changed
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(aboutRun.recreate().get()).resultCode)

        // the restarted app builds its network graph afresh
        val boot = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        // Boot has to finish and start home before the new graph's base URL is checked.
        val next = waitFor { shadowOf(boot).nextStartedActivity }
        // The stub's base URL, with its slash, is what the graph uses.
        assertEquals(server.baseUrl, app.applicationComponent.baseUrl())
        val home = Robolectric.buildActivity(ObmenixActivity::class.java, next).setup().visible().get()
        idle()
        shadowOf(home).clickMenuItem(R.id.menu_about)
        // About is opened for a result, which is how its result code reaches the home screen.
        assertEquals(AboutActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component!!.className)
        shadowOf(home).clickMenuItem(R.id.menu_help)
        val help = Robolectric.buildActivity(HelpActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        // The screen title comes from the app and the text from the stub server.
        assertEquals("Help", help.text(R.id.title))
        // the help text came with the server's configuration at boot
        assertTrue(help.text(R.id.help_text_container).contains("Pick a place, choose a category"))
    }

    @Test
    fun clearingTheServerFallsBackToTheTestHostAndHelpToTheBundledText() {
        // Stored before About starts, so the console shows this URL in its field.
        app.applicationComponent.sharedApplicationPreferences().edit()
            .putString(AppBuild.PREF_ENVIRONMENT, AppBuild.ENVIRONMENT_CUSTOM)
            .putString(AppBuild.PREF_CUSTOM_SERVER_URL, server.baseUrl).commit()
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        idle()
        assertEquals(server.baseUrl, about.text(R.id.abt_server))
        // A blank field is trimmed to empty, which removes the URL but keeps the custom
        // environment.
        about.findViewById<EditText>(R.id.abt_server).setText(" ")
        about.findViewById<View>(R.id.abt_set_server).performClick()
        // With no URL stored, only the environment name is shown.
        assertEquals(AppBuild.ENVIRONMENT_CUSTOM, about.text(R.id.abt_env))
        // A custom environment with no URL resolves to this host.
        assertEquals("https://test-api.obmenix.com/", UrlConfig.getRetrofitEndpoint(app.applicationComponent.appbuild()))

        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        idle()
        assertTrue(help.text(R.id.help_text_container).startsWith("Getting help"))
    }

    @Test
    fun webViewShowsTheGivenPageAndTitle() {
        // A URL is built on the stub so the loaded page can be matched exactly.
        WebviewActivity.openWebview(app, null, server.baseUrl + "notices/1")
        val intent = shadowOf(app).nextStartedActivity
        // Started from the application context, so the intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val web = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
        // With no title given, the title view stays empty.
        assertEquals("", web.text(R.id.title))
        assertEquals(server.baseUrl + "notices/1", shadowOf(web.findViewById<WebView>(R.id.web_activity_webview)).lastLoadedUrl)
    }
}
