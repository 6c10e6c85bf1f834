/*
 * Supplies a StatusColor by resolving an Application and a StatusMap from their providers and
 * passing both to the static providesStatusColor method of IssueDetailActivityModule. No module
 * instance is held. get() routes through provideInstance, which fetches the two dependencies and
 * hands them to the proxy method, which calls the module and rejects a null result. Nothing is
 * cached here, so every get() resolves both providers again and calls the module method again.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_ProvidesStatusColor$core_memphis311ReleaseFactory implements Factory<StatusColor> {
  private final Provider<Application> applicationProvider;

  private final Provider<StatusMap> statusMapProvider;

  public IssueDetailActivityModule_ProvidesStatusColor$core_memphis311ReleaseFactory(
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
    return proxyProvidesStatusColor$core_memphis311Release(applicationProvider.get(), statusMapProvider.get());
  }

  public static IssueDetailActivityModule_ProvidesStatusColor$core_memphis311ReleaseFactory create(
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    return new IssueDetailActivityModule_ProvidesStatusColor$core_memphis311ReleaseFactory(applicationProvider, statusMapProvider);
  }

  /**
   * Returns the module's value unchanged when it is non-null, and throws NullPointerException with
   * the given message when it is null.
   */
  public static StatusColor proxyProvidesStatusColor$core_memphis311Release(
      Application application, StatusMap statusMap) {
    return Preconditions.checkNotNull(IssueDetailActivityModule.providesStatusColor$core_memphis311Release(application, statusMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
