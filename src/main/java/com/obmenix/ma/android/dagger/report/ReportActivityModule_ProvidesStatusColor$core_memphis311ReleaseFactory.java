/*
 * Supplies a StatusColor from the Application and a StatusMap by calling a static
 * providesStatusColor method on ReportActivityModule, so it holds only the two providers and no
 * module instance. provideInstance resolves the Application, then the map, and the proxy passes
 * both on and rejects a null result.
 */
package com.obmenix.ma.android.dagger.report;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_ProvidesStatusColor$core_memphis311ReleaseFactory implements Factory<StatusColor> {
  private final Provider<Application> applicationProvider;

  /**
   * Provider for the map the color depends on, resolved fresh on every get.
   */
  private final Provider<StatusMap> statusMapProvider;

  public ReportActivityModule_ProvidesStatusColor$core_memphis311ReleaseFactory(
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    return provideInstance(applicationProvider, statusMapProvider);
  }

  public static StatusColor provideInstance(Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    // If the Application provider throws, the map provider is never called, since Java evaluates
    // these arguments left to right.
    return proxyProvidesStatusColor$core_memphis311Release(applicationProvider.get(), statusMapProvider.get());
  }

  public static ReportActivityModule_ProvidesStatusColor$core_memphis311ReleaseFactory create(
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    return new ReportActivityModule_ProvidesStatusColor$core_memphis311ReleaseFactory(applicationProvider, statusMapProvider);
  }

  public static StatusColor proxyProvidesStatusColor$core_memphis311Release(Application application,
      StatusMap statusMap) {
    return Preconditions.checkNotNull(
        ReportActivityModule.providesStatusColor$core_memphis311Release(application, statusMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
