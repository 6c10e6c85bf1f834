/*
 * Holds the feed screen's whole state as four sub-states, each with a default, and builds the
 * reducer over it. The companion's lenses each read one slice and write it back by copying, so
 * every update yields a new FeedState and leaves the old one untouched. The reducer chains
 * CoreMachine, IssueListMachine and LabelMachine, each given a lens to its own slice plus the
 * repositories it needs.
 */
package com.obmenix.base.issues

import com.google.android.gms.maps.model.LatLng
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.GeocoderRepositoryImpl
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.machine.LabelMachine
import com.obmenix.ma.android.actions.PresenterAction

/**
 * State of the app, immutable by definition
 */

data class FeedState(
    val base: CoreMachine.CoreState = CoreMachine.CoreState(),
    val issueListState: IssueListMachine.IssueListState = IssueListMachine.IssueListState(),
    val authState: AuthMachine.AuthState = AuthMachine.AuthState(),
    val labelState: LabelMachine.LabelState = LabelMachine.LabelState()
) {
    /**
     * Each setter copies only the path down to the changed field; all other fields keep their
     * existing instances.
     */
    companion object {
        val issueListLens = Lens<FeedState, IssueListMachine.IssueListState>(
            get = { it.issueListState }, set = { state, newIssueListState -> state.copy(issueListState = newIssueListState) }
        )

        val labelMachineLens = Lens<FeedState, LabelMachine.LabelState>(
            get = { it.labelState }, set = { state, newLabelState -> state.copy(labelState = newLabelState) }
        )

        /**
         * Reaches two levels deep, so it copies base first and then the outer state. For example,
         * setting busy from 0 to 1 gives a new FeedState and a new CoreState, with the other three
         * sub-states unchanged.
         */
        val busyLens = Lens<FeedState, Int>(
            get = { it.base.busy }, set = { state, busy -> state.copy(base = state.base.copy(busy = busy)) }
        )

        val baseLens = Lens<FeedState, CoreMachine.CoreState>(
            get = { it.base }, set = { state, base -> state.copy(base = base) }
        )

        val authMachineLens = Lens<FeedState, AuthMachine.AuthState>(
            get = { it.authState }, set = { state, authState -> state.copy(authState = authState) }
        )

        /**
         * Works on AuthState rather than FeedState, so it can only be used through a composition
         * like authStatusLens.
         */
        val isLoggedInLens = Lens<AuthMachine.AuthState, Boolean>(
            get = { it.isLoggedIn }, set = { state, newValue -> state.copy(isLoggedIn = newValue) }
        )

        val issueListMachineLens = Lens<FeedState, IssueListMachine.IssueListState>(
            get = { it.issueListState }, set = { state, list -> state.copy(issueListState = list) }
        )

        /**
         * Works on IssueListState, not FeedState, and is reached from the top only through
         * issuesLatLngLens.
         */
        val latLngLens = Lens<IssueListMachine.IssueListState, LatLng>(
            get = { it.latlng }, set = { state, latlng -> state.copy(latlng = latlng) }
        )

        /**
         * The types chain FeedState to AuthState to Boolean, giving direct access to the login
         * flag.
         */
        val authStatusLens = authMachineLens.compose(isLoggedInLens)

        val issuesLatLngLens = issueListMachineLens.compose(latLngLens)

        /**
         * Get the state reducer for this application
         */
        fun reducer(
            authManager: AuthManagerHelper, feedRepository: FeedRepository, placeProvider: PlaceProvider,
            geocoderRepositoryImpl: GeocoderRepositoryImpl,
            searchFilterRepository: SearchFilterRepository): ReduxMachine<FeedState, PresenterAction> {
            // Only these three machines are composed, so authState is not given a machine here.
            return CoreMachine(baseLens)
                .compose(
                    IssueListMachine(
                        issueListLens, feedRepository,
                        placeProvider, authManager, searchFilterRepository, geocoderRepositoryImpl
                    )
                )
                .compose(
                    LabelMachine(
                        placeProvider, geocoderRepositoryImpl,
                        labelMachineLens
                    )
                )
        }
    }
}
