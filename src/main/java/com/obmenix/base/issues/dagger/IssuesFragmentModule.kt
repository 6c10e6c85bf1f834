/*
 * Builds the per-fragment graph for the issues feed. The ReduxStore is seeded from auth and
 * location state and driven by the reducer from providesFeedReducer. StatusColor is built on top
 * of the StatusMap from the same scope. The Activity passed to the constructor is used only to
 * build SnackbarUtil. FeedViewModel is added to the ViewModel map through the included
 * BindsModule.
 */
package com.obmenix.base.issues.dagger

import android.app.Activity
import android.app.Application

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
import com.obmenix.base.util.replaceNullIsland
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.actions.PresenterAction

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

/**
 * The Activity parameter means Dagger cannot create this module itself, so it has to be built and
 * passed in when the fragment component is set up.
 */
@Module(includes = [IssuesFragmentModule.BindsModule::class])
class IssuesFragmentModule(private val activity: Activity) {

    @PerFragment
    @Provides
    internal fun providesFeedStore(
        reducer: ReduxMachine<FeedState, PresenterAction>,
        authManager: AuthManagerHelper,
        placeProvider: PlaceProvider
    ): ReduxStore<FeedState, PresenterAction> {
        // The state is built in steps: each lens set returns a new FeedState that feeds the next
        // set, starting from a default FeedState.
        val initialState = FeedState()
        val updateWithAuthStatus =
            FeedState.authStatusLens.set(initialState, authManager.isAuthenticated)
        // The issues place's coordinates pass through replaceNullIsland, with
        // BaseLocationConstants.US_CENTER_LATLNG as the replacement value.
        val updateWithIssueLatLng = FeedState.issuesLatLngLens.set(
            updateWithAuthStatus,
            placeProvider.issuesPlace.placeLatLng.replaceNullIsland(BaseLocationConstants.US_CENTER_LATLNG)
        )
        return ReduxStore(updateWithIssueLatLng, reducer)
    }

    @PerFragment
    @Provides
    internal fun provideStatusMap(application: Application): StatusMap {
        return StatusMap(application)
    }

    @PerFragment
    @Provides
    internal fun providesStatusColor(application: Application, statusMap: StatusMap): StatusColor {
        return StatusColor(application, statusMap)
    }

    @PerFragment
    @Provides
    internal fun providesFeedReducer(
        authManager: AuthManagerHelper,
        feedRepository: FeedRepository,
        placeProvider: PlaceProvider,
        geocoderRepositoryImpl: GeocoderRepositoryImpl,
        searchFilterRepository: SearchFilterRepository
    ): ReduxMachine<FeedState, PresenterAction> {
        return FeedState.reducer(
            authManager,
            feedRepository,
            placeProvider,
            geocoderRepositoryImpl,
            searchFilterRepository
        )
    }

    @PerFragment
    @Provides
    fun providesSnackbarUtil(
        @Named("snackbarLocationResId") snackbarLocationResId: Int,
        @Named("contentResId") contentResId: Int
    ): SnackbarUtil {
        return SnackbarUtil(activity, snackbarLocationResId, contentResId)
    }

    @Module
    interface BindsModule {
        /**
         * Adds FeedViewModel to the multibound ViewModel map under its class key, so a factory can
         * look it up by FeedViewModel::class.
         */
        @Binds
        @IntoMap
        @ViewModelKey(FeedViewModel::class)
        @PerFragment
        fun bindMyViewModel(feedViewModel: FeedViewModel): ViewModel
    }
}
