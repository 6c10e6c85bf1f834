/*
 * Wires the issues feed screen into Dagger for one fragment scope. Display and snackbar helpers
 * are built from the fragment's activity, and FeedViewModel is added to the ViewModel map. The
 * companion builds the feed reducer, then a store that pairs it with an initial FeedState.
 * StatusMap is built from the Application and then passed to StatusColor, so within one fragment
 * scope both are single shared instances.
 */
package com.obmenix.ma.android.dagger.issues.newfeed

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.obmenix.base.constants.BaseLocationConstants
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerFragment
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.issues.FeedRepository
import com.obmenix.base.issues.FeedState
import com.obmenix.base.issues.FeedViewModel
import com.obmenix.base.location.GeocoderRepositoryImpl
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.base.util.replaceNullIsland
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.memphis311.app.R
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [(IssuesFragModule.BindsModule::class)])
class IssuesFragModule(private val frag: Fragment) {

    @PerFragment
    @Provides
    fun providesDisplayService(): DisplayService = DisplayService(frag.activity)

    /**
     * This provider is unscoped, so each injection site gets a new SnackbarUtil bound to the
     * fragment's current activity.
     */
    @Provides
    fun providesSnackbarUtil(): SnackbarUtil = SnackbarUtil(frag.activity, R.id.snackbarlocation, android.R.id.content)

    @Module
    interface BindsModule {
        // Adds an entry keyed by FeedViewModel's class to the multibound ViewModel map, so code
        // that injects that map can create FeedViewModel by its class.
        @Binds
        @IntoMap
        @ViewModelKey(FeedViewModel::class)
        fun bindMyViewModel(feedViewModel: FeedViewModel): ViewModel
    }

    @Module
    companion object {

        @PerFragment
        @Provides
        @JvmStatic
        internal fun providesFeedReducer(
            authManager: AuthManagerHelper,
            feedRepository: FeedRepository,
            placeProvider: PlaceProvider,
            geocoderRepositoryImpl: GeocoderRepositoryImpl,
            searchFilterRepository: SearchFilterRepository
        ): ReduxMachine<FeedState, PresenterAction> =
            FeedState.reducer(authManager, feedRepository, placeProvider, geocoderRepositoryImpl, searchFilterRepository)

        @PerFragment
        @Provides
        @JvmStatic
        internal fun providesFeedStore(
            reducer: ReduxMachine<FeedState, PresenterAction>,
            authManager: AuthManagerHelper,
            placeProvider: PlaceProvider
        ): ReduxStore<FeedState, PresenterAction> {
            // Initial state: current sign-in status and the issues location, with the US center replacing (0, 0)
            val base = FeedState().let {
                // Each lens set yields the FeedState passed to the next let. The sign-in flag is
                // read only once, here, so it reflects the state at the moment the store is built.
                FeedState.authStatusLens.set(it, authManager.isAuthenticated)
            }.let {
                FeedState.issuesLatLngLens.set(it, placeProvider.issuesPlace.placeLatLng.replaceNullIsland(BaseLocationConstants.US_CENTER_LATLNG))
            }
            // Reducer and store are both PerFragment, so one store and its reducer serve the whole
            // fragment scope.
            return ReduxStore(base, reducer)
        }

        @PerFragment
        @Provides
        @JvmStatic
        internal fun provideStatusMap(application: Application) = StatusMap(application)

        @PerFragment
        @Provides
        @JvmStatic
        internal fun providesStatusColor(application: Application, statusMap: StatusMap): StatusColor {
            return StatusColor(application, statusMap)
        }

    }
}
