/*
 * Supplies an SCFServiceV2 by resolving a Retrofit and passing it to
 * BaseNetworkModule.provideSCFServiceV2. Both the instance get() and the static provideInstance
 * end in the same null-checked module call. No instance is cached, so each get() asks the Retrofit
 * provider again.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseNetworkModule_ProvideSCFServiceV2Factory implements Factory<SCFServiceV2> {
  private final BaseNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseNetworkModule_ProvideSCFServiceV2Factory(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFServiceV2 get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SCFServiceV2 provideInstance(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit is obtained first, so a failure while building it surfaces here, before the
    // module method runs.
    return proxyProvideSCFServiceV2(module, retrofitProvider.get());
  }

  public static BaseNetworkModule_ProvideSCFServiceV2Factory create(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkModule_ProvideSCFServiceV2Factory(module, retrofitProvider);
  }

  public static SCFServiceV2 proxyProvideSCFServiceV2(BaseNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSCFServiceV2(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
