/*
 * Builds ProfileViewModel for Dagger from a provider of the profile's ReduxStore. get delegates to
 * provideInstance. newProfileViewModel takes a ready store and skips the provider.
 */
package com.obmenix.ma.android.profile;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ProfileViewModel per get(), wrapping the profile store taken
 * from the provider.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Whether view models share one store depends on how this provider is bound.
   */
  private final Provider<ReduxStore<ProfileState, PresenterAction>> storeProvider;

  public ProfileViewModel_Factory(
      Provider<ReduxStore<ProfileState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ProfileViewModel get() {
    return provideInstance(storeProvider);
  }

  public static ProfileViewModel provideInstance(
      Provider<ReduxStore<ProfileState, PresenterAction>> storeProvider) {
    // The store is fetched at build time, not when the factory is created.
    return new ProfileViewModel(storeProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ReduxStore<ProfileState, PresenterAction>> storeProvider) {
    // Only stores the provider. Nothing is built until get is called.
    return new ProfileViewModel_Factory(storeProvider);
  }

  public static ProfileViewModel newProfileViewModel(
      ReduxStore<ProfileState, PresenterAction> store) {
    return new ProfileViewModel(store);
  }
}
