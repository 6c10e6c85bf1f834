/*
 * Supplies an OkHttpClient by taking a Cache, two Interceptors and an HttpLoggingInterceptor from
 * their providers and passing them to BaseNetworkModule.provideOkHttpClient. The instance method
 * get() and the static helpers create, provideInstance and proxyProvideOkHttpClient all lead to
 * that one module call, so a caller can use either the object or the static form. Nothing is
 * cached here: every get() asks all four providers again and calls the module again.
 */
package com.obmenix.base.dagger.common.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class BaseNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BaseNetworkModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * Both interceptor providers have the type Interceptor, so only their position in the
   * constructor tells them apart; swapping those two arguments would pass the device-params
   * interceptor where the module expects the auth interceptor.
   */
  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<Interceptor> deviceParamsInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public BaseNetworkModule_ProvideOkHttpClientFactory(BaseNetworkModule module,
      Provider<Cache> cacheProvider, Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> deviceParamsInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.deviceParamsInterceptorProvider = deviceParamsInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, cacheProvider, authInterceptorProvider, deviceParamsInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(BaseNetworkModule module,
      Provider<Cache> cacheProvider, Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> deviceParamsInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in the order cache,
    // auth, device params, logging. An exception from any of them stops the call before the module
    // runs.
    return proxyProvideOkHttpClient(module, cacheProvider.get(), authInterceptorProvider.get(), deviceParamsInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static BaseNetworkModule_ProvideOkHttpClientFactory create(BaseNetworkModule module,
      Provider<Cache> cacheProvider, Provider<Interceptor> authInterceptorProvider,
      Provider<Interceptor> deviceParamsInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new BaseNetworkModule_ProvideOkHttpClientFactory(module, cacheProvider, authInterceptorProvider, deviceParamsInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(BaseNetworkModule instance, Cache cache,
      Interceptor authInterceptor, Interceptor deviceParamsInterceptor,
      HttpLoggingInterceptor loggingInterceptor) {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below, so an injection site never receives null.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache, authInterceptor, deviceParamsInterceptor, loggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
