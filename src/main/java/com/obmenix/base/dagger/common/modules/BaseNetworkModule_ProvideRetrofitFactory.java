/*
 * Supplies a Retrofit from three inputs, a Gson, an OkHttpClient and a base URL String, each taken
 * from its own provider and passed to BaseNetworkModule.provideRetrofit. Its result has the type
 * that the SCF service factories in this package take as input. Its OkHttpClient input has the
 * type that the OkHttpClient factory produces.
 */
package com.obmenix.base.dagger.common.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BaseNetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final BaseNetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Nothing in this class qualifies the String, so whoever calls create must pass the provider for
   * the intended base URL. Any other String binding would be accepted just the same.
   */
  private final Provider<String> baseUrlProvider;

  public BaseNetworkModule_ProvideRetrofitFactory(BaseNetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideInstance(BaseNetworkModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    // Gson is resolved first, then the client, then the base URL, all before the module method is
    // called.
    return proxyProvideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static BaseNetworkModule_ProvideRetrofitFactory create(BaseNetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new BaseNetworkModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit proxyProvideRetrofit(BaseNetworkModule instance, Gson gson,
      OkHttpClient okHttpClient, String baseUrl) {
    return Preconditions.checkNotNull(instance.provideRetrofit(gson, okHttpClient, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
