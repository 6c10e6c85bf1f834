/*
 * Supplies an RxLocationForwarder by resolving a Context and a PlacesClient from their providers
 * and passing both to the module's provideRxLocationForwarder. get() forwards to provideInstance,
 * which resolves the context first and then the places client. The proxy then rejects a null
 * forwarder.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.obmenix.base.wrappers.RxLocationForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class WrappersModule_ProvideRxLocationForwarderFactory implements Factory<RxLocationForwarder> {
  private final WrappersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PlacesClient> placesClientProvider;

  public WrappersModule_ProvideRxLocationForwarderFactory(
      WrappersModule module, 
      Provider<Context> contextProvider, 
      Provider<PlacesClient> placesClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.placesClientProvider = placesClientProvider;
  }

  @Override
  public RxLocationForwarder get() {
    return provideInstance(module, contextProvider, placesClientProvider);
  }

  public static RxLocationForwarder provideInstance(
      WrappersModule module, 
      Provider<Context> contextProvider, 
      Provider<PlacesClient> placesClientProvider) {
    return proxyProvideRxLocationForwarder(module, contextProvider.get(), placesClientProvider.get());
  }

  /**
   * Only stores the providers; neither is resolved until get() or provideInstance runs.
   */
  public static WrappersModule_ProvideRxLocationForwarderFactory create(
      WrappersModule module, 
      Provider<Context> contextProvider, 
      Provider<PlacesClient> placesClientProvider) {
    return new WrappersModule_ProvideRxLocationForwarderFactory(
        module, contextProvider, placesClientProvider);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException with the message below.
   */
  public static RxLocationForwarder proxyProvideRxLocationForwarder(
      WrappersModule instance, 
      Context context, 
      PlacesClient placesClient) {
    return Preconditions.checkNotNull(
        instance.provideRxLocationForwarder(context, placesClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
