/*
 * Supplies an OAuthService by handing a Retrofit instance, resolved from an injected Provider, to
 * BaseNetworkModule.provideOAuthService. get() routes through provideInstance to the proxy, which
 * null-checks the result; the Retrofit is resolved on each get().
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.OAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseNetworkModule_ProvideOAuthServiceFactory implements Factory<OAuthService> {
  private final BaseNetworkModule module;

  /**
   * Provider of the Retrofit object the module method receives; only get() paths call it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public BaseNetworkModule_ProvideOAuthServiceFactory(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static OAuthService provideInstance(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is resolved just before the module call, so a failure building it surfaces here on
    // get().
    return proxyProvideOAuthService(module, retrofitProvider.get());
  }

  public static BaseNetworkModule_ProvideOAuthServiceFactory create(BaseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BaseNetworkModule_ProvideOAuthServiceFactory(module, retrofitProvider);
  }

  public static OAuthService proxyProvideOAuthService(BaseNetworkModule instance,
      Retrofit retrofit) {
    // A null service becomes a NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(
        instance.provideOAuthService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
