/*
 * Holds the filter screen's state as core, filter and auth sub-states, with lenses that let each
 * machine read and replace only its own slice. The reducer wires the core machine to the base
 * slice and the filter machine to the filter slice. It also passes the filter machine its
 * repositories, the session helper and a date source.
 */
package com.obmenix.base.issues.filter

import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.ma.android.actions.PresenterAction
import org.threeten.bp.LocalDate

data class FilterIssuesState(
    val base: CoreMachine.CoreState = CoreMachine.CoreState(),
    val filterState: FilterMachine.FilterState = FilterMachine.FilterState(),
    val authState: AuthMachine.AuthState = AuthMachine.AuthState(),
) {
    companion object {
        /**
         * Each setter returns a new copy and leaves the given state untouched.
         */
        val filterIssuesLens: Lens<FilterIssuesState, FilterMachine.FilterState> = Lens(
            { it.filterState },
            { state, filterState -> state.copy(filterState = filterState) }
        )
        /**
         * Setting busy copies base with the new count, then copies the state with that base, so
         * every other field is kept.
         */
        val busyLens: Lens<FilterIssuesState, Int> = Lens(
            { it.base.busy },
            { state, busy -> state.copy(base = state.base.copy(busy = busy)) }
        )

        val baseLens: Lens<FilterIssuesState, CoreMachine.CoreState> = Lens(
            { it.base },
            { state, value -> state.copy(base = value) }
        )



        fun reducer(
            searchFilterRepository: SearchFilterRepository,
            filterIssuesRepository: FilterIssuesRepository,
            authManagerHelper: AuthManagerHelper,
            todayProvider: () -> LocalDate
        ): ReduxMachine<FilterIssuesState, PresenterAction> {
            return CoreMachine(baseLens).compose(
                FilterMachine(
                    filterIssuesLens,
                    searchFilterRepository, filterIssuesRepository,
                    authManagerHelper, todayProvider
                )
            )
        }
    }
}
