/*
 * Supplies a StatusMap by resolving the Application and passing it to the static provideStatusMap
 * method of IssuesFragModule, so no module instance is held. get() goes through provideInstance to
 * the proxy method, which calls the module and turns a null result into a NullPointerException
 * with the given message. Each get() resolves the Application and calls the module method again,
 * because nothing is cached here.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragModule_ProvideStatusMap$core_memphis311ReleaseFactory implements Factory<StatusMap> {
  private final Provider<Application> applicationProvider;

  public IssuesFragModule_ProvideStatusMap$core_memphis311ReleaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(applicationProvider);
  }

  public static StatusMap provideInstance(Provider<Application> applicationProvider) {
    return proxyProvideStatusMap$core_memphis311Release(applicationProvider.get());
  }

  public static IssuesFragModule_ProvideStatusMap$core_memphis311ReleaseFactory create(
      Provider<Application> applicationProvider) {
    return new IssuesFragModule_ProvideStatusMap$core_memphis311ReleaseFactory(applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap$core_memphis311Release(Application application) {
    return Preconditions.checkNotNull(IssuesFragModule.provideStatusMap$core_memphis311Release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
