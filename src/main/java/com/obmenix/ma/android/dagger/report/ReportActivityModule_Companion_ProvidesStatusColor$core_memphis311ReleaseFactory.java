/*
 * Supplies a StatusColor that the Companion module builds from two inputs, the Application and a
 * StatusMap, each pulled from its own provider when get runs. provideInstance resolves both
 * providers and passes the values to the proxy method. The proxy calls the module and fails with a
 * NullPointerException if it returns null.
 */
package com.obmenix.ma.android.dagger.report;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_Companion_ProvidesStatusColor$core_memphis311ReleaseFactory implements Factory<StatusColor> {
  private final ReportActivityModule.Companion module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the map the color is derived from; its provider is called on every get, so whatever
   * it returns at that moment is used.
   */
  private final Provider<StatusMap> statusMapProvider;

  public ReportActivityModule_Companion_ProvidesStatusColor$core_memphis311ReleaseFactory(
      ReportActivityModule.Companion module, Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    return provideInstance(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor provideInstance(ReportActivityModule.Companion module,
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    // The Application is resolved before the StatusMap because Java evaluates arguments left to
    // right; if either provider throws, the module method is never reached.
    return proxyProvidesStatusColor$core_memphis311Release(module, applicationProvider.get(), statusMapProvider.get());
  }

  public static ReportActivityModule_Companion_ProvidesStatusColor$core_memphis311ReleaseFactory create(
      ReportActivityModule.Companion module, Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    return new ReportActivityModule_Companion_ProvidesStatusColor$core_memphis311ReleaseFactory(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor proxyProvidesStatusColor$core_memphis311Release(
      ReportActivityModule.Companion instance, Application application, StatusMap statusMap) {
    return Preconditions.checkNotNull(
        instance.providesStatusColor$core_memphis311Release(application, statusMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
