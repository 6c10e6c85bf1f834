/*
 * Supplies a StatusColor by taking an Application and a StatusMap from their providers and passing
 * both to the static IssuesFragModule method. get() delegates to provideInstance, which resolves
 * the two providers, and then to the proxy method, which rejects a null result.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragModule_ProvidesStatusColor$core_memphis311ReleaseFactory implements Factory<StatusColor> {
  /**
   * The factory holds providers rather than their values, so both dependencies are resolved again
   * on every get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<StatusMap> statusMapProvider;

  public IssuesFragModule_ProvidesStatusColor$core_memphis311ReleaseFactory(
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
    // Java evaluates arguments left to right, so the Application provider is queried before the
    // StatusMap provider.
    return proxyProvidesStatusColor$core_memphis311Release(applicationProvider.get(), statusMapProvider.get());
  }

  public static IssuesFragModule_ProvidesStatusColor$core_memphis311ReleaseFactory create(
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    return new IssuesFragModule_ProvidesStatusColor$core_memphis311ReleaseFactory(applicationProvider, statusMapProvider);
  }

  public static StatusColor proxyProvidesStatusColor$core_memphis311Release(Application application,
      StatusMap statusMap) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(IssuesFragModule.providesStatusColor$core_memphis311Release(application, statusMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
