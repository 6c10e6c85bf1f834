/*
 * Builds the profile ReduxStore from a ReduxMachine by calling the static ProfileFragmentModule
 * method. The machine comes from the single stored provider and is resolved on each get(). The
 * resulting store passes a null check before it is returned. The constructor and create() only
 * capture that provider. Nothing is cached, so two get() calls run the static method twice.
 */
package com.obmenix.ma.android.dagger.profile;

import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.profile.ProfileState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragmentModule_ProvidesProfileReduxStore$core_memphis311ReleaseFactory implements Factory<ReduxStore<ProfileState, PresenterAction>> {
  /**
   * This provider supplies a ReduxMachine, not a store. Its value becomes the argument of the
   * static store method.
   */
  private final Provider<ReduxMachine<ProfileState, PresenterAction>> profileReduxStoreProvider;

  public ProfileFragmentModule_ProvidesProfileReduxStore$core_memphis311ReleaseFactory(
      Provider<ReduxMachine<ProfileState, PresenterAction>> profileReduxStoreProvider) {
    this.profileReduxStoreProvider = profileReduxStoreProvider;
  }

  @Override
  public ReduxStore<ProfileState, PresenterAction> get() {
    return provideInstance(profileReduxStoreProvider);
  }

  public static ReduxStore<ProfileState, PresenterAction> provideInstance(
      Provider<ReduxMachine<ProfileState, PresenterAction>> profileReduxStoreProvider) {
    // The machine is fetched first because the static method needs it as its only input.
    return proxyProvidesProfileReduxStore$core_memphis311Release(profileReduxStoreProvider.get());
  }

  public static ProfileFragmentModule_ProvidesProfileReduxStore$core_memphis311ReleaseFactory create(
      Provider<ReduxMachine<ProfileState, PresenterAction>> profileReduxStoreProvider) {
    return new ProfileFragmentModule_ProvidesProfileReduxStore$core_memphis311ReleaseFactory(profileReduxStoreProvider);
  }

  public static ReduxStore<ProfileState, PresenterAction> proxyProvidesProfileReduxStore$core_memphis311Release(
      ReduxMachine<ProfileState, PresenterAction> profileReduxStore) {
    // A null store from the static method triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(ProfileFragmentModule.providesProfileReduxStore$core_memphis311Release(profileReduxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
