/*
 * Supplies an SCFService by taking a Retrofit from its provider and handing it to
 * BaseNetworkModule.provideSCFService. get() calls provideInstance, which resolves the Retrofit
 * and calls the static proxy method. The module method runs once per get().
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseNetworkModule_ProvideSCFServiceFactory implements Factory<SCFService> {
  private final BaseNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseNetworkModule_ProvideSCFServiceFactory(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SCFService provideInstance(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideSCFService(module, retrofitProvider.get());
  }

  public static BaseNetworkModule_ProvideSCFServiceFactory create(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkModule_ProvideSCFServiceFactory(module, retrofitProvider);
  }

  /**
   * A caller that already holds a Retrofit can call this directly and skip the provider lookup. A
   * null result from the module still raises a NullPointerException with the message below.
   */
  public static SCFService proxyProvideSCFService(BaseNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSCFService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
