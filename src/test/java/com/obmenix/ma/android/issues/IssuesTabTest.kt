/*
 * Drives the Issues tab as a user reaches it. open() starts a StubServer, stores its URL as the
 * custom environment, runs BootActivity, builds ObmenixActivity from the intent boot started and
 * selects the Issues tab. The map fragment receives a GoogleMap over FakeMap's proxy delegate,
 * which records markers and answers camera and projection queries from fields the tests change.
 * The local waitFor idles the main looper between probes, so queued main-thread work runs while a
 * test waits.
 */
package com.obmenix.ma.android.issues

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckedTextView
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zze
import com.google.android.gms.internal.maps.zzt
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.obmenix.base.issues.FeedAdapter
import com.obmenix.base.issues.FeedFrag
import com.obmenix.base.issues.IssuesMapFrag
import com.obmenix.base.issues.filter.FilterIssuesActivity
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.objects.AccessToken
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.User
import com.obmenix.base.service.AppBuild
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity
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
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.lang.reflect.Proxy

/**
 * The Issues tab as a user reaches it: boot against the API server's replacement, home, Issues tab.
 * Play services can't draw a map here, so the map fragment gets a recording GoogleMap through its
 * own onMapReady, as the SDK would hand it over.
 */
@RunWith(RobolectricTestRunner::class)
class IssuesTabTest {
    /**
     * Assigned only in open(); a test that never calls open() makes tearDown fail on the
     * uninitialized property.
     */
    private lateinit var server: StubServer
    /**
     * The controller is kept so the filter test can pause and resume home around the filter
     * screen; home re-reads the current activity from it.
     */
    private lateinit var homeCtl: ActivityController<ObmenixActivity>
    private val home get() = homeCtl.get()
    private lateinit var issues: IssuesFragment
    private val map = FakeMap()

    /**
     * Order matters: the server must run and its URL be committed to preferences before
     * BootActivity is built, and the tab must be selected and the looper idled before the
     * fragments are looked up.
     */
    private fun open(seed: String? = null) {
        server = (seed?.let { StubServer(it) } ?: StubServer()).start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("Pref:application", 0).edit().putString(AppBuild.PREF_ENVIRONMENT, AppBuild.ENVIRONMENT_CUSTOM)
            .putString(AppBuild.PREF_CUSTOM_SERVER_URL, server.baseUrl).commit()
        val boot = Robolectric.buildActivity(BootActivity::class.java, Intent(app, BootActivity::class.java)).setup().get()
        homeCtl = Robolectric.buildActivity(ObmenixActivity::class.java, waitFor { shadowOf(boot).nextStartedActivity }).setup().visible()
        home.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.bottombar_issues
        idle()
        issues = home.supportFragmentManager.fragments.first { it is IssuesFragment } as IssuesFragment
        child<IssuesMapFrag>().onMapReady(GoogleMap(map.delegate))
    }

