/*
 * Keeps the state of an issue-filter screen as a lens-focused state machine. focusReduce turns
 * each PresenterAction into a new FilterState, while the effect handlers returned by focusEffects
 * answer actions with observables of further actions: navigation, repository loads and date
 * presets. Filter criteria live in the IssueFilter inside FilterState, next to the loaded
 * assignee, category and geography lists used for display and text search. Submitting writes the
 * current IssueFilter to SearchFilterRepository and LoadFilterState reads it back, so that
 * repository carries the filter between screens. The session effect sets the org-user flag and a
 * fresh filter, and only requests list refreshes when a membership exists.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.data.DateTriple
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.membership.MembershipMachine
import com.obmenix.base.objects.Geography
import com.obmenix.base.objects.IssueFilter
import com.obmenix.base.objects.Membership
import com.obmenix.base.objects.ServiceRequestType
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.fold
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.TransactionSink
import io.reactivex.Observable
import org.threeten.bp.LocalDate

/**
 * The lens narrows FilterIssuesState to this machine's FilterState. todayProvider is injected so
 * every date preset is computed from the day it supplies rather than from the system clock.
 */
class FilterMachine(
    override val lens: Lens<FilterIssuesState, FilterMachine.FilterState>,
    private val searchFilterRepository: SearchFilterRepository,
    private val filterIssuesRepository: FilterIssuesRepository,
    private val authManagerHelper: AuthManagerHelper,
    private val todayProvider: () -> LocalDate
) : LensMachine<FilterIssuesState, FilterMachine.FilterState, PresenterAction>(lens) {

    /**
     * A pure reducer: it only copies state and calls no repository. Any action not matched below
     * falls to the else branch and returns the state unchanged.
     */
    override fun focusReduce(state: FilterState, action: PresenterAction) = with(state) { when (action) {

        is HydrateFilterState -> {
            // Starts from a default FilterState holding the incoming filter, then copies back the
            // loaded lists and isOrgUser. As a result pendingTransactionId returns to 0 and
            // filterQuery to "" on every hydrate.
            FilterState(
                issueFilter = action.issueFilter
            ).copy(
                assigneeList = assigneeList,
                categoryList = categoryList,
                geographiesList = geographiesList,
                isOrgUser = isOrgUser
            )
        }

        is SortFilterButtonClicked -> {
            // Only one sort value is kept, so a new choice replaces the previous one.
            copy(
                issueFilter = issueFilter.copy(
                    sortFilter = action.sortType
                )
            )
        }
        is StatusFilterRowClicked -> {
            // Status rows toggle: clicking a selected status removes it, and clicking an
            // unselected one adds it.
            copy(
                issueFilter = issueFilter.copy(
                    statusFilters = reduceFilterRowClicked(action, issueFilter.statusFilters)
                )
            )
        }

        is KeywordTextUpdate -> {
            copy(
                issueFilter = issueFilter.copy(
                    keywords = action.keywords
                )
            )
        }

        is ClearFilterButtonClicked -> {
            // Same rebuild pattern as HydrateFilterState but with an empty IssueFilter, so the
            // lists and org flag survive while every criterion resets. The
            // clearFilterButtonClicked effect also reacts to this action and emits
            // SetResultCanceled.
            FilterState(
                issueFilter = IssueFilter()
            ).copy(
                assigneeList = assigneeList,
                categoryList = categoryList,
                geographiesList = geographiesList,
                isOrgUser = isOrgUser
            )
        }

        is HydrateAssignees -> {
            copy(
                assigneeList = action.assignees
            )
        }
        is HydrateCategories -> {
            copy(
                categoryList = action.categories
            )
        }
        is HydrateGeographies -> {
            copy(
                geographiesList = action.geographies
            )
        }
        is AssigneeRowClicked -> {
            copy(
                issueFilter = issueFilter.copy(
                    userIdFilters = reduceFilterRowClicked(action, issueFilter.userIdFilters)
                )
            )
        }

        is AssignedToSingleId -> {
            // Replaces the whole assignee selection with this single id. Unlike AssigneeRowClicked
            // it does not toggle, so earlier picks are dropped.
            copy(
                issueFilter = issueFilter.copy(
                    userIdFilters = listOf(action.id)
                )
            )
        }

        is GeographyRowClicked -> {
            copy(
                issueFilter = issueFilter.copy(
                    geographyIdFilter = reduceFilterRowClicked(action, issueFilter.geographyIdFilter)
                )
            )
        }

        is CategoryRowClicked -> {
            copy(
                issueFilter = issueFilter.copy(
                    categoryIdFilters = reduceFilterRowClicked(action, issueFilter.categoryIdFilters)
                )
            )
        }

        is StartDueAtChanged ->
            copy(
                issueFilter = issueFilter.copy(
                    dueAtStart = action.dateTriple
                )
            )

        is EndDueAtChanged -> {
            copy(
                issueFilter = issueFilter.copy(
                    dueAtEnd = action.dateTriple
                )
            )
        }

        is StartCreatedChanged ->
            copy(
                issueFilter = issueFilter.copy(
                    createdStart = action.dateTriple
                )
            )

        is EndCreatedChanged -> {
            copy(
                issueFilter = issueFilter.copy(
                    createdEnd = action.dateTriple
                )
            )
        }

        is StartClosedChanged ->
            copy(
                issueFilter = issueFilter.copy(
                    closedStart = action.dateTriple
                )
            )

        is EndClosedChanged -> {
            copy(
                issueFilter = issueFilter.copy(
                    closedEnd = action.dateTriple
                )
            )
        }

        is HydrateIsOrgUser -> {
            copy(
                isOrgUser = action.isOrgUser
            )
        }

        is QueryTextUpdate -> copy(filterQuery = action.query)
        is ClearButtonClicked -> reduceClearButton(action.filterType, this)

        else -> this
    } }

    /**
     * For each session emission, the flag and a fresh IssueFilter are emitted first, then the
     * three refresh actions. A new session value therefore resets any filter in progress.
     */
    private val observeSession = busyWrap<MembershipMachine.Actions.ObserveSession> { _, _ ->
        authManagerHelper.userSessionObservable
            .flatMap {
                // With no current membership, no assignee, category or geography loads are
                // requested, and the lists keep whatever they held.
                val refreshLists: Observable<PresenterAction> =
                    if (it.currentMembership != null) {
                        Observable.just(RefreshAssignees, RefreshCategory, RefreshGeographies)
                    } else {
                        Observable.empty()
                    }
                // The explicit type argument lets concatWith append the refresh actions.
                // concatWith makes the refreshes follow the hydrate actions in order.
                Observable.just<PresenterAction>(HydrateIsOrgUser(it.currentMembership != null), HydrateFilterState(IssueFilter()))
                    .concatWith(refreshLists)
            }
    }

    /**
     * state() is read when the click is handled, so the stored filter is the latest reduced one.
     * The store happens before the finish action is emitted.
     */
    private val searchButtonClicked = busyWrap<SubmitFilterClicked> { _, state ->
        searchFilterRepository.searchFilter = state().issueFilter
        SetActivityResultAndFinish.toObservable()
    }

    private val applyButtonClicked = busyWrap<ApplyButtonClicked> { _, _ ->
        NavigateUp.toObservable()
    }

    /**
     * Reads back whatever searchButtonClicked last stored, letting the screen reopen with the
     * previously submitted filter.
     */
    private val loadFilterState = busyWrap<LoadFilterState> { _, _ ->
        HydrateFilterState(searchFilterRepository.searchFilter).toObservable()
    }

    private val statusFilterButtonClicked = busyWrap<StatusFilterButtonClicked> { _, _ ->
        NavigateToStatusFilter.toObservable()
    }

    private val assigneeFilterButtonClicked = busyWrap<AssigneeFilterButtonClicked> { _, _ ->
        NavigateToAssigneeFilter.toObservable()
    }

    private val categoryFilterButtonClicked = busyWrap<CategoryFilterButtonClicked> { _, _ ->
        NavigateToCategoryFilter.toObservable()
    }

    private val dueDateFilterButtonClicked = busyWrap<DueDateFilterButtonClicked> { _, _ ->
        NavigateToDueDateFilter.toObservable()
    }

    private val createdFilterButtonClicked = busyWrap<CreatedFilterButtonClicked> { _, _ ->
        NavigateToCreatedFilter.toObservable()
    }

    private val closedFilterButtonClicked = busyWrap<ClosedFilterButtonClicked> { _, _ ->
        NavigateToClosedFilter.toObservable()
    }

    private val geographyFilterButtonClicked = busyWrap<GeographyFilterButtonClicked> { _, _ ->
        NavigateToGeographyFilter.toObservable()
    }

    private val clearFilterButtonClicked = busyWrap<ClearFilterButtonClicked> { _, _ ->
        SetResultCanceled.toObservable()
    }

    /**
     * fold maps a failure to ErrorDetails and a success to HydrateAssignees, so exactly one action
     * is emitted either way.
     */
    private val refreshAssignees = busyWrap<RefreshAssignees> { _, _ ->
        filterIssuesRepository.assignees()
            .fold({ ErrorDetails(it) }, { HydrateAssignees(it) })
            .toObservable()
    }

    private val refreshCategory = busyWrap<RefreshCategory> { _, _ ->
        filterIssuesRepository.categories()
            .fold({ ErrorDetails(it) }, { HydrateCategories(it) })
            .toObservable()
    }

    private val refreshGeographies = busyWrap<RefreshGeographies> { _, _ ->
        filterIssuesRepository.geographies()
            .fold({ ErrorDetails(it) }, { HydrateGeographies(it) })
            .toObservable()
    }

    /**
     * An offset of -6 makes a seven-day window that includes today. For example, if today is the
     * 10th, start is the 4th and end is the 10th. Each createDateTriple call invokes todayProvider
     * separately.
     */
    private val sevenDayDueAtButtonClicked = busyWrap<SevenDayDueAtButtonClicked> { _, _ ->
        Observable.just(
            StartDueAtChanged(createDateTriple(-6)),
            EndDueAtChanged(createDateTriple())
        )
    }

    /**
     * Start and end both fall on today, making a single-day range.
     */
    private val todayDueAtButtonClicked = busyWrap<TodayDueAtButtonClicked> { _, _ ->
        Observable.just(
            StartDueAtChanged(createDateTriple()),
            EndDueAtChanged(createDateTriple())
        )
    }

    private val sevenDayCreatedButtonClicked = busyWrap<SevenDayCreatedButtonClicked> { _, _ ->
        Observable.just(
            StartCreatedChanged(createDateTriple(-6)),
            EndCreatedChanged(createDateTriple())
        )
    }

    private val todayCreatedButtonClicked = busyWrap<TodayCreatedButtonClicked> { _, _ ->
        Observable.just(
            StartCreatedChanged(createDateTriple()),
            EndCreatedChanged(createDateTriple())
        )
    }

    private val sevenDayClosedButtonClicked = busyWrap<SevenDayClosedButtonClicked> { _, _ ->
        Observable.just(
            StartClosedChanged(createDateTriple(-6)),
            EndClosedChanged(createDateTriple())
        )
    }

    private val todayClosedButtonClicked = busyWrap<TodayClosedButtonClicked> { _, _ ->
        Observable.just(
            StartClosedChanged(createDateTriple()),
            EndClosedChanged(createDateTriple())
        )
    }

    /**
     * Emits one AssignedToSingleId per session emission, carrying that session's currentUserId.
     */
    private val assignedToMeButton = busyWrap<AssignedToMeButton> { _, _ ->
        authManagerHelper.userSessionObservable
            .flatMap {
                AssignedToSingleId(it.currentUserId).toObservable()
            }
    }

    /**
     * daysFromToday may be negative. With the default 0 the result is today's date as given by
     * todayProvider.
     */
    private fun createDateTriple(daysFromToday: Long = 0): DateTriple {
        val triple = todayProvider().plusDays(daysFromToday)
        return DateTriple(triple)
    }

    /**
     * Only handlers listed here are wired up, so a new busyWrap effect that is not added to this
     * list never runs.
     */
    override fun focusEffects(): List<(Observable<PresenterAction>, () -> FilterState) -> Observable<out PresenterAction>> {
        return listOf(
            searchButtonClicked,
            loadFilterState,
            clearFilterButtonClicked,
            statusFilterButtonClicked,
            refreshAssignees,
            assigneeFilterButtonClicked,
            refreshCategory,
            categoryFilterButtonClicked,
            dueDateFilterButtonClicked,
            createdFilterButtonClicked,
            closedFilterButtonClicked,
            todayDueAtButtonClicked,
            sevenDayDueAtButtonClicked,
            todayCreatedButtonClicked,
            sevenDayCreatedButtonClicked,
            geographyFilterButtonClicked,
            refreshGeographies,
            assignedToMeButton,
            observeSession,
            todayClosedButtonClicked,
            sevenDayClosedButtonClicked,
            applyButtonClicked
        )
    }

    /**
     * The when is exhaustive over FilterType, so a new FilterType value will not compile until it
     * gets a branch. Each branch resets only its own criterion and leaves the rest of the filter
     * alone.
     */
    private fun reduceClearButton(filterType: FilterType, state: FilterState): FilterState {
        return when (filterType) {
            FilterType.Status -> state.copy(issueFilter = state.issueFilter.copy(statusFilters = emptyList()))
            FilterType.Category -> state.copy(issueFilter = state.issueFilter.copy(categoryIdFilters = emptyList()))
            FilterType.Assignee -> state.copy(issueFilter = state.issueFilter.copy(userIdFilters = emptyList()))

            // Both ends of a date range go back to DateTriple(), so a half-cleared range cannot
            // remain.
            FilterType.DueAt -> state.copy(
                issueFilter = state.issueFilter.copy(
                    dueAtStart = DateTriple(), dueAtEnd = DateTriple()
                )
            )

            FilterType.CreatedAt -> state.copy(
                issueFilter = state.issueFilter.copy(
                    createdStart = DateTriple(),
                    createdEnd = DateTriple()
                )
            )
            FilterType.ClosedAt -> state.copy(
                issueFilter = state.issueFilter.copy(
                    closedStart = DateTriple(),
                    closedEnd = DateTriple()
                )
            )
            FilterType.Geography -> state.copy(
                issueFilter = state.issueFilter.copy(geographyIdFilter = emptyList())
            )
        }
    }

    // Toggles the clicked row's id in the given filter list.
    private fun reduceFilterRowClicked(action: FilterRowClicked, initialFilters: List<String>): List<String> {
        // Copies into a new list so the IssueFilter's existing list is not mutated and the old
        // state stays intact.
        val updatedFilterList = mutableListOf<String>()

        updatedFilterList.addAll(initialFilters)

        // Toggle example: with ["a","b"], clicking "a" gives ["b"] and clicking "c" gives
        // ["a","b","c"].
        if (initialFilters.contains(action.id)) {
            // remove deletes only the first match. If the incoming list held a duplicate id, one
            // copy would stay.
            updatedFilterList.remove(action.id)
        } else {
            updatedFilterList.add(action.id)
        }
        return updatedFilterList
    }

    /**
     * pendingTransactionId comes from TransactionSink. The list and filter fields are var, so they
     * can also be reassigned in place outside copy.
     */
    data class FilterState(
        override val pendingTransactionId: Int = 0,
        val isOrgUser: Boolean = false,
        var assigneeList: List<Membership> = listOf(),
        var categoryList: List<ServiceRequestType> = listOf(),
        var geographiesList: List<Geography> = listOf(),
        var issueFilter: IssueFilter = IssueFilter(),
        val filterQuery: String = ""
    ) : TransactionSink {
        /**
         * An assignee with a null name never matches. With an empty filterQuery, contains("") is
         * true, so every named assignee is returned.
         */
        fun getAssignmentQueryList() = assigneeList.filter { assignee ->
            assignee.user.name?.contains(filterQuery, ignoreCase = true) ?: false
        }

        /**
         * Case-insensitive substring match on the title. An empty query returns all categories.
         */
        fun getCategoryQueryList() = categoryList.filter { category ->
            category.title.contains(filterQuery, ignoreCase = true)
        }

        fun getGeographyQueryList() = geographiesList.filter { geography ->
            geography.title.contains(filterQuery, ignoreCase = true)
        }

        /**
         * Selected ids are stored as strings, so user.id is converted with toString before
         * comparing. Names follow assigneeList order, not selection order, and a null name becomes
         * "".
         */
        fun userFilterNames() = assigneeList.filter { membership ->
            issueFilter.userIdFilters.contains(membership.user.id.toString())
        }.map { it.user.name ?: "" }

        /**
         * An id selected in the filter but missing from geographiesList yields no name. The same
         * holds for categories below.
         */
        fun geographyFilterNames() = geographiesList.filter { geography ->
            issueFilter.geographyIdFilter.contains(geography.id.toString())
        }.map { it.title }

        fun categoryFilterNames() = categoryList.filter { serviceRequestType ->
            issueFilter.categoryIdFilters.contains(serviceRequestType.id.toString())
        }.map { it.title }

        /**
         * Delegates to IssueFilter, so its own notion of default decides this.
         */
        fun isDefaultFilter() = issueFilter.checkIfDefault()
    }
}
