/*
 * Supplies the login ReduxStore by wrapping a ReduxMachine through
 * LoginActivityModule.Companion.providesLoginReduxStore. get() forwards to provideInstance, which
 * resolves the machine from loginReduxStoreProvider and passes it with the companion instance to
 * proxyProvidesLoginReduxStore, where a null store is refused. The machine is therefore resolved
 * before the store can be built, on every call.
 */
package com.obmenix.base.login;

import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_Companion_ProvidesLoginReduxStoreFactory implements Factory<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> {
  private final LoginActivityModule.Companion module;

  /**
   * Yields the ReduxMachine that the store is built from, not a store itself; it is asked again on
   * each get() because this factory keeps nothing.
   */
  private final Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider;

  public LoginActivityModule_Companion_ProvidesLoginReduxStoreFactory(LoginActivityModule.Companion module, Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider) {
    this.module = module;
    this.loginReduxStoreProvider = loginReduxStoreProvider;
  }

  @Override
  public ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> get() {
    return provideInstance(module, loginReduxStoreProvider);
  }

  public static ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> provideInstance(LoginActivityModule.Companion module, Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider) {
    return proxyProvidesLoginReduxStore(module, loginReduxStoreProvider.get());
  }

  public static LoginActivityModule_Companion_ProvidesLoginReduxStoreFactory create(LoginActivityModule.Companion module, Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider) {
    return new LoginActivityModule_Companion_ProvidesLoginReduxStoreFactory(module, loginReduxStoreProvider);
  }

  public static ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> proxyProvidesLoginReduxStore(LoginActivityModule.Companion instance, ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> loginReduxStore) {
    // A null from providesLoginReduxStore becomes a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.providesLoginReduxStore(loginReduxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
