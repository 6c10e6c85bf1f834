/*
 * Tests the rating prompt kept by the application's rating handler, where applyRule counts an
 * event under a rule name and evaluateRule decides whether to show a dialog on a host activity.
 * The first test adds starts until a real boot reaches the home screen, then follows the positive
 * answers to the store. The second calls evaluateRule directly and checks each veto in turn. The
 * order of its steps matters, because counts, the last-prompt time and never-ask-again persist
 * between steps.
 */
package com.obmenix.ma.android.rating

import android.app.Dialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.obmenix.base.api.objects.MobileAppConfigResponse
import com.obmenix.base.service.AppBuild
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepositoryImpl
import com.obmenix.ma.android.help.HelpActivity
import com.obmenix.ma.android.providers.OptionsProvider
import com.obmenix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * The handler belongs to the application, so counts made here and at app start add up.
     */
    private val handler = app.obmeNixRatingHandler

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun latest() = ShadowDialog.getLatestDialog() as AlertDialog?
    private fun title(dialog: Dialog) = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
    /**
     * Idling after the click lets the next dialog or started activity appear before the caller
     * looks for it.
     */
    private fun AlertDialog.tap(button: Int) { getButton(button).performClick(); idle() }

    @Test
    fun thirdStartAsksForRatingAndGreatLeadsToTheStorePage() {
        val server = StubServer().start()
        app.applicationComponent.sharedApplicationPreferences().edit().putString(AppBuild.PREF_ENVIRONMENT, AppBuild.ENVIRONMENT_CUSTOM)
            .putString(AppBuild.PREF_CUSTOM_SERVER_URL, server.baseUrl).commit()
        // MyApplication counted this start; two more make it the third
        repeat(2) { handler.applyRule("BootRule") }
        val boot = Robolectric.buildActivity(BootActivity::class.java).setup().get()
        // Polls for up to 15 seconds, idling the main looper every 20 ms, until BootActivity
        // starts its next activity; that Intent then builds the home screen.
        val end = System.currentTimeMillis() + 15000
        while (shadowOf(boot).peekNextStartedActivity() == null && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        val home = Robolectric.buildActivity(ObmenixActivity::class.java, shadowOf(boot).nextStartedActivity).setup().visible().get()
        idle()
        server.stop()

        // No evaluateRule call is made in this test, so starting the home screen is what brings up
        // the prompt on the third start.
        assertEquals("How is ${app.buildInfo.appTitle} working for you?", title(latest()!!))
        latest()!!.tap(BUTTON_POSITIVE)                       // "Great"
        assertEquals("Would you rate us in the store?", title(latest()!!))
        latest()!!.tap(BUTTON_POSITIVE)                       // "Yes!"
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)
    }

    /**
     * Builds an OptionsProvider whose config holds only options.ratingsPrompt, parsed from JSON by
     * Gson.
     */
    private fun options(prompt: Boolean) = OptionsProvider(ApplicationConfigRepositoryImpl().apply {
        setMobileAppConfig(Gson().fromJson("{\"options\":{\"ratingsPrompt\":$prompt}}", MobileAppConfigResponse::class.java))
    })

    @Test
    fun promptNeedsTheOptionTheThirdStartADayGapAndNoNeverAskAgain() {
        val host = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val listener = object : ObmeNixRatingHandler.ActionsListener {
            override fun onRatingAction() { calls += "rating" }
            override fun onDontBotherMeAction() { calls += "dontBother" }
        }
        // Returns a dialog only when evaluateRule put up a new, showing one; comparing by identity
        // with the previous latest dialog ignores dialogs left from earlier steps.
        fun prompted(options: OptionsProvider = options(true)): AlertDialog? {
            val before = latest()
            handler.evaluateRule("BootRule", host, listener, options)
            idle()
            return latest()?.takeIf { it !== before && it.isShowing }
        }
        // the rules keep the time of the last prompt; moving it back a day stands for a day passing
        fun dayPassed() = app.applicationComponent.sharedRatingsPreferences().let { prefs ->
            val key = "LastPrompt:Long:ObmeNixRatingHandler"
            // Subtracts 86,400,000 ms, one day, from the stored time; a missing key reads as 0 and
            // becomes negative.
            prefs.edit().putLong(key, prefs.getLong(key, 0) - 86_400_000).commit()
        }
        // the option off vetoes even an unknown rule; with it on an unknown rule is an error
        handler.evaluateRule("NoSuchRule", host, listener, options(false))
        // With the option off, the unknown rule returns quietly, so the option is checked before
        // the rule name is resolved.
        assertThrows(IllegalArgumentException::class.java) { handler.evaluateRule("NoSuchRule", host, listener, options(true)) }

        handler.applyRule("BootRule")
        assertEquals(null, prompted())                        // second start
        handler.applyRule("BootRule")
        assertEquals(null, prompted(options(false)))          // third start, option off
        // The third start with the option on shows the prompt, and its time is recorded even
        // though it is only dismissed.
        prompted()!!.dismiss()                                // third start
        assertEquals(null, prompted())                        // same day again
        dayPassed()
        // After the day gap the count still qualifies, so the prompt shows again; the negative
        // button leads to a help dialog.
        prompted()!!.tap(BUTTON_NEGATIVE)                     // "Not good"
        val help = latest()!!
        assertEquals("Let us know how we can help.", title(help))
        // Ticking the box before Okay records never-ask-again and reaches the listener only as
        // onDontBotherMeAction, never as onRatingAction.
        help.findViewById<CheckBox>(R.id.dialog_checkbox)!!.isChecked = true
        help.tap(BUTTON_POSITIVE)                             // "Okay"
        assertEquals(HelpActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertEquals(listOf("dontBother"), calls)
        dayPassed()
        // Once never-ask-again is stored, a further day gap still brings no prompt.
        assertEquals(null, prompted())                        // never again
    }
}
