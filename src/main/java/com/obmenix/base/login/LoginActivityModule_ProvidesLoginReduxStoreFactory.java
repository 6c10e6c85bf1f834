/*
 * Supplies the login ReduxStore from the static LoginActivityModule.providesLoginReduxStore,
 * taking the ReduxMachine from a single provider. get() goes through provideInstance, which
 * resolves the machine, then through proxyProvidesLoginReduxStore, which calls the module method
 * and rejects null. Because no module instance is involved, create needs only the machine
 * provider.
 */
package com.obmenix.base.login;

import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvidesLoginReduxStoreFactory implements Factory<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> {
  /**
   * Yields the ReduxMachine the store wraps, resolved anew on each get() since this factory keeps
   * no result of its own.
   */
  private final Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider;

  public LoginActivityModule_ProvidesLoginReduxStoreFactory(Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider) {
    this.loginReduxStoreProvider = loginReduxStoreProvider;
  }

  @Override
  public ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> get() {
    return provideInstance(loginReduxStoreProvider);
  }

  public static ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> provideInstance(Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider) {
    return proxyProvidesLoginReduxStore(loginReduxStoreProvider.get());
  }

  public static LoginActivityModule_ProvidesLoginReduxStoreFactory create(Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> loginReduxStoreProvider) {
    return new LoginActivityModule_ProvidesLoginReduxStoreFactory(loginReduxStoreProvider);
  }

  public static ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> proxyProvidesLoginReduxStore(ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction> loginReduxStore) {
    // A null store from the module method throws NullPointerException with this message rather
    // than reaching the caller.
    return Preconditions.checkNotNull(LoginActivityModule.providesLoginReduxStore(loginReduxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
