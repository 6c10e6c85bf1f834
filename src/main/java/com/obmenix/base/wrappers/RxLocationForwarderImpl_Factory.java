/*
 * Dagger factory for RxLocationForwarderImpl: each get() pulls a Context and a PlacesClient from
 * their providers and constructs a new instance, without caching.
 */
package com.obmenix.base.wrappers;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxLocationForwarderImpl_Factory implements Factory<RxLocationForwarderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PlacesClient> placesClientProvider;

  public RxLocationForwarderImpl_Factory(
      Provider<Context> contextProvider,
      Provider<PlacesClient> placesClientProvider) {
    this.contextProvider = contextProvider;
    this.placesClientProvider = placesClientProvider;
  }

  @Override
  public RxLocationForwarderImpl get() {
    return provideInstance(contextProvider, placesClientProvider);
  }

  public static RxLocationForwarderImpl provideInstance(Provider<Context> contextProvider,
      Provider<PlacesClient> placesClientProvider) {
    // Java evaluates arguments left to right, so the context provider is queried before the places
    // client provider.
    return new RxLocationForwarderImpl(contextProvider.get(), placesClientProvider.get());
  }

  public static RxLocationForwarderImpl_Factory create(Provider<Context> contextProvider,
      Provider<PlacesClient> placesClientProvider) {
    // Only stores the providers; neither is queried until get() runs.
    return new RxLocationForwarderImpl_Factory(contextProvider, placesClientProvider);
  }

  public static RxLocationForwarderImpl newRxLocationForwarderImpl(Context context,
      PlacesClient placesClient) {
    // Bypasses the providers for callers that already hold both dependencies.
    return new RxLocationForwarderImpl(context, placesClient);
  }
}
