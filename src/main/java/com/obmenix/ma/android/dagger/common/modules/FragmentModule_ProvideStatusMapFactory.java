/*
 * Supplies a StatusMap to Dagger by calling FragmentModule.provideStatusMap with an Application
 * from the injected provider. The instance method get delegates to the static provideInstance,
 * which resolves the Application and calls proxyProvideStatusMap. That method throws a
 * NullPointerException on a null map. The factory stores no result, so each get builds through the
 * module again.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.obmenix.base.objects.StatusMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideStatusMapFactory implements Factory<StatusMap> {
  private final FragmentModule module;

  private final Provider<Application> applicationProvider;

  public FragmentModule_ProvideStatusMapFactory(
      FragmentModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusMap get() {
    return provideInstance(module, applicationProvider);
  }

  public static StatusMap provideInstance(
      FragmentModule module, Provider<Application> applicationProvider) {
    // The Application is resolved on every call, so this factory never holds onto it itself.
    return proxyProvideStatusMap(module, applicationProvider.get());
  }

  public static FragmentModule_ProvideStatusMapFactory create(
      FragmentModule module, Provider<Application> applicationProvider) {
    return new FragmentModule_ProvideStatusMapFactory(module, applicationProvider);
  }

  public static StatusMap proxyProvideStatusMap(FragmentModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideStatusMap(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
