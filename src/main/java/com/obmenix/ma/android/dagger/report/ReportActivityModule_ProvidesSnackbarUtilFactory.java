/*
 * Supplies a SnackbarUtil from the module's providesSnackbarUtil method, with no other
 * dependencies. get, provideInstance and the proxy each forward the same module, and the proxy
 * throws a NullPointerException if the module yields null.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final ReportActivityModule module;

  public ReportActivityModule_ProvidesSnackbarUtilFactory(ReportActivityModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    // Not cached: each call reaches the module method again.
    return provideInstance(module);
  }

  public static SnackbarUtil provideInstance(ReportActivityModule module) {
    return proxyProvidesSnackbarUtil(module);
  }

  public static ReportActivityModule_ProvidesSnackbarUtilFactory create(
      ReportActivityModule module) {
    return new ReportActivityModule_ProvidesSnackbarUtilFactory(module);
  }

  public static SnackbarUtil proxyProvidesSnackbarUtil(ReportActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providesSnackbarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
