/*
 * Creates the profile ReduxMachine by passing an AuthManagerHelper to the static
 * ProfileFragmentModule method, so no module instance is held. Its only state is the helper
 * provider. get() resolves that provider through provideInstance and returns the proxy's
 * null-checked result. Apart from the missing receiver, it matches the Companion reducer factory.
 */
package com.obmenix.ma.android.dagger.profile;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.profile.ProfileState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragmentModule_ProvidesProfileReducer$core_memphis311ReleaseFactory implements Factory<ReduxMachine<ProfileState, PresenterAction>> {
  /**
   * This is the sole dependency, and it is queried once per get().
   */
  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  public ProfileFragmentModule_ProvidesProfileReducer$core_memphis311ReleaseFactory(
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    this.authManagerHelperProvider = authManagerHelperProvider;
  }

  @Override
  public ReduxMachine<ProfileState, PresenterAction> get() {
    return provideInstance(authManagerHelperProvider);
  }

  public static ReduxMachine<ProfileState, PresenterAction> provideInstance(
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    return proxyProvidesProfileReducer$core_memphis311Release(authManagerHelperProvider.get());
  }

  public static ProfileFragmentModule_ProvidesProfileReducer$core_memphis311ReleaseFactory create(
      Provider<AuthManagerHelper> authManagerHelperProvider) {
    return new ProfileFragmentModule_ProvidesProfileReducer$core_memphis311ReleaseFactory(authManagerHelperProvider);
  }

  public static ReduxMachine<ProfileState, PresenterAction> proxyProvidesProfileReducer$core_memphis311Release(
      AuthManagerHelper authManagerHelper) {
    // This is a static call on ProfileFragmentModule. A null result raises a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(ProfileFragmentModule.providesProfileReducer$core_memphis311Release(authManagerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
