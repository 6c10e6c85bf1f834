/*
 * Supplies a StatusMap from the Application by calling the static
 * provideStatusMap$core_memphis311Release on IssueDetailActivityModule itself, so, unlike the
 * Companion-based factories, no module instance is stored. get() resolves the Application through
 * provideInstance, and the proxy method rejects a null map.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_ProvideStatusMap$core_memphis311ReleaseFactory implements Factory<StatusMap> {
  private final Provider<Application> applicationProvider;

  public IssueDetailActivityModule_ProvideStatusMap$core_memphis311ReleaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(applicationProvider);
  }

  public static StatusMap provideInstance(Provider<Application> applicationProvider) {
    // Each call resolves the Application again and asks the module again; nothing is stored here.
    return proxyProvideStatusMap$core_memphis311Release(applicationProvider.get());
  }

  public static IssueDetailActivityModule_ProvideStatusMap$core_memphis311ReleaseFactory create(
      Provider<Application> applicationProvider) {
    return new IssueDetailActivityModule_ProvideStatusMap$core_memphis311ReleaseFactory(applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap$core_memphis311Release(Application application) {
    return Preconditions.checkNotNull(IssueDetailActivityModule.provideStatusMap$core_memphis311Release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
