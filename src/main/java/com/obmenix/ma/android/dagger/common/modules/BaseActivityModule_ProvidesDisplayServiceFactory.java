/*
 * Supplies a DisplayService to Dagger from BaseActivityModule.providesDisplayService, which needs
 * no other binding. The instance method get forwards through the static provideInstance to
 * proxyProvidesDisplayService. That method throws a NullPointerException if the module returns
 * null. The factory caches nothing between calls.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvidesDisplayServiceFactory(BaseActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return provideInstance(module);
  }

  public static DisplayService provideInstance(BaseActivityModule module) {
    return proxyProvidesDisplayService(module);
  }

  public static BaseActivityModule_ProvidesDisplayServiceFactory create(
      BaseActivityModule module) {
    return new BaseActivityModule_ProvidesDisplayServiceFactory(module);
  }

  /**
   * The component can call this static method directly when it holds the module instance.
   */
  public static DisplayService proxyProvidesDisplayService(BaseActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