    @After
    fun tearDown() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <T> waitFor(probe: () -> T?): T = waitFor({ "" }, probe)
    /**
     * Each round idles the main looper before probing. A null result retries every 20 ms until
     * 15000 ms have passed, then fails with what() in the message; a probe that throws fails at
     * once.
     */
    private fun <T> waitFor(what: () -> Any?, probe: () -> T?): T {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            idle()
            probe()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: " + what())
            Thread.sleep(20)
        }
    }
    private inline fun <reified F : Fragment> child() = issues.childFragmentManager.fragments.first { it is F } as F
    private val list get() = child<FeedFrag>().requireView().findViewById<RecyclerView>(R.id.feed_list)
    private fun shown() = (list.adapter as FeedAdapter?)?.currentList?.map { it.id }
    private fun listBecomes(ids: List<Int>) = waitFor({ shown() }) { shown().takeIf { it == ids } }
    /**
     * Reading nextStartedActivity consumes it, so each call returns the next intent started after
     * the one before.
     */
    private fun nextStarted() = waitFor { shadowOf(home).nextStartedActivity }

    @Test
    fun listShowsNearbyIssuesAndASignedOutVoteGoesThroughAfterLogin() {
        open()
        // The default seed's four nearby issues, in the order the feed shows them.
        listBecomes(listOf(1005, 1001, 1002, 1003))
        issues.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        idle()
        val row = waitFor { list.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals(false, row.findViewById<CheckedTextView>(R.id.vote_button).isChecked)
        row.findViewById<View>(R.id.vote_button_wrapper).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)

        // Storing a token and a user completes sign-in without the login screen; the vote tapped
        // earlier then goes through, and the detail screen opens on issue 1005 marked voted.
        issues.authManager.storeToken(AccessToken(server.state.issueToken(), "bearer"))
        issues.authManager.setUser(User(id = 501, name = "Pat Reporter"))
        val detail = nextStarted()
        assertEquals(IssueDetailActivity::class.java.name, detail.component!!.className)
        val voted = detail.getParcelableExtra<Issue>("issue_bundle")!!
        assertEquals(1005 to true, voted.id to voted.isVotedBefore)
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<CheckedTextView>(R.id.vote_button)?.isChecked?.takeIf { it } }
    }

    @Test
    fun scrollingToTheEndAppendsTheNextPageOnce() {
        // Starts from the stub server's seed file and adds issues 2001 to 2025, each 0.0001
        // further north and created a minute later, for 29 issues in all.
        val seed = JsonParser().parse(File("stubs/com/obmenix/stubserver/seed.json").readText()).asJsonObject
        (1..25).forEach { n ->
            seed.getAsJsonArray("issues").add(JsonParser().parse("""{"id": ${2000 + n}, "category_id": "101", "status": "open",
                "lat": ${35.1495 + n * 0.0001}, "lng": -90.049, "reporter_id": 503, "address": "$n Main St", "description": "Hole $n", "created_at": "2023-01-01T00:${10 + n}:00Z"}"""))
        }
        open(seed.toString())
        issues.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        waitFor { shown()?.takeIf { it.size == 20 } }
        // The first page holds 20 ids; scrolling to position 19, its last row, must bring in the
        // rest exactly once: the four seed ids followed by 2025 down to 2001, 29 ids with none
        // repeated.
        list.scrollToPosition(19)
        val all = waitFor { shown()?.takeIf { it.size > 20 } }
        assertEquals(listOf(1005, 1001, 1002, 1003) + (2025 downTo 2001), all)
    }

    @Test
    fun mapPinsFollowTheListAndAGestureRequeriesTheVisibleArea() {
        open()
        waitFor { map.markers.takeIf { it.size == 4 } }
        // Finds the recorded options at latitude 35.1450, maps its id to the Marker handed out for
        // it and clicks that marker's info window; the detail screen must open for issue 1003.
        child<IssuesMapFrag>().onInfoWindowClick(map.made.getValue(map.markers.entries.first { it.value.position.latitude == 35.1450 }.key))
        assertEquals(1003, nextStarted().getIntExtra("issue_id", -1))

        // Shrinks the visible region to latitudes 35.135–35.145 and longitudes -90.015 to -90.005
        // and centers the camera on it; a gesture start followed by camera idle makes the fragment
        // query that area.
        map.bounds = LatLngBounds(LatLng(35.135, -90.015), LatLng(35.145, -90.005))
        map.target = map.bounds.center
        child<IssuesMapFrag>().onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
        child<IssuesMapFrag>().onCameraIdle()
        listBecomes(listOf(1005))
        // Only the pin at 35.1400, -90.0100 remains, which needs the other markers to have been
        // removed through the marker proxy's remove.
        waitFor { map.markers.values.map { it.position }.takeIf { it == listOf(LatLng(35.1400, -90.0100)) } }
    }

    @Test
    fun filterByStatusAndVotesReordersTheListAndIsShownOnReopen() {
        open()
        listBecomes(listOf(1005, 1001, 1002, 1003))
        // The filter menu item starts FilterIssuesActivity; the intent is kept both to build that
        // screen and to return its result.
        shadowOf(home).clickMenuItem(R.id.menu_filter_inactive)
        val filterIntent = nextStarted()
        homeCtl.pause()
        val filter = Robolectric.buildActivity(FilterIssuesActivity::class.java, filterIntent).setup().get()
        idle()
        filter.findViewById<View>(R.id.filter_votes).performClick()
        filter.findViewById<View>(R.id.filter_opened).performClick()
        filter.findViewById<View>(R.id.search_button).performClick()
        waitFor { filter.isFinishing.takeIf { it } }
        // The filter's result code and intent are delivered to home by hand as the result for
        // filterIntent.
        shadowOf(home).receiveResult(filterIntent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        homeCtl.resume()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        assertEquals(true, shadowOf(filter).resultIntent.getBooleanExtra("filterState", false))
        listBecomes(listOf(1001, 1005))
        assertTrue(shadowOf(home).optionsMenu.findItem(R.id.menu_filter_active).isVisible)

        val again = Robolectric.buildActivity(FilterIssuesActivity::class.java, filterIntent).setup().get()
        waitFor { again.findViewById<CompoundButton>(R.id.filter_votes).isChecked.takeIf { it } }
        assertEquals(true, again.findViewById<CompoundButton>(R.id.filter_opened).isChecked)
    }
}

