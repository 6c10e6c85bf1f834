package com.obmenix.base.analytics

import android.os.Looper
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.obmenix.base.dagger.common.modules.AnalyticsModule
import com.obmenix.ma.android.MyApplication
import com.obmenix.ma.android.help.HelpActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Analytics as the app wires it: Pinpoint (its client keeps unsent events in a local store, which is read
 * back here through a second client of the same app), Firebase and logcat. Neither service's server exists here.
 */
@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    private fun pinpointEvents(app: MyApplication): List<JSONObject> {
        val graph = app.applicationComponent
        val config = AnalyticsModule(app).providePinpointConfiguration(graph.appbuild(), graph.buildInfo())
        return PinpointManager(config).analyticsClient.allEvents
    }

    @Test
    fun openingHelpRecordsOneScreenViewWithBuildAttributes() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        ShadowLog.clear()
        Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val views = pinpointEvents(app).filter { it.getString("event_type") == "Help" }
        assertEquals(1, views.size)
        val attributes = views[0].getJSONObject("attributes")
        val info = app.buildInfo
        assertEquals(mapOf("app_id" to info.appId, "application_id" to info.applicationId, "app_version" to info.versionName,
            "version_code" to info.versionCode.toString(), "flavor" to info.flavor, "build_type" to info.buildType),
            attributes.keys().asSequence().associateWith { attributes.getString(it) })
        assertEquals(listOf("Event{name='Help', attributes={}, metrics={}}"), ShadowLog.getLogsForTag("Analytics").map { it.msg })
    }

    private class Recorder : EventTracker.Sender {
        val calls = mutableListOf<String>()
        val events = mutableListOf<Event>()
        override fun sendEvent(event: Event) { calls += "event:" + event.name; events += event }
        override fun sendScreenView(event: ScreenViewEvent) { calls += "screen:" + event.name }
    }

    @Test
    fun everySenderGetsEachEventAndBlankScreenNamesAreDropped() {
        val a = Recorder(); val b = Recorder()
        val tracker = CombinedEventTracker(linkedSetOf<EventTracker.Sender>(a, b))
        tracker.trackScreenViewed(" ")
        tracker.trackScreenViewed(null)
        tracker.trackScreenViewed("Help")
        tracker.trackAuthenticationStart(EventTracker.AuthenticationAttemptReason.SIGNUP)
        tracker.trackReportElapsedTime(1999)
        for (sender in listOf(a, b)) {
            assertEquals(listOf("screen:Help", "event:Help", "event:_userauth.sign_up", "event:report_elapsed_time"), sender.calls)
        }
        assertEquals("{reason=singup}", a.events[1].attributes.toString())
        assertEquals("{seconds=1.0}", a.events[2].metrics.toString())
    }
}
