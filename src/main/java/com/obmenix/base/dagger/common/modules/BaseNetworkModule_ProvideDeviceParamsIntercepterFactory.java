/*
 * Supplies an OkHttp Interceptor built by BaseNetworkModule.provideDeviceParamsIntercepter from a
 * String-to-String map. The map comes through a Provider whose type matches the device-params
 * factory's output, and it is fetched each time get() runs, just before the module call. The proxy
 * null-checks the module's result.
 */
package com.obmenix.base.dagger.common.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class BaseNetworkModule_ProvideDeviceParamsIntercepterFactory implements Factory<Interceptor> {
  private final BaseNetworkModule module;

  /**
   * Provider of the parameter map; it is asked for the map only inside provideInstance, never at
   * construction.
   */
  private final Provider<Map<String, String>> device_paramsProvider;

  public BaseNetworkModule_ProvideDeviceParamsIntercepterFactory(BaseNetworkModule module,
      Provider<Map<String, String>> device_paramsProvider) {
    this.module = module;
    this.device_paramsProvider = device_paramsProvider;
  }

  @Override
  public Interceptor get() {  
    return provideInstance(module, device_paramsProvider);
  }

  public static Interceptor provideInstance(BaseNetworkModule module,
      Provider<Map<String, String>> device_paramsProvider) {
    // The map is resolved per call, so each interceptor receives whatever map that provider
    // returns at that moment.
    return proxyProvideDeviceParamsIntercepter(module, device_paramsProvider.get());
  }

  public static BaseNetworkModule_ProvideDeviceParamsIntercepterFactory create(BaseNetworkModule module,
      Provider<Map<String, String>> device_paramsProvider) {
    return new BaseNetworkModule_ProvideDeviceParamsIntercepterFactory(module, device_paramsProvider);
  }

  /** Proxies {@link BaseNetworkModule#provideDeviceParamsIntercepter(Map)}. */
  public static Interceptor proxyProvideDeviceParamsIntercepter(BaseNetworkModule instance,
      Map<String, String> device_params) {  
    // A null interceptor is rejected here with a NullPointerException; a non-null one is returned
    // unchanged.
    return Preconditions.checkNotNull(
        instance.provideDeviceParamsIntercepter(device_params), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
