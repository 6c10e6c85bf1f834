/*
 * Supplies DisplayService through the module: get calls provideInstance, which calls
 * proxyProvidesDisplayService, which calls the module's providesDisplayService and throws a
 * NullPointerException if it returns null.
 */
package com.obmenix.ma.android.dagger.boot;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final BootActivityModule module;

  public BootActivityModule_ProvidesDisplayServiceFactory(BootActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return provideInstance(module);
  }

  public static DisplayService provideInstance(BootActivityModule module) {
    return proxyProvidesDisplayService(module);
  }

  public static BootActivityModule_ProvidesDisplayServiceFactory create(
      BootActivityModule module) {
    return new BootActivityModule_ProvidesDisplayServiceFactory(module);
  }

  /**
   * Each call creates a new DisplayService around the module's activity; this factory does not
   * cache it.
   */
  public static DisplayService proxyProvidesDisplayService(BootActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
