/*
 * Supplies the device parameter map, a String-to-String Map, from
 * BaseNetworkModule.provideDeviceParams with the module as its sole input. get(), provideInstance
 * and the proxy each pass straight through, so every request calls the module again.
 */
package com.obmenix.base.dagger.common.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class BaseNetworkModule_ProvideDeviceParamsFactory implements Factory<Map<String, String>> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideDeviceParamsFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    return provideInstance(module);
  }

  public static Map<String, String> provideInstance(BaseNetworkModule module) {
    return proxyProvideDeviceParams(module);
  }

  public static BaseNetworkModule_ProvideDeviceParamsFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideDeviceParamsFactory(module);
  }

  public static Map<String, String> proxyProvideDeviceParams(BaseNetworkModule instance) {
    // A null map is rejected with a NullPointerException; an empty map passes the check and is
    // returned as is.
    return Preconditions.checkNotNull(
        instance.provideDeviceParams(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
