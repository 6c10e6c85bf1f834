/*
 * Drives the home screen started through HomeRun and checks how the board's place is chosen.
 * Tapping the toolbar that holds the title starts Places autocomplete for a result. The test
 * answers with a GooglePlace, an error code or a cancel through receiveResult, then reads the
 * title, the attribution and the place provider's communityPlace. The Nearby test seeds a fresh
 * GPS fix, grants the requested permission and waits until communityPlace is near that fix. Each
 * test owns one HomeRun, whose server is stopped afterwards.
 */
package com.obmenix.ma.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.obmenix.base.location.Place
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.android.libraries.places.api.model.Place as GooglePlace

/** Place search (the Places autocomplete screen and the place it hands back) and "Nearby" on the Board tab. */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {
    private val run = HomeRun()
    /**
     * A getter, so each read fetches the provider from the application component anew.
     */
    private val places get() = run.app.applicationComponent.placeProvider()

    @After
    fun tearDown() = run.stop()

    private fun ObmenixActivity.title() = findViewById<TextView>(R.id.title).text.toString()
    private fun ObmenixActivity.noBoardShown() = waitFor { findViewById<View>(R.id.board_empty_branding_state).takeIf { it.isShown } }
    /**
     * Clicks the title's parent Toolbar, answers the search it starts with the given result code
     * and place, and returns that search's intent after checking its request code.
     */
    private fun ObmenixActivity.searchFor(googlePlace: GooglePlace?, result: Int = Activity.RESULT_OK): Intent {
        (findViewById<TextView>(R.id.title).parent as Toolbar).performClick()
        val search = waitFor { shadowOf(this).nextStartedActivityForResult }
        shadowOf(this).receiveResult(search.intent, result, Intent().putExtra(Autocomplete.EXTRA_PLACE, googlePlace))
        // A probe that is always true idles the main looper once, so the result is handled before
        // returning.
        waitFor { true }
        return search.intent.also { assertEquals(1914, search.requestCode) }
    }

    @Test
    fun placePickedInTheSearchBecomesTheBoardsPlace() {
        val home = run.home()
        // Waits for the default community title first, so any later title change comes from the
        // search.
        waitFor { home.title().takeIf { it == "Memphis 311" } }
        val search = home.searchFor(GooglePlace("p1", "Pittsburgh", LatLng(40.44, -79.99), "Pittsburgh, PA, USA", null, null, listOf("Map data: Example")))
        assertEquals("com.google.android.libraries.places.widget.AutocompleteActivity", search.component!!.className)
        // The location bias is a LatLngBounds that must contain the community's coordinates.
        assertTrue(search.getParcelableExtra<LatLngBounds>("places/location_bias")!!.contains(LatLng(35.1495, -90.049)))

        // For the new place the empty board state appears.
        home.noBoardShown()
        assertEquals("Pittsburgh, PA, USA", home.title())
        assertEquals("Map data: Example", home.findViewById<TextView>(R.id.boards_place_attribution).text.toString())
        // isNear is used rather than equality, so a small difference in coordinates still passes.
        assertTrue(places.communityPlace.isNear(Place.from(LatLng(40.44, -79.99))))
    }

    @Test
    fun failedSearchWarnsWhileCancelledOrNearbyPicksKeepThePlace() {
        val home = run.home()
        val memphis = places.communityPlace
        // A code that is neither OK nor CANCELED is a failure and shows err_network in a snackbar.
        home.searchFor(null, result = 2)
        assertEquals(home.getString(R.string.err_network), waitFor { home.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }.text.toString())
        home.searchFor(null, Activity.RESULT_CANCELED)
        // A place 0.00002 degrees north of the current one counts as near, so it is not taken.
        home.searchFor(GooglePlace("p2", "City Hall", LatLng(memphis.placeLat + 0.00002, memphis.placeLng), "125 N Main St", null, null, null))
        // None of the three answers changed the place.
        assertEquals(memphis, places.communityPlace)
    }

    @Test
    fun nearbyAsksForLocationThenTakesTheDeviceFix() {
        val lm = run.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix is stamped with the current time so it counts as fresh.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.2; longitude = -89.8; time = System.currentTimeMillis()
        })
        val home = run.home()
        shadowOf(home).clickMenuItem(R.id.menu_current_location)
        val ask = shadowOf(home).lastRequestedPermission
        // Robolectric does not answer the prompt, so the test grants the permissions and then
        // delivers the result itself.
        assertEquals(3000, ask.requestCode)
        shadowOf(run.app).grantPermissions(*ask.requestedPermissions)
        home.onRequestPermissionsResult(3000, ask.requestedPermissions, IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        // Allows 20 s, longer than the default, for the location fix to reach communityPlace.
        waitFor(20000) { places.communityPlace.takeIf { it.isNear(Place.from(LatLng(35.2, -89.8))) } }
        home.noBoardShown()
    }
}
