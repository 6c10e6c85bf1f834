/*
 * Creates LoginViewModel objects from a ReduxStore of login state and PresenterAction. get()
 * resolves the store through storeProvider and calls the constructor, so every call builds a new
 * view model; newLoginViewModel does the same from a store the caller already holds.
 */
package com.obmenix.base.login;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> storeProvider;

  public LoginViewModel_Factory(Provider<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public LoginViewModel get() {
    return provideInstance(storeProvider);
  }

  public static LoginViewModel provideInstance(Provider<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> storeProvider) {
    // No null check is needed, since a constructor call cannot yield null; the store lookup
    // happens once per call.
    return new LoginViewModel(storeProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> storeProvider) {
    return new LoginViewModel_Factory(storeProvider);
  }

  public static LoginViewModel newLoginViewModel(
      ReduxStore<LoginViewModel.LoginActivityState, PresenterAction> store) {
    return new LoginViewModel(store);
  }
}
