/*
 * Creates the SCFServiceV3 API object by resolving a Retrofit instance and passing it to
 * NetworkModule.provideSCFServiceV3. The call path is get → provideInstance →
 * proxyProvideSCFServiceV3, and the last step rejects a null result.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSCFServiceV3Factory implements Factory<SCFServiceV3> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSCFServiceV3Factory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SCFServiceV3 get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SCFServiceV3 provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit instance is requested at call time through an unqualified Provider<Retrofit>,
    // so it is the graph's single Retrofit binding.
    return proxyProvideSCFServiceV3(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideSCFServiceV3Factory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSCFServiceV3Factory(module, retrofitProvider);
  }

  public static SCFServiceV3 proxyProvideSCFServiceV3(NetworkModule instance, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSCFServiceV3(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