/** A GoogleMap delegate that keeps markers and answers camera and projection from fields. */
class FakeMap {
    var target = LatLng(35.1495, -90.049)
    var bounds = LatLngBounds(LatLng(35.0, -90.2), LatLng(35.3, -89.8))
    val markers = LinkedHashMap<String, MarkerOptions>()
    /**
     * Every Marker handed out, never cleared, so its size gives ids that stay unique after
     * removals: after m0 and m1, removing m0 still leaves the next id m2.
     */
    val made = HashMap<String, Marker>()

    init {
        // Hands CameraUpdateFactory.zza and BitmapDescriptorFactory.zza proxies that answer every
        // call with an ObjectWrapper around the call's arguments as a list.
        CameraUpdateFactory.zza(fake<ICameraUpdateFactoryDelegate> { _, a -> ObjectWrapper.wrap(a.toList()) })
        BitmapDescriptorFactory.zza(fake<zze> { _, a -> ObjectWrapper.wrap(a.toList()) })
    }

    /**
     * getProjection returns a projection proxy whose every call yields a VisibleRegion built from
     * bounds: near-left southwest, near-right (south, east), far-left (north, west), far-right
     * northeast. All other methods fall to fake's defaults.
     */
    val delegate = fake<IGoogleMapDelegate> { name, a ->
        when (name) {
            "getCameraPosition" -> CameraPosition.fromLatLngZoom(target, 12f)
            "getProjection" -> fake<IProjectionDelegate> { _, _ ->
                with(bounds) { VisibleRegion(southwest, LatLng(southwest.latitude, northeast.longitude), LatLng(northeast.latitude, southwest.longitude), northeast, this) }
            }
            "addMarker" -> {
                // The marker proxy reads title and position from markers at call time, so after
                // remove its getters return null; the same proxy is wrapped in a Marker and kept
                // in made for listener callbacks.
                val id = "m${made.size}"
                markers[id] = a[0] as MarkerOptions
                fake<zzt> { n, _ ->
                    when (n) {
                        "getId" -> id
                        "getTitle" -> markers[id]?.title
                        "getPosition" -> markers[id]?.position
                        "remove" -> markers.remove(id)
                        else -> null
                    }
                }.also { made[id] = Marker(it) }
            }
            else -> null
        }
    }

    /**
     * Always runs answer with the method name and arguments, using an empty array when there are
     * none. A void method's answer is dropped, and a null answer for a boolean, int or float
     * return becomes false, 0 or 0f, because a reflection proxy cannot return null for a
     * primitive.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a ->
            answer(m.name, a ?: arrayOf()).takeIf { m.returnType != Void.TYPE } ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                else -> null
            }
        } as T
}
