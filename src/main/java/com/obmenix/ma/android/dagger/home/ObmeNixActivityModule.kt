/*
 * Activity-scoped Dagger module for the home screen. It exposes the Activity itself along with
 * snackbar, place picker and display helpers, and it assembles the Redux-style pipeline. The
 * reducer is built from repositories and services in the graph, and the store wraps it with a
 * default ObmenixState. The included BindsModule puts ObmenixViewModel into the ViewModel map
 * under its class key.
 */
package com.obmenix.ma.android.dagger.home

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.ObmenixState
import com.obmenix.ma.android.ObmenixViewModel
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.placepicker.GooglePlacePickerService
import com.obmenix.ma.android.placepicker.PlacePickerService
import com.obmenix.memphis311.app.R

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [ObmeNixActivityModule.BindsModule::class])
class ObmeNixActivityModule(private val activity: Activity) {

    /**
     * Publishing the raw Activity lets other activity-scoped bindings depend on it directly.
     */
    @PerActivity
    @Provides
    fun providesActivity(): Activity = activity

    /**
     * Uses the same view ids as BaseActivityModule, so snackbars target the same layout whichever
     * module supplies them.
     */
    @PerActivity
    @Provides
    fun providesSnackbarUtil(): SnackbarUtil =
        SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content)

    @PerActivity
    @Provides
    fun providesPlacePicker(): PlacePickerService {
        // The hint string comes from the com.obmenix.ma.android R class, not the memphis311
        // app R used for the snackbar ids.
        return GooglePlacePickerService(activity, com.obmenix.ma.android.R.string.place_search_hint)
    }

    @PerActivity
    @Provides
    fun providesDisplayService(): DisplayService {
        return DisplayService(activity)
    }

    /**
     * Parameter order differs from ObmenixState.reducer's order; arguments are passed by
     * position, so keep them matched to that signature.
     */
    @PerActivity
    @Provides
    internal fun providesObmenixReducer(
        authManagerHelper: AuthManagerHelper,
        geocoderRepository: GeocoderRepository,
        searchFilterRepository: SearchFilterRepository,
        placeProvider: PlaceProvider,
        scfService: SCFService,
        oAuthService: OAuthService,
        eventTracker: EventTracker
    ): ReduxMachine<ObmenixState, PresenterAction> = ObmenixState.reducer(
        authManagerHelper,
        searchFilterRepository,
        placeProvider,
        geocoderRepository,
        eventTracker,
        scfService,
        oAuthService
    )

    /**
     * The store starts from a default ObmenixState. Because both store and reducer are
     * PerActivity, one store and its state live as long as the activity's component.
     */
    @PerActivity
    @Provides
    internal fun providesObmenixStore(
        reducer: ReduxMachine<ObmenixState, PresenterAction>
    ): ReduxStore<ObmenixState, PresenterAction> = ReduxStore(ObmenixState(), reducer)

    @Module
    interface BindsModule {

        // IntoMap with ViewModelKey adds this entry to a map from ViewModel class to provider, so
        // a factory can look up ObmenixViewModel by class. Binds only aliases the type, so
        // ObmenixViewModel must itself be injectable.
        @Binds
        @PerActivity
        @IntoMap
        @ViewModelKey(ObmenixViewModel::class)
        fun bindMyViewModel(obmenixViewModel: ObmenixViewModel): ViewModel
    }

}
