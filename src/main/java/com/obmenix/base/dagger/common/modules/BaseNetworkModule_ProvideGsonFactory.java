package com.obmenix.base.dagger.common.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Gson binding. It has no inputs, so only the module is held; each get() has the
 * module build a new Gson unless a scope wraps this factory.
 */
public final class BaseNetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideGsonFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  /**
   * Static form of get(). The null check in proxyProvideGson applies on both paths.
   */
  public static Gson provideInstance(BaseNetworkModule module) {
    return proxyProvideGson(module);
  }

  /**
   * Each call makes a new factory, but factories over one module still share its provideGson.
   */
  public static BaseNetworkModule_ProvideGsonFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideGsonFactory(module);
  }

  public static Gson proxyProvideGson(BaseNetworkModule instance) {
    // A null Gson is rejected, so the module must always return one.
    return Preconditions.checkNotNull(
        instance.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
