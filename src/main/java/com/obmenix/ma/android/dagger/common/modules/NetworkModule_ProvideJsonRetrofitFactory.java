/*
 * Builds a Retrofit instance by resolving an OkHttpClient and a base URL String from their
 * providers and handing both to NetworkModule.provideJsonRetrofit. Control runs get →
 * provideInstance → proxyProvideJsonRetrofit, and the last step rejects a null result. The factory
 * stores only the module and the two providers, and it resolves them again on every get.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideJsonRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Unqualified String binding, so the URL is whatever String the graph supplies for this
   * provider.
   */
  private final Provider<String> baseUrlProvider;

  public NetworkModule_ProvideJsonRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideInstance(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    // The client is resolved before the URL, and both are fetched at call time rather than at
    // construction, so building this factory never touches either dependency.
    return proxyProvideJsonRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvideJsonRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvideJsonRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit proxyProvideJsonRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      String baseUrl) {
    // A null from provideJsonRetrofit becomes a NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNull(instance.provideJsonRetrofit(okHttpClient, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
