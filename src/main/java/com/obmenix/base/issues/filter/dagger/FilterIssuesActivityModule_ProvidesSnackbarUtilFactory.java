/*
 * Builds a SnackbarUtil by asking the held FilterIssuesActivityModule for one, given two integer
 * resource ids taken from providers. provideInstance unboxes both Integer values and passes them
 * to the proxy, which calls providesSnackbarUtil and rejects a null result.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final FilterIssuesActivityModule module;

  /**
   * Both id providers have the same Integer type, so their order matters: the first feeds
   * snackbarLocationResId and the second contentResId, and swapping them would still compile.
   */
  private final Provider<Integer> snackbarLocationResIdProvider;

  private final Provider<Integer> contentResIdProvider;

  public FilterIssuesActivityModule_ProvidesSnackbarUtilFactory(FilterIssuesActivityModule module,
      Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    this.module = module;
    this.snackbarLocationResIdProvider = snackbarLocationResIdProvider;
    this.contentResIdProvider = contentResIdProvider;
  }

  @Override
  public SnackbarUtil get() {
    return provideInstance(module, snackbarLocationResIdProvider, contentResIdProvider);
  }

  public static SnackbarUtil provideInstance(FilterIssuesActivityModule module,
      Provider<Integer> snackbarLocationResIdProvider, Provider<Integer> contentResIdProvider) {
    // Calling intValue() on a null Integer from either provider throws a NullPointerException
    // before the module is called. For example, provider values 7 and 9 arrive as
    // snackbarLocationResId 7 and contentResId 9.
    return proxyProvidesSnackbarUtil(module, snackbarLocationResIdProvider.get().intValue(), contentResIdProvider.get().intValue());
  }

  public static FilterIssuesActivityModule_ProvidesSnackbarUtilFactory create(
      FilterIssuesActivityModule module, Provider<Integer> snackbarLocationResIdProvider,
      Provider<Integer> contentResIdProvider) {
    return new FilterIssuesActivityModule_ProvidesSnackbarUtilFactory(module, snackbarLocationResIdProvider, contentResIdProvider);
  }

  public static SnackbarUtil proxyProvidesSnackbarUtil(FilterIssuesActivityModule instance,
      int snackbarLocationResId, int contentResId) {
    return Preconditions.checkNotNull(instance.providesSnackbarUtil(snackbarLocationResId, contentResId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
