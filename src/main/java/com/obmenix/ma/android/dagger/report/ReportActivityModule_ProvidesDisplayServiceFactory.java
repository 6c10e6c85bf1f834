/*
 * Supplies a DisplayService by calling providesDisplayService on the module instance it was
 * created with. No other inputs are needed, so get, provideInstance and the proxy all just forward
 * that module.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final ReportActivityModule module;

  public ReportActivityModule_ProvidesDisplayServiceFactory(ReportActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return provideInstance(module);
  }

  public static DisplayService provideInstance(ReportActivityModule module) {
    return proxyProvidesDisplayService(module);
  }

  public static ReportActivityModule_ProvidesDisplayServiceFactory create(
      ReportActivityModule module) {
    return new ReportActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService proxyProvidesDisplayService(ReportActivityModule instance) {
    // A null from the module surfaces here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
