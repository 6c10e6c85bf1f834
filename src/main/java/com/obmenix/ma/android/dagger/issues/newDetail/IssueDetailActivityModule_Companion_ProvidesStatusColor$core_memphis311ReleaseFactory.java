/*
 * Supplies a StatusColor by passing the Application and a StatusMap to the
 * providesStatusColor$core_memphis311Release method of an IssueDetailActivityModule.Companion
 * instance. get() runs provideInstance, which resolves both Providers, and then the proxy method,
 * which checks the result for null. The StatusMap comes from statusMapProvider, so any binding
 * that supplies a StatusMap feeds into this one.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_Companion_ProvidesStatusColor$core_memphis311ReleaseFactory implements Factory<StatusColor> {
  private final IssueDetailActivityModule.Companion module;

  private final Provider<Application> applicationProvider;

  /**
   * A StatusColor is built from a StatusMap, and this Provider is resolved again on each get().
   */
  private final Provider<StatusMap> statusMapProvider;

  public IssueDetailActivityModule_Companion_ProvidesStatusColor$core_memphis311ReleaseFactory(
      IssueDetailActivityModule.Companion module, Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    return provideInstance(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor provideInstance(IssueDetailActivityModule.Companion module,
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    // The Application is resolved before the StatusMap, by left-to-right argument evaluation.
    return proxyProvidesStatusColor$core_memphis311Release(module, applicationProvider.get(), statusMapProvider.get());
  }

  public static IssueDetailActivityModule_Companion_ProvidesStatusColor$core_memphis311ReleaseFactory create(
      IssueDetailActivityModule.Companion module, Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    return new IssueDetailActivityModule_Companion_ProvidesStatusColor$core_memphis311ReleaseFactory(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor proxyProvidesStatusColor$core_memphis311Release(
      IssueDetailActivityModule.Companion instance, Application application, StatusMap statusMap) {
    // A null StatusColor from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesStatusColor$core_memphis311Release(application, statusMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
