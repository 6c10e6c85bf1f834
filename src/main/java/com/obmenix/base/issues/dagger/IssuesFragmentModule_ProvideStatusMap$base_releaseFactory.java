/*
 * Supplies a StatusMap by calling IssuesFragmentModule's provideStatusMap$base_release with an
 * Application taken from a provider. get calls provideInstance, which resolves the Application and
 * hands it to the proxy method, where the module's result is checked for null before it is
 * returned.
 */
package com.obmenix.base.issues.dagger;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragmentModule_ProvideStatusMap$base_releaseFactory implements Factory<StatusMap> {
  /**
   * The module is held directly rather than through a provider, so every StatusMap this factory
   * returns comes from this one module object.
   */
  private final IssuesFragmentModule module;

  private final Provider<Application> applicationProvider;

  public IssuesFragmentModule_ProvideStatusMap$base_releaseFactory(IssuesFragmentModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(module, applicationProvider);
  }

  public static StatusMap provideInstance(IssuesFragmentModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideStatusMap$base_release(module, applicationProvider.get());
  }

  public static IssuesFragmentModule_ProvideStatusMap$base_releaseFactory create(
      IssuesFragmentModule module, Provider<Application> applicationProvider) {
    return new IssuesFragmentModule_ProvideStatusMap$base_releaseFactory(module, applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap$base_release(IssuesFragmentModule instance,
      Application application) {
    // If the module method returns null, this throws a NullPointerException with the given message
    // instead of letting null into the graph.
    return Preconditions.checkNotNull(instance.provideStatusMap$base_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
