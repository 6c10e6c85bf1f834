package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Context binding. It has no inputs of its own and forwards straight to the module
 * on every get().
 */
public final class BaseApplicationModule_ContextFactory implements Factory<Context> {
  /**
   * Held for the factory's whole life, and every get() asks this module again. Whether callers see
   * one Context or several depends on the module alone.
   */
  private final BaseApplicationModule module;

  public BaseApplicationModule_ContextFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  /**
   * Static form of get(), so a caller holding only the module still passes the same null check.
   */
  public static Context provideInstance(BaseApplicationModule module) {
    return proxyContext(module);
  }

  public static BaseApplicationModule_ContextFactory create(BaseApplicationModule module) {
    return new BaseApplicationModule_ContextFactory(module);
  }

  /** Proxies {@link BaseApplicationModule#context()}. */
  public static Context proxyContext(BaseApplicationModule instance) {
    // A null Context is rejected here, before any binding that takes Context receives it.
    return Preconditions.checkNotNull(
        instance.context(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
