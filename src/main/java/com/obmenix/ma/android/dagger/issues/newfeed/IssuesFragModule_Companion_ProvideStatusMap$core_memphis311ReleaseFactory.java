/*
 * Supplies a StatusMap built from the Application by calling provideStatusMap on a held
 * IssuesFragModule.Companion instance. get() passes the stored companion and the application
 * provider to provideInstance. That method resolves the Application and forwards it to the proxy
 * method. The proxy calls the companion method and turns a null result into a
 * NullPointerException.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragModule_Companion_ProvideStatusMap$core_memphis311ReleaseFactory implements Factory<StatusMap> {
  /**
   * Held because the provider method is an instance method. It is stored without a null check, so
   * a null companion only fails inside the proxy call when get() runs.
   */
  private final IssuesFragModule.Companion module;

  private final Provider<Application> applicationProvider;

  public IssuesFragModule_Companion_ProvideStatusMap$core_memphis311ReleaseFactory(
      IssuesFragModule.Companion module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(module, applicationProvider);
  }

  public static StatusMap provideInstance(IssuesFragModule.Companion module,
      Provider<Application> applicationProvider) {
    return proxyProvideStatusMap$core_memphis311Release(module, applicationProvider.get());
  }

  public static IssuesFragModule_Companion_ProvideStatusMap$core_memphis311ReleaseFactory create(
      IssuesFragModule.Companion module, Provider<Application> applicationProvider) {
    return new IssuesFragModule_Companion_ProvideStatusMap$core_memphis311ReleaseFactory(module, applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap$core_memphis311Release(
      IssuesFragModule.Companion instance, Application application) {
    return Preconditions.checkNotNull(instance.provideStatusMap$core_memphis311Release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
