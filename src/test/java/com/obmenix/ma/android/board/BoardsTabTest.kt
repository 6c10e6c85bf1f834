/*
 * Robolectric tests of the home screen's Board tab, run against a HomeRun whose seed gets one
 * extra board. They walk the board picker into a board, tap items and check the intent each item
 * starts. They also rebind a banner row in a reused holder and check the error snackbar when
 * boards cannot load. The extension helpers share one pattern: find a view, then poll with waitFor
 * until a probe returns non-null.
 */
package com.obmenix.ma.android.board

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obmenix.ma.android.HomeRun
import com.obmenix.ma.android.ObmenixActivity
import com.obmenix.ma.android.R
import com.obmenix.ma.android.waitFor
import com.obmenix.ma.android.activities.WebviewActivity
import com.obmenix.ma.android.adapters.PlaceAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Board tab against the server's replacement, with a second board ("Memphis Parks") for the city. */
@RunWith(RobolectricTestRunner::class)
class BoardsTabTest {
    /**
     * Appends the parsed PARKS board to the seed's bulletin_boards array, so the picker lists the
     * seed's own board first and Memphis Parks second, as the first test asserts.
     */
    private val run = HomeRun { seed -> seed.getAsJsonArray("bulletin_boards").add(Gson().fromJson(PARKS, JsonObject::class.java)) }

    @After
    fun tearDown() = run.stop()

    /**
     * The !! and requireView make a missing boards fragment or an unattached view fail the test at
     * once instead of yielding null.
     */
    private fun ObmenixActivity.boards() = supportFragmentManager.findFragmentByTag(BoardsFragment.TAG)!!.requireView()
    /**
     * Returns the list once it is on screen with exactly count child views; any other count makes
     * the probe yield null.
     */
    private fun RecyclerView.shown(count: Int) = waitFor { takeIf { it.isShown && it.childCount == count } }
    /**
     * Clicks the first row whose btn_text view shows label; rows without that view are passed
     * over. The text matched is the item's message_label_long: tapping Parks website reaches the
     * url item even though its action_text is Parks site.
     */
    private fun RecyclerView.tap(label: String) =
        waitFor { children.firstOrNull { isShown && it.findViewById<TextView>(R.id.btn_text)?.text == label } }.performClick()
    /**
     * The always-true probe only lets waitFor run once before the shadow is read;
     * nextStartedActivity is null when nothing was started.
     */
    private fun ObmenixActivity.started(): Intent? = waitFor { true }.let { shadowOf(this).nextStartedActivity }

    @Test
    fun pickerOpensABoardWhoseItemsOpenTheWebViewBrowseAndDial() {
        val home = run.home()
        val picker = home.boards().findViewById<RecyclerView>(R.id.branding_picker_container).shown(2)
        assertEquals(listOf("Memphis 311", "Memphis Parks"), picker.children.map { it.findViewById<TextView>(R.id.picker_branding_text).text.toString() }.toList())

        picker.getChildAt(1).performClick()
        val board = home.boards().findViewById<RecyclerView>(R.id.bulletin_board_container)
        waitFor { home.findViewById<TextView>(R.id.title).text.takeIf { it == "Memphis Parks" } }
        assertTrue("the toolbar shows the board name only", (home.findViewById<TextView>(R.id.title).parent as Toolbar).title.isNullOrEmpty())
        board.tap("Park hours")
        val web = home.started()!!
        assertEquals(WebviewActivity::class.java.name, web.component!!.className)
        assertEquals("Park hours", web.getStringExtra("webview_title"))
        // The {base} prefix in PARKS' action_url is expected back as the stub server's baseUrl, so
        // {base}pages/about.html becomes baseUrl + pages/about.html.
        assertEquals(run.server.baseUrl + "pages/about.html", web.getStringExtra("webview_uri"))
        board.tap("Parks website")
        assertEquals(Intent.ACTION_VIEW to run.server.baseUrl + "pages/trash.html", home.started()!!.let { it.action to it.dataString })

        // Back returns to the picker; the city's own board dials 311, and its unknown "new_issue" item does nothing.
        home.onBackPressed()
        picker.shown(2).getChildAt(0).performClick()
        board.tap("Call 311")
        assertEquals(Intent.ACTION_DIAL to "tel:311", home.started()!!.let { it.action to it.dataString })
        board.tap("Report a problem")
        assertNull(home.started())
    }

    @Test
    fun aBoardWithSectionsOfOtherStylesShowsAllRowsAndARecycledBannerShowsItsImage() {
        val home = run.home()
        home.boards().findViewById<RecyclerView>(R.id.branding_picker_container).shown(2).getChildAt(1).performClick()
        // PARKS has two items in each of its three sections, and the wait expects exactly six
        // child views.
        val board = home.boards().findViewById<RecyclerView>(R.id.bulletin_board_container).shown(6)
        val adapter = board.adapter as PlaceAdapter
        // One fresh holder of the first row's view type is bound to position 1, by PARKS' item
        // order the Trails banner item with no image_url, and then to position 0, the Parks item
        // with one; the image must be visible again after that reuse.
        val banner = adapter.createViewHolder(board, adapter.getItemViewType(0))
        adapter.bindViewHolder(banner, 1)
        adapter.bindViewHolder(banner, 0)
        assertEquals(View.VISIBLE, banner.itemView.findViewById<ImageView>(R.id.banner_image).visibility)
    }

    @Test
    fun boardsThatCannotLoadOfferARetry() {
        run.home()
        run.stop()
        // After run.stop() a fresh home activity is built directly; the test expects its board
        // load to fail and a snackbar with the retry action to appear.
        val home = Robolectric.buildActivity(ObmenixActivity::class.java).setup().visible().get()
        val bar = waitFor { home.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        assertEquals(home.getString(R.string.err_cant_load_boards), bar.text.toString())
        assertEquals(home.getString(R.string.err_retry_btn_text), home.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).text.toString())
    }

    private companion object {
        /**
         * A board with one section each of the banner, basic and list styles; its items use the
         * none, webview and url actions, and its image, icon and action URLs start with {base}.
         */
        const val PARKS = """{"id": "42", "organization_id": 1, "attributes": {"title": "Memphis Parks", "locale": "en",
            "style": {"background_color": "#145A32", "foreground_color": "#FFFFFF", "accent_color": "#58D68D"},
            "sections": [
              {"heading": "Parks", "style": "banner", "items": [{"action": "none", "message_label": "Parks", "message_label_long": "Parks of Memphis", "image_url": "{base}images/banner.png"},
                {"action": "none", "message_label": "Trails", "message_label_long": "Trails of Memphis"}]},
              {"heading": "Notes", "style": "basic", "items": [{"action": "none", "message_label": "Open"}, {"action": "none", "message_label": "Closed"}]},
              {"heading": "Visit", "style": "list", "items": [
                {"action": "webview", "action_text": "Park hours", "action_url": "{base}pages/about.html", "message_label": "Hours", "message_label_long": "Park hours", "icon_url": "{base}images/icon-trash.png"},
                {"action": "url", "action_text": "Parks site", "action_url": "{base}pages/trash.html", "message_label": "Site", "message_label_long": "Parks website", "icon_url": "{base}images/icon-trash.png"}]}]}}"""
    }
}
