/*
 * Links dependency injection to ObmenixViewModel construction. The store type is fixed to
 * ObmenixState and PresenterAction, so only a store of exactly those types can be supplied.
 */
package com.obmenix.ma.android;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ObmenixViewModel per get(), wrapping the redux store taken
 * from the provider.
 */
public final class ObmenixViewModel_Factory implements Factory<ObmenixViewModel> {
  private final Provider<ReduxStore<ObmenixState, PresenterAction>> storeProvider;

  public ObmenixViewModel_Factory(
      Provider<ReduxStore<ObmenixState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ObmenixViewModel get() {
    return provideInstance(storeProvider);
  }

  public static ObmenixViewModel provideInstance(
      Provider<ReduxStore<ObmenixState, PresenterAction>> storeProvider) {
    // The store provider is queried on every call, so each view model gets whatever store that
    // provider returns at that moment.
    return new ObmenixViewModel(storeProvider.get());
  }

  public static ObmenixViewModel_Factory create(
      Provider<ReduxStore<ObmenixState, PresenterAction>> storeProvider) {
    return new ObmenixViewModel_Factory(storeProvider);
  }

  public static ObmenixViewModel newObmenixViewModel(
      ReduxStore<ObmenixState, PresenterAction> store) {
    // Constructs without any provider, from a store the caller already has.
    return new ObmenixViewModel(store);
  }
}
