/*
 * Supplies a SnackbarUtil from IssuesFragmentModule's providesSnackbarUtil, passing it two
 * integers taken from providers. get goes through provideInstance, which unboxes each Integer into
 * the int parameters of the proxy method before the module is called, and the proxy checks the
 * result for null.
 */
package com.obmenix.base.issues.dagger;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragmentModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final IssuesFragmentModule module;

  /**
   * Both integer providers have the same type. Passing them to the constructor or to create in
   * swapped order would still compile and would quietly exchange the two values.
   */
  private final Provider<Integer> snackbarLocationResIdProvider;

  private final Provider<Integer> contentResIdProvider;

  public IssuesFragmentModule_ProvidesSnackbarUtilFactory(IssuesFragmentModule module,
      Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    this.module = module;
    this.snackbarLocationResIdProvider = snackbarLocationResIdProvider;
    this.contentResIdProvider = contentResIdProvider;
  }

  @Override
  public SnackbarUtil get() {
    return provideInstance(module, snackbarLocationResIdProvider, contentResIdProvider);
  }

  public static SnackbarUtil provideInstance(IssuesFragmentModule module,
      Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    // Unboxing happens here. If either provider returns a null Integer, a NullPointerException is
    // thrown before the module method runs.
    return proxyProvidesSnackbarUtil(module, snackbarLocationResIdProvider.get(), contentResIdProvider.get());
  }

  public static IssuesFragmentModule_ProvidesSnackbarUtilFactory create(
      IssuesFragmentModule module, Provider<Integer> snackbarLocationResIdProvider,
      Provider<Integer> contentResIdProvider) {
    return new IssuesFragmentModule_ProvidesSnackbarUtilFactory(module, snackbarLocationResIdProvider, contentResIdProvider);
  }

  public static SnackbarUtil proxyProvidesSnackbarUtil(IssuesFragmentModule instance,
      int snackbarLocationResId, int contentResId) {
    // If the module returns a null SnackbarUtil, this throws a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.providesSnackbarUtil(snackbarLocationResId, contentResId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
