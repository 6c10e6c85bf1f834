/*
 * Holds the main screen's current tab and the two location names shown as tab titles, and runs the
 * effects that keep them up to date. The label observers turn the place provider's label flows
 * into name-changed actions, and focusReduce folds those actions into ObmenixActivityState.
 * SelectTab switches the tab, and every derived getter reads that tab. Location updates geocode
 * the device location, store it under the current tab's place key, and may emit a label action. A
 * place search click emits a picker launch.
 */
package com.obmenix.ma.android

import com.obmenix.base.actions.feed.BoardNameChanged
import com.obmenix.base.actions.feed.LocationNameChanged
import com.obmenix.base.actions.feed.ObserveCommunityLabel
import com.obmenix.base.actions.feed.ObserveIssueLabel
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.location.Place
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.LensMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.machine.LabelMachine
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.TransactionSink
import io.reactivex.Observable

class ObmenixMachine(
        val authManagerHelper: AuthManagerHelper,
        val placeProvider: PlaceProvider,
        val geocoderRepository: GeocoderRepository,
        val eventTracker: EventTracker,
        val searchFilterRepository: SearchFilterRepository,
        override val lens: Lens<ObmenixState, ObmenixMachine.ObmenixActivityState>)
    : LensMachine<ObmenixState, ObmenixMachine.ObmenixActivityState, PresenterAction>(lens) {

    interface Actions {
        data class SelectTab(
                val tab: Tab,
        ) : PresenterAction()
    }

    enum class Tab {
        Issues,
        Place,
        Notification,
        Login
    }

    /**
     * The derived getters all switch on currentTab, so changing the tab changes the title text,
     * the title resource and the key that location updates write to.
     */
    data class ObmenixActivityState(
            val issueLocationName: String = "",
            val boardName: String = "",
            val currentTab: Tab = Tab.Place,
            override val pendingTransactionId: Int = 0,
    ) : TransactionSink {
        // UI helpers
        val tabName: String
            get() = when (currentTab) {
                // Only the two location tabs use text titles. Notification and Login get an empty
                // string and rely on tabResId instead.
                Tab.Issues -> issueLocationName
                Tab.Place -> boardName
                else -> ""
            }

        /**
         * This is null exactly where tabName carries a location name, so each tab has either text
         * or a resource, never both.
         */
        val tabResId: Int?
            get() = when (currentTab) {
                Tab.Issues -> null
                Tab.Place -> null
                Tab.Notification -> R.string.notices
                Tab.Login -> R.string.profile
            }

        /**
         * Notification and Login fall back to the Community key, so a location fix taken on those
         * tabs is stored as the community place.
         */
        val placeProviderKey: PlaceProvider.Key
            get() = when (currentTab) {
                Tab.Issues -> PlaceProvider.Key.Issues
                Tab.Place -> PlaceProvider.Key.Community
                else -> PlaceProvider.Key.Community
            }
    }

    override fun focusReduce(state: ObmenixActivityState, action: PresenterAction): ObmenixActivityState {
        // Any unmatched action returns the same state instance unchanged.
        return when (action) {
            is LocationNameChanged -> state.copy(issueLocationName = action.name)
            is BoardNameChanged -> state.copy(boardName = action.name)
            is Actions.SelectTab -> state.copy(currentTab = action.tab)
            else -> state
        }
    }

    val startLocationUpdates = busyWrap<StartLocationUpdates, ObmenixActivityState> { _, state ->
        val placeKey = state().placeProviderKey

        // If the Maybe completes empty, the mapper never runs, so nothing is tracked, stored or
        // emitted.
        geocoderRepository.locationMaybe().flatMapObservable { showLabel ->
            trackLocationEvent(placeKey)

            val label = Place.from(showLabel?.latLng)

            // don't update community board location repeatedly.

            if (storePlace(label, placeKey)) {
                showLabel?.let {
                    LabelMachine.Actions.SetLabel(it, placeKey).toObservable()
                }
            } else {
                Observable.empty()
            }
        }
    }

    val placeSearchClicked = busyWrap<PlaceSearchClicked, ObmenixActivityState> { _, _ ->
        LaunchPlacePicker.toObservable()
    }

    /**
     * distinctUntilChanged drops repeats of an equal label, so the state only changes when the
     * name does.
     */
    val observeIssueLabel = sideEffectForAction<ObserveIssueLabel> { action, _ ->
        placeProvider.issueLabelFlow.distinctUntilChanged().map { LocationNameChanged(it) }
    }

    val observeCommunityLabel = sideEffectForAction<ObserveCommunityLabel> { action, _ ->
        placeProvider.communityLabelFlow.distinctUntilChanged().map { BoardNameChanged(it) }
    }

    override fun focusEffects() = listOf(placeSearchClicked, observeIssueLabel, observeCommunityLabel, startLocationUpdates)

    private fun trackLocationEvent(key: PlaceProvider.Key) {
        // The source is always GPS. Only the Issues and Community keys are tracked, each with its
        // own event.
        val source = EventTracker.ProvidedLocationSource.GPS

        when (key) {
            PlaceProvider.Key.Issues -> eventTracker.trackIssuesViewLocationProvided(source)
            PlaceProvider.Key.Community -> eventTracker.trackPlaceViewLocationProvided(source)
            else -> {}
        }
    }

    /**
     * Returns false, storing nothing, only when the new place is near the saved one and the key is
     * not Issues. For example, a community fix near the saved community place emits no SetLabel,
     * while an Issues fix is always stored and relabelled.
     */
    private fun storePlace(newPlace: Place, key: PlaceProvider.Key): Boolean {
        val savedPlace = placeProvider.getPlace(key)

        if (savedPlace.isNear(newPlace) && key != PlaceProvider.Key.Issues) {
            return false
        }

        placeProvider.setPlace(key, newPlace)
        return true
    }
}
