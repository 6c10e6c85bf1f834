/*
 * Builds the login ReduxMachine for Dagger by calling providesLoginReducer on a
 * LoginActivityModule.Companion instance. get() passes the stored companion and three providers to
 * provideInstance, which pulls one AuthManagerHelper, one UserProfileRepository and one
 * PushTokenManager and hands them to proxyProvidesLoginReducer. That proxy calls the companion
 * method and rejects a null result. Nothing is cached here, so each get() returns whatever the
 * companion method yields for fresh provider lookups.
 */
package com.obmenix.base.login;

import com.obmenix.base.pushNotification.PushTokenManager;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_Companion_ProvidesLoginReducerFactory implements Factory<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> {
  /**
   * Companion object whose instance method does the building; it must be non-null, since
   * proxyProvidesLoginReducer calls a method on it.
   */
  private final LoginActivityModule.Companion module;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<PushTokenManager> pushTokenManagerProvider;

  public LoginActivityModule_Companion_ProvidesLoginReducerFactory(LoginActivityModule.Companion module, Provider<AuthManagerHelper> authManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<PushTokenManager> pushTokenManagerProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
  }

  @Override
  public ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> get() {
    return provideInstance(module, authManagerProvider, userProfileRepositoryProvider, pushTokenManagerProvider);
  }

  public static ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> provideInstance(LoginActivityModule.Companion module, Provider<AuthManagerHelper> authManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<PushTokenManager> pushTokenManagerProvider) {
    // The three get() calls run left to right, auth manager first, all before the companion method
    // is entered; if one lookup throws, the later ones never run.
    return proxyProvidesLoginReducer(module, authManagerProvider.get(), userProfileRepositoryProvider.get(), pushTokenManagerProvider.get());
  }

  public static LoginActivityModule_Companion_ProvidesLoginReducerFactory create(LoginActivityModule.Companion module, Provider<AuthManagerHelper> authManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<PushTokenManager> pushTokenManagerProvider) {
    return new LoginActivityModule_Companion_ProvidesLoginReducerFactory(module, authManagerProvider, userProfileRepositoryProvider, pushTokenManagerProvider);
  }

  public static ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> proxyProvidesLoginReducer(LoginActivityModule.Companion instance, AuthManagerHelper authManagerHelper, UserProfileRepository userProfileRepository, PushTokenManager pushTokenManager) {
    // checkNotNull throws NullPointerException with this message when the companion method returns
    // null, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.providesLoginReducer(authManagerHelper, userProfileRepository, pushTokenManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
