/*
 * Exposes the Application held by BaseApplicationModule as a binding with no inputs of its own:
 * get() calls provideInstance, which calls the static proxy that asks the module. The module is
 * fixed at construction, so every call reads from the same module object.
 */
package com.obmenix.base.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ApplicationFactory implements Factory<Application> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ApplicationFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {  
    return provideInstance(module);
  }

  public static Application provideInstance(BaseApplicationModule module) {
    return proxyApplication(module);
  }

  public static BaseApplicationModule_ApplicationFactory create(BaseApplicationModule module) {  
    return new BaseApplicationModule_ApplicationFactory(module);
  }

  /** Proxies {@link BaseApplicationModule#application()}. */
  public static Application proxyApplication(BaseApplicationModule instance) {  
    // A null Application throws a NullPointerException here rather than reaching consumers such as
    // the cache and authentication-interceptor factories.
    return Preconditions.checkNotNull(
        instance.application(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
