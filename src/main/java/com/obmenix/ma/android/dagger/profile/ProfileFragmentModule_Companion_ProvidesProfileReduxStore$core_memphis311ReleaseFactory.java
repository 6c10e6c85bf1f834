/*
 * Wraps a profile ReduxMachine into a ReduxStore by calling providesProfileReduxStore on a
 * ProfileFragmentModule.Companion instance. Its input provider has the same type as the Companion
 * reducer factory's output. When those two are wired together, resolving the store first resolves
 * the machine and, through it, an AuthManagerHelper. Each get() repeats that chain, and no result
 * is kept between calls.
 */
package com.obmenix.ma.android.dagger.profile;

import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.profile.ProfileState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragmentModule_Companion_ProvidesProfileReduxStore$core_memphis311ReleaseFactory implements Factory<ReduxStore<ProfileState, PresenterAction>> {
  private final ProfileFragmentModule.Companion module;

  /**
   * This provider supplies a ReduxMachine, not a store. The store is what the Companion method
   * builds from that machine.
   */
  private final Provider<ReduxMachine<ProfileState, PresenterAction>> profileReduxStoreProvider;

  public ProfileFragmentModule_Companion_ProvidesProfileReduxStore$core_memphis311ReleaseFactory(
      ProfileFragmentModule.Companion module,
      Provider<ReduxMachine<ProfileState, PresenterAction>> profileReduxStoreProvider) {
    this.module = module;
    this.profileReduxStoreProvider = profileReduxStoreProvider;
  }

  @Override
  public ReduxStore<ProfileState, PresenterAction> get() {
    return provideInstance(module, profileReduxStoreProvider);
  }

  public static ReduxStore<ProfileState, PresenterAction> provideInstance(
      ProfileFragmentModule.Companion module,
      Provider<ReduxMachine<ProfileState, PresenterAction>> profileReduxStoreProvider) {
    // The machine must exist before the store can be built, so it is resolved here and passed into
    // the proxy.
    return proxyProvidesProfileReduxStore$core_memphis311Release(module, profileReduxStoreProvider.get());
  }

  public static ProfileFragmentModule_Companion_ProvidesProfileReduxStore$core_memphis311ReleaseFactory create(
      ProfileFragmentModule.Companion module,
      Provider<ReduxMachine<ProfileState, PresenterAction>> profileReduxStoreProvider) {
    return new ProfileFragmentModule_Companion_ProvidesProfileReduxStore$core_memphis311ReleaseFactory(module, profileReduxStoreProvider);
  }

  public static ReduxStore<ProfileState, PresenterAction> proxyProvidesProfileReduxStore$core_memphis311Release(
      ProfileFragmentModule.Companion instance,
      ReduxMachine<ProfileState, PresenterAction> profileReduxStore) {
    // A null store from the companion method raises a NullPointerException with this message
    // rather than reaching the caller.
    return Preconditions.checkNotNull(instance.providesProfileReduxStore$core_memphis311Release(profileReduxStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
