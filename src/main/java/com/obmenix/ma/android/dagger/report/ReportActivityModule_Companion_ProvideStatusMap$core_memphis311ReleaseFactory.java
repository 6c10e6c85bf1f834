/*
 * Supplies a StatusMap on demand. get fetches the Application from its provider and hands it to
 * the Companion module's provideStatusMap method. The static helpers let a caller do the same
 * without holding a factory instance. A null from the module is turned into a NullPointerException
 * instead of being returned.
 */
package com.obmenix.ma.android.dagger.report;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_Companion_ProvideStatusMap$core_memphis311ReleaseFactory implements Factory<StatusMap> {
  /**
   * Companion object whose method builds the map; it is kept so that each get call reaches the
   * same module instance.
   */
  private final ReportActivityModule.Companion module;

  private final Provider<Application> applicationProvider;

  public ReportActivityModule_Companion_ProvideStatusMap$core_memphis311ReleaseFactory(
      ReportActivityModule.Companion module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    // Nothing is cached here: each call resolves the Application again and asks the module for a
    // new result.
    return provideInstance(module, applicationProvider);
  }

  public static StatusMap provideInstance(ReportActivityModule.Companion module,
      Provider<Application> applicationProvider) {
    return proxyProvideStatusMap$core_memphis311Release(module, applicationProvider.get());
  }

  public static ReportActivityModule_Companion_ProvideStatusMap$core_memphis311ReleaseFactory create(
      ReportActivityModule.Companion module, Provider<Application> applicationProvider) {
    return new ReportActivityModule_Companion_ProvideStatusMap$core_memphis311ReleaseFactory(module, applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap$core_memphis311Release(
      ReportActivityModule.Companion instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideStatusMap$core_memphis311Release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
