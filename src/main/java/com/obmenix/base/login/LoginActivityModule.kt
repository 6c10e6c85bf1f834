/*
 * Supplies the login screen's per-activity dependencies to Dagger. The activity given to the
 * constructor backs the display and snackbar helpers, and LoginViewModel is bound into the
 * ViewModel map under its class key. The companion builds a reducer from the auth, profile and
 * push-token collaborators, and that reducer feeds a store seeded with a default
 * LoginActivityState.
 */
package com.obmenix.base.login

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.login.LoginViewModel.LoginActivityState
import com.obmenix.base.pushNotification.PushTokenManager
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

import kotlin.jvm.JvmStatic

@Module(includes = arrayOf(LoginActivityModule.BindsModule::class))
class LoginActivityModule(private val activity: Activity) {

    @PerActivity @Provides fun providesDisplayService() : DisplayService = DisplayService(activity)

    @PerActivity
    @Provides
    fun providesSnackbarUtil(@Named("snackbarLocationResId") snackbarLocationResId : Int,
                             @Named("contentResId") contentResId : Int) : SnackbarUtil = SnackbarUtil(activity, snackbarLocationResId, contentResId)

    @Module
    interface BindsModule {
        @Binds @IntoMap @ViewModelKey(LoginViewModel::class)
        fun bindMyViewModel(loginViewModel: LoginViewModel): ViewModel
    }

    @Module
    companion object {
        @PerActivity @Provides @JvmStatic
        fun providesLoginReducer(authManager: AuthManagerHelper,
                                 userProfileRepository: UserProfileRepository,
                                 pushTokenManager: PushTokenManager) : ReduxMachine<LoginActivityState, PresenterAction> =
                LoginViewModel.reducer(authManager, userProfileRepository, pushTokenManager)

        /**
         * Receives the reducer provided just above.
         */
        @PerActivity @Provides @JvmStatic
        fun providesLoginReduxStore(loginReduxStore : ReduxMachine<LoginActivityState, PresenterAction> ) : ReduxStore<LoginActivityState, PresenterAction> =
                ReduxStore(LoginViewModel.LoginActivityState(), loginReduxStore)

    }
}
