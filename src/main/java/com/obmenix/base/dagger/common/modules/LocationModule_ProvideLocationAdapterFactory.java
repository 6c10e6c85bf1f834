/*
 * Supplies a LocationProviderAdapter by resolving a Context and a LocationEnabledHelper and
 * passing both to the module's provideLocationAdapter, which builds a LocationAdapter from them.
 * get() forwards to provideInstance, which pulls the two providers in argument order: the context
 * first, then the helper. The proxy then rejects a null adapter.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.location.LocationEnabledHelper;
import com.obmenix.base.location.LocationProviderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class LocationModule_ProvideLocationAdapterFactory implements Factory<LocationProviderAdapter> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocationEnabledHelper> locationEnabledHelperProvider;

  public LocationModule_ProvideLocationAdapterFactory(
      LocationModule module, 
      Provider<Context> contextProvider, 
      Provider<LocationEnabledHelper> locationEnabledHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationEnabledHelperProvider = locationEnabledHelperProvider;
  }

  @Override
  public LocationProviderAdapter get() {
    return provideInstance(module, contextProvider, locationEnabledHelperProvider);
  }

  public static LocationProviderAdapter provideInstance(
      LocationModule module, 
      Provider<Context> contextProvider, 
      Provider<LocationEnabledHelper> locationEnabledHelperProvider) {
    return proxyProvideLocationAdapter(module, contextProvider.get(), locationEnabledHelperProvider.get());
  }

  /**
   * Only stores the module and the two providers; nothing is resolved until get() or
   * provideInstance runs.
   */
  public static LocationModule_ProvideLocationAdapterFactory create(
      LocationModule module, 
      Provider<Context> contextProvider, 
      Provider<LocationEnabledHelper> locationEnabledHelperProvider) {
    return new LocationModule_ProvideLocationAdapterFactory(
        module, contextProvider, locationEnabledHelperProvider);
  }

  /**
   * Takes values that are already resolved, so a caller can bypass the providers. If the module
   * returns null, the call ends in a NullPointerException with the message below.
   */
  public static LocationProviderAdapter proxyProvideLocationAdapter(
      LocationModule instance, 
      Context context, 
      LocationEnabledHelper locationEnabledHelper) {
    return Preconditions.checkNotNull(
        instance.provideLocationAdapter(context, locationEnabledHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
