/*
 * Provides the profile screen's Redux pieces: a ProfileState reducer built from AuthManagerHelper,
 * and a store that starts from a default ProfileState. ProfileViewModel is added to the ViewModel
 * map under its class key. Reducer and store are PerActivity scoped, so each is a single instance
 * within the activity scope the component uses.
 */
package com.obmenix.ma.android.dagger.profile

import androidx.lifecycle.ViewModel
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.profile.ProfileState
import com.obmenix.ma.android.profile.ProfileViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [(ProfileFragmentModule.BindsModule::class)])
class ProfileFragmentModule {

    @Module
    interface BindsModule {
        @Binds
        @IntoMap
        @ViewModelKey(ProfileViewModel::class)
        fun bindMyViewModel(profileViewModel: ProfileViewModel): ViewModel
    }

    @Module
    companion object {

        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesProfileReducer(
            authManagerHelper: AuthManagerHelper
        ): ReduxMachine<ProfileState, PresenterAction> = ProfileState.reducer(authManagerHelper)

        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesProfileReduxStore(
            profileReduxStore: ReduxMachine<ProfileState, PresenterAction>
        ): ReduxStore<ProfileState, PresenterAction> {
            // No field is seeded here, unlike the feed store. The store begins from ProfileState's
            // defaults, and only the reducer receives AuthManagerHelper.
            return ReduxStore(ProfileState(), profileReduxStore)
        }
    }

}
