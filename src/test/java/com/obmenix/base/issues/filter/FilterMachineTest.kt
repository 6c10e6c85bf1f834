package com.obmenix.base.issues.filter

import android.app.Application
import android.content.Context
import com.obmenix.base.authManager
import com.obmenix.base.data.DateTriple
import com.obmenix.base.data.SearchFilterRepositoryImpl
import com.obmenix.base.objects.IssueFilter
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.unused
import com.obmenix.ma.android.actions.PresenterAction
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class FilterMachineTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Each call builds a new repository over the same preferences file, so a read after submit
     * sees only what reached storage.
     */
    private fun filters() = SearchFilterRepositoryImpl(app.getSharedPreferences("issue_filter", Context.MODE_PRIVATE), BehaviorSubject.create())
    /**
     * The lambda fixes today's date, so the seven-day range runs from the 4th to the 10th, both
     * days included.
     */
    private val machine = FilterIssuesState.reducer(filters(), unused(), authManager(app)) { LocalDate.of(2024, 3, 10) }
    /**
     * Folds from a default state and keeps only the filterState part.
     */
    private fun after(vararg actions: PresenterAction) = actions.fold(FilterIssuesState()) { s, a -> machine.reduce(s, a) }.filterState

    @Test
    fun rowClicksToggleAndClearingOneTypeKeepsTheOthers() {
        // "open" is clicked twice and cancels itself out. "closed" stays, and category 4 sits in
        // its own list.
        val clicks = arrayOf<PresenterAction>(StatusFilterRowClicked("open"), StatusFilterRowClicked("closed"), StatusFilterRowClicked("open"), CategoryRowClicked("4"))
        assertEquals(listOf("closed"), after(*clicks).issueFilter.statusFilters)
        val cleared = after(*clicks, ClearButtonClicked(FilterType.Status)).issueFilter
        assertEquals(emptyList<String>() to listOf("4"), cleared.statusFilters to cleared.categoryIdFilters)
    }

    @Test
    fun hydratingOrClearingTheFilterKeepsLoadedLists() {
        val categories = listOf(ServiceRequestType(id = "4", title = "Pothole"))
        // Hydrating the filter after the categories keeps the category list. Names are looked up
        // from that list by id.
        val hydrated = after(HydrateCategories(categories), HydrateFilterState(IssueFilter(keywords = "x")), CategoryRowClicked("4"))
        assertEquals(Triple("x", listOf("Pothole"), categories), Triple(hydrated.issueFilter.keywords, hydrated.categoryFilterNames(), hydrated.categoryList))
        // Clearing resets issueFilter to its default but keeps the loaded categories.
        val cleared = after(HydrateCategories(categories), HydrateFilterState(IssueFilter(keywords = "x")), ClearFilterButtonClicked)
        assertEquals(IssueFilter() to categories, cleared.issueFilter to cleared.categoryList)
    }

    @Test
    fun sevenDayRangeEndsTodayAndSubmitPersistsTheFilter() {
        // Runs through the store because submit does its saving outside the reducer.
        val store = ReduxStore(FilterIssuesState(), machine)
        val states = store.state.test()
        store.input.accept(SevenDayDueAtButtonClicked)
        store.input.accept(SubmitFilterClicked)
        states.awaitCount(2).assertNoErrors()
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds for the finish event, then waits 100 ms so the state after it
        // can arrive before busy is read.
        while (states.values().last().base.singleEvent != SetActivityResultAndFinish && System.currentTimeMillis() < deadline) Thread.sleep(20)
        TimeUnit.MILLISECONDS.sleep(100)
        assertEquals(0, states.values().last().base.busy)
        val stored = filters()
        assertEquals(DateTriple(2024, 3, 4) to DateTriple(2024, 3, 10), stored.searchFilter.dueAtStart to stored.searchFilter.dueAtEnd)
        assertEquals(false, stored.filterStatusObservable.blockingFirst())
    }
}
