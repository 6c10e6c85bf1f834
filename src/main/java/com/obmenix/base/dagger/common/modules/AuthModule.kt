/*
 * Wires the login layer for dependency injection, with one instance of each binding per
 * application-scoped component. A profile controller reads the "application_preference"
 * preferences and a token repository is built from the context. An OAuth state service receives
 * the build info, the base URL and the test, prod and int client IDs. The auth manager
 * implementation then combines the service, controller and repository with the base URL, the build
 * info and two new Rx subjects.
 */
package com.obmenix.base.dagger.common.modules

import android.content.Context
import android.content.SharedPreferences

import com.obmenix.base.config.BuildInfo
import com.obmenix.base.dagger.common.scopes.PerApplication
import com.obmenix.base.forwarder.OAuthStateServiceForwarder
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.login.AuthManagerImpl
import com.obmenix.base.login.ProfileController
import com.obmenix.base.login.TokenRepository
import com.obmenix.base.login.TokenRepositoryImpl
import com.obmenix.base.login.UserProfileController
import com.obmenix.base.service.AppBuild
import com.obmenix.base.service.OAuthStateService

import dagger.Module
import dagger.Provides

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Named

@Module
class AuthModule {

    /**
     * Because of the scope, every consumer shares this one controller and its view of the named
     * preferences.
     */
    @PerApplication
    @Provides
    internal fun provideProfileController(@Named("application_preference") sharedPreferences: SharedPreferences) : ProfileController {
        return UserProfileController(sharedPreferences)
    }

    @PerApplication
    @Provides
    internal fun provideTokenRepository(context: Context): TokenRepository {
        return TokenRepositoryImpl(context)
    }

    @PerApplication
    @Provides
    internal fun provideAuthManagerHelper(context: Context,
                                          service: OAuthStateService,
                                          profileController: ProfileController,
                                          tokenReppository: TokenRepository,
                                          @Named("baseUrl") baseUrl: String,
                                          buildInfo: BuildInfo,
                                          appBuild: AppBuild): AuthManagerHelper {
        // The BehaviorSubject and PublishSubject are created only here, and the scope makes them
        // live as long as the component. A BehaviorSubject replays its latest item to late
        // subscribers, while a PublishSubject emits only to subscribers already attached.
        return AuthManagerImpl(
                service,
                profileController,
                tokenReppository,
                BehaviorSubject.create(),
                baseUrl,
                buildInfo,
                PublishSubject.create()
        )
    }

    @PerApplication
    @Provides
    internal fun provideOAuthStateService(context: Context,
                                            buildInfo: BuildInfo,
                                            appBuild: AppBuild,
                                            @Named("baseUrl") baseUrl: String,
                                            @Named("testClientId") testClientId: String,
                                            @Named("prodClientId") prodClientId: String,
                                            @Named("intClientId") intClientId: String,
                                            oAuthStateServiceForwarder: OAuthStateServiceForwarder): OAuthStateService {
        // All three named client IDs are passed in together, so nothing in this module chooses
        // between them.
        return OAuthStateService(context,
                buildInfo, appBuild, baseUrl, testClientId, prodClientId, intClientId, oAuthStateServiceForwarder)
    }

}
