/*
 * Supplies a PlaceProvider to Dagger by passing a Context and a LocationProviderAdapter to
 * ApplicationModule.providePlaceProvider. The instance method get hands both providers to the
 * static provideInstance. That method resolves each dependency and calls
 * proxyProvidePlaceProvider, which turns a null module result into a NullPointerException. The
 * factory holds only the module and the two providers, so each get builds the dependency graph for
 * this binding afresh.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.providers.PlaceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlaceProviderFactory implements Factory<PlaceProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocationProviderAdapter> locationAdapterProvider;

  public ApplicationModule_ProvidePlaceProviderFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<LocationProviderAdapter> locationAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationAdapterProvider = locationAdapterProvider;
  }

  @Override
  public PlaceProvider get() {
    return provideInstance(module, contextProvider, locationAdapterProvider);
  }

  public static PlaceProvider provideInstance(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<LocationProviderAdapter> locationAdapterProvider) {
    // Java evaluates arguments left to right, so the Context is resolved before the location
    // adapter; if either provider throws, the module method is never reached.
    return proxyProvidePlaceProvider(
        module, contextProvider.get(), locationAdapterProvider.get());
  }

  public static ApplicationModule_ProvidePlaceProviderFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<LocationProviderAdapter> locationAdapterProvider) {
    return new ApplicationModule_ProvidePlaceProviderFactory(
        module, contextProvider, locationAdapterProvider);
  }

  /**
   * The two resolved values reach the module in the same order as its parameters. Any null check
   * on them is left to providePlaceProvider itself.
   */
  public static PlaceProvider proxyProvidePlaceProvider(
      ApplicationModule instance, Context context, LocationProviderAdapter locationAdapter) {
    return Preconditions.checkNotNull(
        instance.providePlaceProvider(context, locationAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
