/*
 * Supplies a StatusColor for the issues feed by resolving an Application and a StatusMap and
 * passing them to providesStatusColor on a held IssuesFragModule.Companion. Calls run from get()
 * to provideInstance to the proxy method, which calls the companion and rejects a null result with
 * NullPointerException. Because the provider is an instance method, create must receive the
 * companion along with both providers.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragModule_Companion_ProvidesStatusColor$core_memphis311ReleaseFactory implements Factory<StatusColor> {
  private final IssuesFragModule.Companion module;

  private final Provider<Application> applicationProvider;

  private final Provider<StatusMap> statusMapProvider;

  public IssuesFragModule_Companion_ProvidesStatusColor$core_memphis311ReleaseFactory(
      IssuesFragModule.Companion module, Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    return provideInstance(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor provideInstance(IssuesFragModule.Companion module,
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    // The Application is resolved before the StatusMap because arguments are evaluated left to
    // right. Each get() queries both providers again, since this class keeps no instance.
    return proxyProvidesStatusColor$core_memphis311Release(module, applicationProvider.get(), statusMapProvider.get());
  }

  public static IssuesFragModule_Companion_ProvidesStatusColor$core_memphis311ReleaseFactory create(
      IssuesFragModule.Companion module, Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    return new IssuesFragModule_Companion_ProvidesStatusColor$core_memphis311ReleaseFactory(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor proxyProvidesStatusColor$core_memphis311Release(
      IssuesFragModule.Companion instance, Application application, StatusMap statusMap) {
    return Preconditions.checkNotNull(instance.providesStatusColor$core_memphis311Release(application, statusMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
