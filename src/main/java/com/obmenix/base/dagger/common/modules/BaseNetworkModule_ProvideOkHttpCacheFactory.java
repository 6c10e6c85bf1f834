/*
 * Supplies an OkHttp Cache from BaseNetworkModule.provideOkHttpCache, with the Application as its
 * only input besides the module. get() passes to provideInstance, which resolves the Application
 * and hands it to the null-checking proxy.
 */
package com.obmenix.base.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class BaseNetworkModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final BaseNetworkModule module;

  /**
   * Provider of the Application passed to the module method; its type matches
   * BaseApplicationModule_ApplicationFactory's output.
   */
  private final Provider<Application> applicationProvider;

  public BaseNetworkModule_ProvideOkHttpCacheFactory(BaseNetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(module, applicationProvider);
  }

  public static Cache provideInstance(BaseNetworkModule module,
      Provider<Application> applicationProvider) {
    // The Application is resolved on every get(), and the module is called again each time, so
    // this factory itself shares no cache between calls.
    return proxyProvideOkHttpCache(module, applicationProvider.get());
  }

  public static BaseNetworkModule_ProvideOkHttpCacheFactory create(BaseNetworkModule module,
      Provider<Application> applicationProvider) {
    return new BaseNetworkModule_ProvideOkHttpCacheFactory(module, applicationProvider);
  }

  public static Cache proxyProvideOkHttpCache(BaseNetworkModule instance, Application application) {
    // A null cache throws a NullPointerException with this message at lookup instead of being
    // passed on.
    return Preconditions.checkNotNull(
        instance.provideOkHttpCache(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
