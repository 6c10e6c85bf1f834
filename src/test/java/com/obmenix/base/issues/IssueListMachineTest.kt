package com.obmenix.base.issues

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.obmenix.base.FakeServer.Companion.gson
import com.obmenix.base.actions.feed.AppendIssueList
import com.obmenix.base.actions.feed.IssueTransactionStart
import com.obmenix.base.actions.feed.RefreshIssue
import com.obmenix.base.actions.feed.ReplaceIssueList
import com.obmenix.base.actions.feed.ShowMoreIssues
import com.obmenix.base.actions.feed.VoteOrRevoke
import com.obmenix.base.api.objects.IssuesResponse
import com.obmenix.base.authManager
import com.obmenix.base.issues.IssueListMachine.IssueListState
import com.obmenix.base.objects.AccessToken
import com.obmenix.base.objects.Issue
import com.obmenix.base.objects.User
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.unused
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class IssueListMachineTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val auth = authManager(app)
    private val calls = mutableListOf<String>()
    /**
     * voted adds a revoke_vote_url, which makes voteOrRevoke treat the issue as already voted and
     * revoke it.
     */
    private fun issue(id: Int, voted: Boolean = false) =
            gson.fromJson("{\"id\":$id" + (if (voted) ",\"revoke_vote_url\":\"u\"}" else "}"), Issue::class.java)
    private fun <T> ok(v: T) = Single.just<Either<Message, T>>(Either.Value(v))
    /**
     * Every page holds one issue whose id is the page number, out of three pages. doOnSubscribe
     * logs only when a page is actually fetched, so building a Single that is never subscribed
     * leaves calls unchanged.
     */
    private fun page(n: Int) = ok(gson.fromJson("{\"issues\":[{\"id\":$n}],\"pagination\":{\"pages\":3}}", IssuesResponse::class.java))
            .doOnSubscribe { calls += "page $n" }
    /**
     * getIssue must never be reached here. vote and revoke answer with the issue flipped and log
     * which of the two ran.
     */
    private val feed = object : FeedRepository {
        override fun getIssue(issueId: Int): Single<Either<Message, Issue>> = throw AssertionError()
        override fun vote(issue: Issue) = ok(issue(issue.id, true)).doOnSubscribe { calls += "vote ${issue.id}" }
        override fun revoke(issue: Issue) = ok(issue(issue.id)).doOnSubscribe { calls += "revoke ${issue.id}" }
        override fun getIssues(page: Int, latLng: LatLng) = page(page)
        override fun getIssues(page: Int, latLngBounds: LatLngBounds) = page(page)
    }
    private val machine = IssueListMachine(FeedState.issueListLens, feed, PlaceProvider(app, null), auth, unused(), unused())
    /**
     * Applies the actions in order through focusReduce, the same way the store would apply them
     * one after another.
     */
    private fun after(vararg actions: PresenterAction, from: IssueListState = IssueListState()) = actions.fold(from) { s, a -> machine.focusReduce(s, a) }

    @Test
    fun onlyThePendingReplacementAndTheNextPageAreTaken() {
        val start = IssueTransactionStart(LatLng(1.0, 1.0))
        fun replace(id: Int) = ReplaceIssueList(listOf(issue(1)), 3, LatLng(1.0, 1.0), null, id)
        // A replacement whose transactionId is not the pending one is dropped, so the list stays
        // empty.
        assertEquals(0, after(start, replace(start.transactionId + 1)).issueList.size)
        // Page 3 arrives before page 2 and is skipped: only the page right after the last loaded
        // one is appended. That gives ids 1 then 2, with page 2 loaded and loading over.
        val s = after(start, replace(start.transactionId), AppendIssueList(listOf(issue(3)), 3, 3), AppendIssueList(listOf(issue(2)), 2, 3))
        assertEquals(Triple(listOf(1, 2), 2, false), Triple(s.issueList.map { it.id }, s.lastLoadedPage, s.isLoading))
    }

    @Test
    fun showMoreFetchesTheNextPageUntilTheLast() {
        // lastPage is 3, so loaded alone decides whether a further page exists.
        fun more(loaded: Int) = machine.showMoreIssues(Observable.just(ShowMoreIssues)) { IssueListState(mapVersion = 1, lastLoadedPage = loaded, lastPage = 3) }
                .toList().blockingGet()
        // The append is the second action emitted.
        val appended = more(2)[1] as AppendIssueList
        assertEquals(Triple(listOf(3), 3, 3), Triple(appended.list.map { it.id }, appended.newPageNumber, appended.lastpage))
        // With 3 of 3 loaded, two actions still come out but nothing is fetched. calls keeps only
        // the first call's "page 3".
        assertEquals(2, more(3).size)
        assertEquals(listOf("page 3"), calls)
    }

    @Test
    fun aVotedIssueIsRevokedAndTheRefreshReplacesItInTheList() {
        // A stored token and user give the auth manager a signed-in session for the vote call.
        auth.storeToken(AccessToken("t", "bearer"))
        auth.setUser(User(id = 1, name = "A"))
        val out = machine.voteOrRevoke(Observable.just(VoteOrRevoke(issue(5, voted = true)))) { IssueListState(isLoggedIn = true) }.toList().blockingGet()
        assertEquals(listOf("BusyState", "RefreshIssue", "ReadyState") to listOf("revoke 5"), out.map { it.javaClass.simpleName } to calls)
        // Applying the RefreshIssue replaces issue 5 in place, leaves 6 alone and resets the
        // selection to -1.
        val s = after(out[1], from = IssueListState(issueList = listOf(issue(5, true), issue(6)), selectedIssueId = 5))
        assertEquals(listOf(5 to false, 6 to false) to -1, s.issueList.map { it.id to it.isVotedBefore } to s.selectedIssueId)
    }
}
