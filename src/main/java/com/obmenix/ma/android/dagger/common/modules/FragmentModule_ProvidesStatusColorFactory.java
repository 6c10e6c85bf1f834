/*
 * Supplies a StatusColor to Dagger by passing an Application and a StatusMap to
 * FragmentModule.providesStatusColor. The instance method get hands both providers to the static
 * provideInstance. That method resolves them and calls proxyProvidesStatusColor, which turns a
 * null module result into a NullPointerException. Nothing is cached, so each get resolves a
 * StatusMap again.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidesStatusColorFactory implements Factory<StatusColor> {
  private final FragmentModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Each request resolves the StatusMap through this provider. That provider's scoping decides
   * whether the color and other users see the same map.
   */
  private final Provider<StatusMap> statusMapProvider;

  public FragmentModule_ProvidesStatusColorFactory(
      FragmentModule module,
      Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.statusMapProvider = statusMapProvider;
  }

  @Override
  public StatusColor get() {
    return provideInstance(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor provideInstance(
      FragmentModule module,
      Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    // The Application is resolved before the StatusMap because Java evaluates arguments left to
    // right. A failure in either provider stops the call before the module is reached.
    return proxyProvidesStatusColor(module, applicationProvider.get(), statusMapProvider.get());
  }

  public static FragmentModule_ProvidesStatusColorFactory create(
      FragmentModule module,
      Provider<Application> applicationProvider,
      Provider<StatusMap> statusMapProvider) {
    return new FragmentModule_ProvidesStatusColorFactory(module, applicationProvider, statusMapProvider);
  }

  public static StatusColor proxyProvidesStatusColor(FragmentModule instance,
      Application application, StatusMap statusMap) {
    return Preconditions.checkNotNull(
        instance.providesStatusColor(application, statusMap), "Cannot return null from a non-@Nullable @Provides method");
  }
}
