/*
 * Supplies a SnackbarUtil by calling providesSnackbarUtil on a held IssuesFragModule instance,
 * with no dependencies to resolve. get() passes through provideInstance to the proxy method, which
 * returns the module's result or throws NullPointerException if it is null. Nothing is cached, so
 * every get() calls the module again.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssuesFragModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final IssuesFragModule module;

  public IssuesFragModule_ProvidesSnackbarUtilFactory(IssuesFragModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    return provideInstance(module);
  }

  public static SnackbarUtil provideInstance(IssuesFragModule module) {
    return proxyProvidesSnackbarUtil(module);
  }

  public static IssuesFragModule_ProvidesSnackbarUtilFactory create(IssuesFragModule module) {
    return new IssuesFragModule_ProvidesSnackbarUtilFactory(module);
  }

  public static SnackbarUtil proxyProvidesSnackbarUtil(IssuesFragModule instance) {
    return Preconditions.checkNotNull(instance.providesSnackbarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
