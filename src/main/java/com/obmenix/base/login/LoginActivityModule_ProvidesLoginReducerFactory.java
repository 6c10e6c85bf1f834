/*
 * Builds the login ReduxMachine through the static LoginActivityModule.providesLoginReducer, so
 * unlike the companion-based factory it holds no module instance. get() hands its three providers
 * to provideInstance, which resolves an AuthManagerHelper, a UserProfileRepository and a
 * PushTokenManager and passes them to proxyProvidesLoginReducer. That proxy invokes the static
 * module method and turns a null result into a NullPointerException.
 */
package com.obmenix.base.login;

import com.obmenix.base.pushNotification.PushTokenManager;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvidesLoginReducerFactory implements Factory<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> {
  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<PushTokenManager> pushTokenManagerProvider;

  public LoginActivityModule_ProvidesLoginReducerFactory(Provider<AuthManagerHelper> authManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<PushTokenManager> pushTokenManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.pushTokenManagerProvider = pushTokenManagerProvider;
  }

  @Override
  public ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> get() {
    return provideInstance(authManagerProvider, userProfileRepositoryProvider, pushTokenManagerProvider);
  }

  public static ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> provideInstance(Provider<AuthManagerHelper> authManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<PushTokenManager> pushTokenManagerProvider) {
    // Lookups happen in argument order, left to right, on every call; no result is stored, so
    // repeated get() calls repeat all three lookups and the module call.
    return proxyProvidesLoginReducer(authManagerProvider.get(), userProfileRepositoryProvider.get(), pushTokenManagerProvider.get());
  }

  public static LoginActivityModule_ProvidesLoginReducerFactory create(Provider<AuthManagerHelper> authManagerProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<PushTokenManager> pushTokenManagerProvider) {
    return new LoginActivityModule_ProvidesLoginReducerFactory(authManagerProvider, userProfileRepositoryProvider, pushTokenManagerProvider);
  }

  public static ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> proxyProvidesLoginReducer(AuthManagerHelper authManagerHelper, UserProfileRepository userProfileRepository, PushTokenManager pushTokenManager) {
    // The static call needs no module object; the null check guarantees that get() and
    // provideInstance return a non-null machine.
    return Preconditions.checkNotNull(LoginActivityModule.providesLoginReducer(authManagerHelper, userProfileRepository, pushTokenManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
