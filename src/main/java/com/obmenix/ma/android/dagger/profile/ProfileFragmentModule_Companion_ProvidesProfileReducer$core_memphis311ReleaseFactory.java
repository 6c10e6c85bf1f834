/*
 * Produces a ReduxMachine over ProfileState and PresenterAction by handing an AuthManagerHelper to
 * providesProfileReducer on a ProfileFragmentModule.Companion instance. create() captures the
 * companion and the helper provider. get() resolves the helper and forwards both to the proxy,
 * which refuses null. The resulting machine has the type that the Companion redux-store factory in
 * this package takes as input.
 */
package com.obmenix.ma.android.dagger.profile;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.profile.ProfileState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragmentModule_Companion_ProvidesProfileReducer$core_memphis311ReleaseFactory implements Factory<ReduxMachine<ProfileState, PresenterAction>> {
  /**
   * This companion's method does the actual construction. It is stored, not created, so the caller
   * of create() decides which instance is used.
   */
  private final ProfileFragmentModule.Companion module;

  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  public ProfileFragmentModule_Companion_ProvidesProfileReducer$core_memphis311ReleaseFactory(
      ProfileFragmentModule.Companion module,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    this.module = module;
    this.authManagerHelperProvider = authManagerHelperProvider;
  }

  @Override
  public ReduxMachine<ProfileState, PresenterAction> get() {
    return provideInstance(module, authManagerHelperProvider);
  }

  public static ReduxMachine<ProfileState, PresenterAction> provideInstance(
      ProfileFragmentModule.Companion module,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    // The helper is looked up on every get(), so this factory adds no caching of its own.
    return proxyProvidesProfileReducer$core_memphis311Release(module, authManagerHelperProvider.get());
  }

  public static ProfileFragmentModule_Companion_ProvidesProfileReducer$core_memphis311ReleaseFactory create(
      ProfileFragmentModule.Companion module,
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    return new ProfileFragmentModule_Companion_ProvidesProfileReducer$core_memphis311ReleaseFactory(module, authManagerHelperProvider);
  }

  public static ReduxMachine<ProfileState, PresenterAction> proxyProvidesProfileReducer$core_memphis311Release(
      ProfileFragmentModule.Companion instance, AuthManagerHelper authManagerHelper) {
    // checkNotNull turns a null reducer into a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.providesProfileReducer$core_memphis311Release(authManagerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
