/*
 * Supplies an OkHttp HttpLoggingInterceptor from BaseNetworkModule.provideLoggingInterceptor,
 * whose only input besides the module is a BuildInfo. get() passes to provideInstance, which
 * resolves the BuildInfo and hands it to the null-checking proxy. Each get() resolves BuildInfo
 * again and calls the module again.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.config.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class BaseNetworkModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final BaseNetworkModule module;

  /**
   * Source of the BuildInfo passed to the module method; it is not called until an interceptor is
   * requested.
   */
  private final Provider<BuildInfo> buildInfoProvider;

  public BaseNetworkModule_ProvideLoggingInterceptorFactory(BaseNetworkModule module,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {  
    return provideInstance(module, buildInfoProvider);
  }

  public static HttpLoggingInterceptor provideInstance(BaseNetworkModule module,
      Provider<BuildInfo> buildInfoProvider) {
    // BuildInfo is resolved per call, so the module sees whatever that provider returns at this
    // moment.
    return proxyProvideLoggingInterceptor(module, buildInfoProvider.get());
  }

  public static BaseNetworkModule_ProvideLoggingInterceptorFactory create(BaseNetworkModule module,
      Provider<BuildInfo> buildInfoProvider) {
    return new BaseNetworkModule_ProvideLoggingInterceptorFactory(module, buildInfoProvider);
  }

  /** Proxies {@link BaseNetworkModule#provideLoggingInterceptor(BuildInfo)}. */
  public static HttpLoggingInterceptor proxyProvideLoggingInterceptor(BaseNetworkModule instance,
      BuildInfo buildInfo) {  
    // A null logging interceptor throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideLoggingInterceptor(buildInfo), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
