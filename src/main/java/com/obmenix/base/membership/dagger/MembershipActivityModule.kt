/*
 * Supplies the membership screen's per-activity objects, several built around the Activity passed
 * to the constructor. The reducer from MembershipState.reducer, wired with auth, API, place and
 * search-filter dependencies, is what the store provider uses. The store starts from a default
 * MembershipState whose auth status is set once, when the store is built. The nested BindsModule
 * places MembershipViewModel in the ViewModel map keyed by its class.
 */
package com.obmenix.base.membership.dagger

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.membership.MembershipState
import com.obmenix.base.membership.MembershipViewModel
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.actions.PresenterAction
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Named

@Module(includes = [MembershipActivityModule.BindsModule::class])
class MembershipActivityModule(private val activity: Activity) {

    /**
     * Scoped per activity, so the component reuses one DisplayService, tied to this module's
     * Activity.
     */
    @PerActivity
    @Provides
    fun providesDisplayService(): DisplayService {
        return DisplayService(activity)
    }

    /**
     * Needs two Int values in the graph, qualified as "snackbarLocationResId" and "contentResId",
     * which are passed through with the activity.
     */
    @PerActivity
    @Provides
    fun providesSnackbarUtil(@Named("snackbarLocationResId") snackbarLocationResId: Int,
                             @Named("contentResId") contentResId: Int): SnackbarUtil {
        return SnackbarUtil(activity, snackbarLocationResId, contentResId)
    }

    @Provides
    @PerActivity
    internal fun provideStatusMap(application: android.app.Application): StatusMap {
        return StatusMap(application)
    }

    /**
     * Scoped per activity, so the store below gets this same reducer instance.
     */
    @Provides
    @PerActivity
    internal fun providesMembershipReducer(authManager: AuthManagerHelper,
                                           scfService: SCFService,
                                           placeProvider: PlaceProvider,
                                           searchFilterRepository: SearchFilterRepository,
                                           oAuthService: OAuthService): ReduxMachine<MembershipState, PresenterAction> {
        return MembershipState.reducer(authManager, scfService, placeProvider, searchFilterRepository, oAuthService)
    }

    @Provides
    @PerActivity
    internal fun providesMembershipStore(reducer: ReduxMachine<MembershipState, PresenterAction>, authManager: AuthManagerHelper): ReduxStore<MembershipState, PresenterAction> {
        // The lens copies the default state with authManager.isAuthenticated as its auth status,
        // read at the moment the store is created.
        return ReduxStore(MembershipState.authStatusLens.set(MembershipState(), authManager.isAuthenticated), reducer)
    }

    @Module
    interface BindsModule {

        /**
         * Adds MembershipViewModel to a multibound map of ViewModel entries keyed by its class.
         */
        @ViewModelKey(MembershipViewModel::class)
        @PerActivity
        @Binds
        @IntoMap
        fun bindMyViewModel(membershipViewModel: MembershipViewModel): ViewModel
    }

}
