/*
 * Supplies an SCFOrgServiceV2 by taking a Retrofit from its provider and passing it to
 * BaseNetworkModule.provideSCFOrgServiceV2. Each get() asks the Retrofit provider again and calls
 * the module again. The class keeps only the module and that one provider.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFOrgServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseNetworkModule_ProvideSCFOrgServiceV2Factory implements Factory<SCFOrgServiceV2> {
  private final BaseNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseNetworkModule_ProvideSCFOrgServiceV2Factory(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFOrgServiceV2 get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SCFOrgServiceV2 provideInstance(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideSCFOrgServiceV2(module, retrofitProvider.get());
  }

  public static BaseNetworkModule_ProvideSCFOrgServiceV2Factory create(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkModule_ProvideSCFOrgServiceV2Factory(module, retrofitProvider);
  }

  public static SCFOrgServiceV2 proxyProvideSCFOrgServiceV2(BaseNetworkModule instance,
      Retrofit retrofit) {
    // A null from the module triggers a NullPointerException with this message rather than a null
    // return.
    return Preconditions.checkNotNull(instance.provideSCFOrgServiceV2(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
