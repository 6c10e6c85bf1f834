/*
 * Wires the Dagger graph for the issue-filter screen within one activity scope. The module
 * instance holds the Activity and builds the activity-bound helpers from it. The nested binds
 * module registers FilterIssuesViewModel in the ViewModel map under its class key. The companion
 * builds the reducer machine from the repositories and auth helper, then wraps it in a ReduxStore
 * that starts from a default FilterIssuesState(). Every provider here is @PerActivity, so each
 * activity component hands out one shared store.
 */
package com.obmenix.base.issues.filter.dagger

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.issues.filter.FilterIssuesRepository
import com.obmenix.base.issues.filter.FilterIssuesState
import com.obmenix.base.issues.filter.FilterIssuesViewModel
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.actions.PresenterAction
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import org.threeten.bp.LocalDate
import javax.inject.Named

@Module(includes = [FilterIssuesActivityModule.BindsModule::class])
class FilterIssuesActivityModule(private val activity: Activity) {

    @PerActivity
    @Provides
    fun providesDisplayService(): DisplayService {
        return DisplayService(activity)
    }

    @PerActivity
    @Provides
    fun providesSnackbarUtil(
        @Named("snackbarLocationResId") snackbarLocationResId: Int,
        @Named("contentResId") contentResId: Int
    ): SnackbarUtil {
        return SnackbarUtil(activity, snackbarLocationResId, contentResId)
    }

    @Module
    interface BindsModule {
        @Binds
        @IntoMap
        @ViewModelKey(FilterIssuesViewModel::class)
        fun bindMyViewModel(filterIssuesViewModel: FilterIssuesViewModel): ViewModel
    }

    @Module
    companion object {
        @JvmStatic
        @Provides
        @PerActivity
        internal fun providesFilterIssuesReducer(
            searchFilterRepository: SearchFilterRepository,
            filterIssuesRepository: FilterIssuesRepository,
            authManagerHelper: AuthManagerHelper
        ): ReduxMachine<FilterIssuesState, PresenterAction> {
            return FilterIssuesState.reducer(
                searchFilterRepository,
                filterIssuesRepository,
                authManagerHelper
            ) {
                // LocalDate.now() runs each time the reducer invokes this lambda, not once when
                // the reducer is provided.
                LocalDate.now()
            }
        }

        @JvmStatic
        @Provides
        @PerActivity
        internal fun providesFilterIssuesReduxStore(filterIssuesReduxStore: ReduxMachine<FilterIssuesState, PresenterAction>): ReduxStore<FilterIssuesState, PresenterAction> {
            // The machine passed in is the scoped reducer above, so the store and its reducer are
            // paired once per activity.
            return ReduxStore(
                FilterIssuesState(),
                filterIssuesReduxStore
            )
        }
    }
}
