/*
 * Drives ApiV2Impl and FeedRepositoryImpl against FakeServer. FakeServer answers urls from a map
 * and lists each url asked for, in order, in requested. page builds a 200 JSON page whose
 * next_page_url names the next one. List calls follow these links until one is empty and
 * concatenate the items, and one failing page turns the whole result into an error Message. The
 * last test checks that a stored IssueFilter and page number become the issue query. The query
 * goes to the public issues url until a membership is set on the shared AuthManagerImpl, then to
 * that organization's issues_url.
 */
package com.obmenix.base.repository

import android.app.Application
import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.threetenabp.AndroidThreeTen
import com.obmenix.base.FakeServer
import com.obmenix.base.R
import com.obmenix.base.authManager
import com.obmenix.base.data.DateTriple
import com.obmenix.base.data.SearchFilterRepositoryImpl
import com.obmenix.base.issues.FeedRepositoryImpl
import com.obmenix.base.login.AuthManagerImpl
import com.obmenix.base.objects.IssueFilter
import com.obmenix.base.objects.Membership
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.unused
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ApiV2ImplTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The api and the feed share this auth, so setMembership later redirects the feed's requests.
     */
    private val auth: AuthManagerImpl = authManager(app)
    private fun api(server: FakeServer) = ApiV2Impl(unused(), auth, server.v2, server.org, FakeServer.gson, PlaceProvider(app, null))
    /**
     * For example, page("request_types", "u", "A", "B") gives status 200 with
     * {"metadata":{"pagination":{"next_page_url":"u"}},"request_types":[{"title":"A"},{"title":"B"}]}.
     */
    private fun page(key: String, next: String, vararg titles: String) = 200 to
            """{"metadata":{"pagination":{"next_page_url":"$next"}},"$key":[${titles.joinToString(",") { "{\"title\":\"$it\"}" }}]}"""

    @Test
    fun categoriesFollowNextPageUrlsAndJoinPagesInOrder() {
        // The first request carries lat, lng, per_page=100 and an empty search. Later pages are
        // fetched exactly as the server named them.
        val first = "http://api.test/api/v2/request_types?lat=35.1&lng=-90.0&per_page=100&search="
        val server = FakeServer(mapOf(first to page("request_types", "http://api.test/rt?page=2", "A", "B"),
                "http://api.test/rt?page=2" to page("request_types", "http://api.test/rt?page=3", "C"),
                "http://api.test/rt?page=3" to page("request_types", "", "D")))
        val result = api(server).categories(35.1, -90.0).blockingGet()
        assertEquals(listOf("A", "B", "C", "D"), result.value!!.map { it.title })
        // Exactly three requests: the empty next_page_url on the third page ends the chain.
        assertEquals(listOf(first, "http://api.test/rt?page=2", "http://api.test/rt?page=3"), server.requested)
    }

    @Test
    fun oneFailedPageFailsTheWholeList() {
        val server = FakeServer(mapOf("http://api.test/geo" to page("geographies", "http://api.test/geo2", "A"),
                "http://api.test/geo2" to (500 to "")))
        // The first page's item is dropped; the 500 on the second page makes the whole result
        // err_server.
        assertEquals(Either.Error(Message(textId = R.string.err_server)), api(server).geographies("http://api.test/geo").blockingGet())
    }

    @Test
    fun storedFilterAndPageBecomeTheIssueQueryOfTheSessionsOrganization() {
        // Dates are converted with ThreeTen, which needs init. The default zone is fixed so the
        // expected -06:00 offsets hold.
        AndroidThreeTen.init(app)
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"))
        val filters = SearchFilterRepositoryImpl(app.getSharedPreferences("issue_filter", Context.MODE_PRIVATE), BehaviorSubject.create())
        // Start and end on the same day cover that whole day: after is its local midnight and
        // before is the next midnight.
        filters.searchFilter = IssueFilter(sortFilter = IssueFilter.SORT_BY_VOTES, statusFilters = listOf("open", "closed"),
                keywords = "pot hole", createdStart = DateTriple(2024, 3, 5), createdEnd = DateTriple(2024, 3, 5))
        val server = FakeServer(emptyMap())
        val feed = FeedRepositoryImpl(server.v2, api(server), FakeServer.gson, unused(), filters)
        // SORT_BY_VOTES is sent as rating, status filters are comma-joined, assigned is empty, and
        // the feed asks for 20 per page.
        val expected = mapOf("status" to "open,closed", "sort" to "rating", "search" to "pot hole", "page" to "2",
                "after" to "2024-03-05T00:00:00-06:00", "before" to "2024-03-06T00:00:00-06:00",
                "assigned" to "", "lat" to "35.1", "lng" to "-90.0", "per_page" to "20")

        feed.getIssues(2, LatLng(35.1, -90.0)).blockingGet()
        // Only the organization's issues_url is needed in the membership JSON for the feed to
        // switch urls.
        auth.setMembership(FakeServer.gson.fromJson("""{"organization":{"issues_url":"http://api.test/org/7/issues"}}""", Membership::class.java))
        feed.getIssues(2, LatLng(35.1, -90.0)).blockingGet()

        // Takes the first two recorded requests, before and after the membership, as path and
        // parsed query.
        val (pub, org) = server.requested.map { it.substringBefore('?') to query(it) }
        assertEquals("http://api.test/api/v2/issues" to "http://api.test/org/7/issues", pub.first to org.first)
        // containsAll lets either query carry parameters beyond the expected ones.
        listOf(pub.second, org.second).forEach { q -> assertTrue(q.toString(), q.entries.containsAll(expected.entries)) }
    }

    /**
     * Splits without url-decoding, so values are compared as they were recorded.
     */
    private fun query(url: String) = url.substringAfter('?').split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
}
