/*
 * Holds the app's combined state as four slices and builds the single reducer that updates it.
 * Each lens reads one slice and writes it back through copy, so each machine works only on its own
 * slice while the whole state stays an immutable value. The reducer chains the core, auth, main
 * and label machines with compose, and hands each one its lens and the services it needs.
 */
package com.obmenix.ma.android

import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.util.functional.Lens
import com.obmenix.base.util.machine.LabelMachine
import com.obmenix.ma.android.actions.PresenterAction

/**
 * Every slice has a default, so ObmenixState() gives a complete starting state; each lens write
 * replaces one slice and carries the others over unchanged.
 */
data class ObmenixState(
    val base: CoreMachine.CoreState = CoreMachine.CoreState(),
    val obmenixState: ObmenixMachine.ObmenixActivityState = ObmenixMachine.ObmenixActivityState(),
    val authState: AuthMachine.AuthState = AuthMachine.AuthState(),
    val labelState: LabelMachine.LabelState = LabelMachine.LabelState()
) {
    companion object {
        val obmenixLens: Lens<ObmenixState, ObmenixMachine.ObmenixActivityState> =
            Lens(
                get = { it.obmenixState },
                set = { state, value -> state.copy(obmenixState = value) }
            )
        val authMachineLens: Lens<ObmenixState, AuthMachine.AuthState> =
            Lens(
                get = { it.authState },
                set = { state, value -> state.copy(authState = value) }
            )
        val labelMachineLens: Lens<ObmenixState, LabelMachine.LabelState> =
            Lens(
                get = { it.labelState },
                set = { state, value -> state.copy(labelState = value) }
            )
        /**
         * Reaches two levels down, so a write copies both the core state and the outer state;
         * setting 3 yields a new state whose base differs only in busy being 3.
         */
        val busyLens: Lens<ObmenixState, Int> =
            Lens(
                get = { it.base.busy },
                set = { state, value -> state.copy(base = state.base.copy(busy = value)) }
            )
        val baseLens: Lens<ObmenixState, CoreMachine.CoreState> =
            Lens(
                get = { it.base },
                set = { state, value -> state.copy(base = value) }
            )

        /**
         * Builds a new machine chain on each call; placeProvider and searchFilterRepository are
         * passed to three machines and geocoderRepository to two, so those machines share the same
         * instances.
         */
        fun reducer(
            authManagerHelper: AuthManagerHelper,
            searchFilterRepository: SearchFilterRepository,
            placeProvider: PlaceProvider,
            geocoderRepository: GeocoderRepository,
            eventTracker: EventTracker,
            scfService: SCFService,
            oAuthService: OAuthService
        ): ReduxMachine<ObmenixState, PresenterAction> =
            CoreMachine(baseLens)
                .compose(
                    AuthMachine(
                        authMachineLens,
                        scfService,
                        oAuthService,
                        placeProvider,
                        searchFilterRepository,
                        authManagerHelper
                    )
                )
                .compose(
                    ObmenixMachine(
                        authManagerHelper,
                        placeProvider,
                        geocoderRepository,
                        eventTracker,
                        searchFilterRepository,
                        obmenixLens
                    )
                )
                .compose(LabelMachine(placeProvider, geocoderRepository, labelMachineLens))

    }
}
