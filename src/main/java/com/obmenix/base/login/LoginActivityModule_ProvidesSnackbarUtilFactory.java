/*
 * Supplies a SnackbarUtil by passing two integer resource ids, taken from providers, to
 * providesSnackbarUtil on the held LoginActivityModule. get() resolves both ids in provideInstance
 * and hands them to proxyProvidesSnackbarUtil, which rejects a null result.
 */
package com.obmenix.base.login;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final LoginActivityModule module;

  private final Provider<Integer> snackbarLocationResIdProvider;

  private final Provider<Integer> contentResIdProvider;

  public LoginActivityModule_ProvidesSnackbarUtilFactory(LoginActivityModule module, Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    this.module = module;
    this.snackbarLocationResIdProvider = snackbarLocationResIdProvider;
    this.contentResIdProvider = contentResIdProvider;
  }

  @Override
  public SnackbarUtil get() {
    return provideInstance(module, snackbarLocationResIdProvider, contentResIdProvider);
  }

  public static SnackbarUtil provideInstance(LoginActivityModule module, Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    // The Integer values are unboxed to int when passed to the proxy, so a provider yielding null
    // throws NullPointerException before the module method runs; the snackbar location id is
    // resolved before the content id.
    return proxyProvidesSnackbarUtil(module, snackbarLocationResIdProvider.get(), contentResIdProvider.get());
  }

  public static LoginActivityModule_ProvidesSnackbarUtilFactory create(LoginActivityModule module, Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    return new LoginActivityModule_ProvidesSnackbarUtilFactory(module, snackbarLocationResIdProvider, contentResIdProvider);
  }

  public static SnackbarUtil proxyProvidesSnackbarUtil(LoginActivityModule instance, int snackbarLocationResId, int contentResId) {
    // A null SnackbarUtil from the module is refused here with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.providesSnackbarUtil(snackbarLocationResId, contentResId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
