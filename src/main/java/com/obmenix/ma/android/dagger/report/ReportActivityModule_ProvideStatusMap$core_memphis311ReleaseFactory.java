/*
 * Supplies a StatusMap by passing the Application to a static provideStatusMap method on
 * ReportActivityModule. It therefore holds no module instance, only the Application provider.
 */
package com.obmenix.ma.android.dagger.report;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_ProvideStatusMap$core_memphis311ReleaseFactory implements Factory<StatusMap> {
  private final Provider<Application> applicationProvider;

  public ReportActivityModule_ProvideStatusMap$core_memphis311ReleaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(applicationProvider);
  }

  public static StatusMap provideInstance(Provider<Application> applicationProvider) {
    // The Application is fetched on each call, so a provider that returns a different instance
    // changes what the module receives.
    return proxyProvideStatusMap$core_memphis311Release(applicationProvider.get());
  }

  public static ReportActivityModule_ProvideStatusMap$core_memphis311ReleaseFactory create(
      Provider<Application> applicationProvider) {
    return new ReportActivityModule_ProvideStatusMap$core_memphis311ReleaseFactory(applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap$core_memphis311Release(Application application) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null.
    return Preconditions.checkNotNull(
        ReportActivityModule.provideStatusMap$core_memphis311Release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
