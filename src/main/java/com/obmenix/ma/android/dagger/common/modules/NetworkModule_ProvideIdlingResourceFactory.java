/*
 * Supplies an Espresso IdlingResource to Dagger by handing an OkHttpClient to
 * NetworkModule.provideIdlingResource. The instance method get delegates to the static
 * provideInstance, which resolves the client and calls proxyProvideIdlingResource. That method
 * throws a NullPointerException if the module returns null. Each get repeats both steps.
 */
package com.obmenix.ma.android.dagger.common.modules;

import androidx.test.espresso.IdlingResource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideIdlingResourceFactory implements Factory<IdlingResource> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideIdlingResourceFactory(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IdlingResource get() {
    return provideInstance(module, clientProvider);
  }

  public static IdlingResource provideInstance(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    // The client provider is asked on every call, so its scoping decides whether the idling
    // resource is tied to the same client each time.
    return proxyProvideIdlingResource(module, clientProvider.get());
  }

  public static NetworkModule_ProvideIdlingResourceFactory create(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideIdlingResourceFactory(module, clientProvider);
  }

  public static IdlingResource proxyProvideIdlingResource(NetworkModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideIdlingResource(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
