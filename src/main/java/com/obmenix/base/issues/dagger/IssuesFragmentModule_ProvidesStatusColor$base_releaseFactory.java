/*
 * Supplies a StatusColor from IssuesFragmentModule's providesStatusColor$base_release, given the
 * Application and a StatusMap. Both come from providers that provideInstance resolves on every get
 * call, so a StatusMap binding must be available before a StatusColor can be built. The proxy
 * method calls the module and rejects a null result with a NullPointerException.
 */
package com.obmenix.base.issues.dagger;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory implements Factory<StatusColor> {
  private final IssuesFragmentModule module;

  private final Provider<Application> applicationProvider;

  /**
   * A StatusColor needs a StatusMap, so building one also builds or fetches a StatusMap through
   * this provider each time get is called.
   */
  private final Provider<StatusMap> statusMapProvider;

  public IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory(IssuesFragmentModule module,
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    return provideInstance(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor provideInstance(IssuesFragmentModule module,
      Provider<Application> applicationProvider, Provider<StatusMap> statusMapProvider) {
    // The Application is resolved before the StatusMap, and each get reads both providers again
    // rather than reusing values from earlier calls.
    return proxyProvidesStatusColor$base_release(module, applicationProvider.get(), statusMapProvider.get());
  }

  public static IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory create(
      IssuesFragmentModule module, Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    return new IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor proxyProvidesStatusColor$base_release(IssuesFragmentModule instance,
      Application application, StatusMap statusMap) {
    // If the module returns null, the NullPointerException carries the given message, and no
    // StatusColor is returned.
    return Preconditions.checkNotNull(instance.providesStatusColor$base_release(application, statusMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
