/*
 * Supplies a SnackbarUtil by passing two integers, named as resource IDs, to the module's
 * providesSnackbarUtil method. Both come from Provider<Integer> bindings and are unboxed on the
 * way into the static helper's int parameters. A null Integer from either Provider therefore
 * throws a NullPointerException during unboxing. The returned SnackbarUtil is null-checked and
 * built again on every get().
 */
package com.obmenix.base.membership.dagger;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembershipActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final MembershipActivityModule module;

  /**
   * Both Integer Providers have the same type, so only their position in the constructor tells
   * them apart.
   */
  private final Provider<Integer> snackbarLocationResIdProvider;

  private final Provider<Integer> contentResIdProvider;

  public MembershipActivityModule_ProvidesSnackbarUtilFactory(MembershipActivityModule module,
      Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    this.module = module;
    this.snackbarLocationResIdProvider = snackbarLocationResIdProvider;
    this.contentResIdProvider = contentResIdProvider;
  }

  @Override
  public SnackbarUtil get() {
    return provideInstance(module, snackbarLocationResIdProvider, contentResIdProvider);
  }

  public static SnackbarUtil provideInstance(MembershipActivityModule module,
      Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    // The location ID is resolved before the content ID; swapping the Providers would swap the two
    // values without any type error.
    return proxyProvidesSnackbarUtil(module, snackbarLocationResIdProvider.get(), contentResIdProvider.get());
  }

  public static MembershipActivityModule_ProvidesSnackbarUtilFactory create(
      MembershipActivityModule module, Provider<Integer> snackbarLocationResIdProvider,
      Provider<Integer> contentResIdProvider) {
    return new MembershipActivityModule_ProvidesSnackbarUtilFactory(module, snackbarLocationResIdProvider, contentResIdProvider);
  }

  public static SnackbarUtil proxyProvidesSnackbarUtil(MembershipActivityModule instance,
      int snackbarLocationResId, int contentResId) {
    return Preconditions.checkNotNull(instance.providesSnackbarUtil(snackbarLocationResId, contentResId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
