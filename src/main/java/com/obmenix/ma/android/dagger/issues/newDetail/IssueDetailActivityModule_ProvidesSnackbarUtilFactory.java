/*
 * Supplies a SnackbarUtil by calling providesSnackbarUtil() on a stored IssueDetailActivityModule
 * instance. The module method takes no arguments, so no Providers are held. get() passes through
 * provideInstance to the proxy method, which throws a NullPointerException with the given message
 * if the module returns null.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueDetailActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final IssueDetailActivityModule module;

  public IssueDetailActivityModule_ProvidesSnackbarUtilFactory(IssueDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    return provideInstance(module);
  }

  public static SnackbarUtil provideInstance(IssueDetailActivityModule module) {
    return proxyProvidesSnackbarUtil(module);
  }

  public static IssueDetailActivityModule_ProvidesSnackbarUtilFactory create(
      IssueDetailActivityModule module) {
    return new IssueDetailActivityModule_ProvidesSnackbarUtilFactory(module);
  }

  public static SnackbarUtil proxyProvidesSnackbarUtil(IssueDetailActivityModule instance) {
    // The module is asked again on each call, so any reuse of one SnackbarUtil is up to the
    // module.
    return Preconditions.checkNotNull(instance.providesSnackbarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
