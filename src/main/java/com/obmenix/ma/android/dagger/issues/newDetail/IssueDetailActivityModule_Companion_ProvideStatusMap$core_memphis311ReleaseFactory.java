/*
 * Supplies a StatusMap built from the Application by delegating to the
 * provideStatusMap$core_memphis311Release method of an IssueDetailActivityModule.Companion
 * instance. get() forwards to the static provideInstance, which resolves the Application from its
 * Provider and hands it to the static proxy method. The proxy method checks the module's result
 * for null. Nothing is cached, so each get() call asks the module again.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_Companion_ProvideStatusMap$core_memphis311ReleaseFactory implements Factory<StatusMap> {
  private final IssueDetailActivityModule.Companion module;

  private final Provider<Application> applicationProvider;

  public IssueDetailActivityModule_Companion_ProvideStatusMap$core_memphis311ReleaseFactory(
      IssueDetailActivityModule.Companion module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(module, applicationProvider);
  }

  public static StatusMap provideInstance(IssueDetailActivityModule.Companion module,
      Provider<Application> applicationProvider) {
    // The Application is resolved here, once per call, just before the module method runs.
    return proxyProvideStatusMap$core_memphis311Release(module, applicationProvider.get());
  }

  public static IssueDetailActivityModule_Companion_ProvideStatusMap$core_memphis311ReleaseFactory create(
      IssueDetailActivityModule.Companion module, Provider<Application> applicationProvider) {
    return new IssueDetailActivityModule_Companion_ProvideStatusMap$core_memphis311ReleaseFactory(module, applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap$core_memphis311Release(
      IssueDetailActivityModule.Companion instance, Application application) {
    // A null result from the module throws a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideStatusMap$core_memphis311Release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
