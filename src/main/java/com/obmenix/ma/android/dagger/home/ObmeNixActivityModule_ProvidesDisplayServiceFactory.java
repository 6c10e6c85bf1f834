/*
 * Supplies a DisplayService to Dagger from ObmeNixActivityModule.providesDisplayService and calls
 * the module on every get() through provideInstance and the static proxy. Nothing is cached here,
 * so whether repeated calls share one instance depends on the module.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObmeNixActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final ObmeNixActivityModule module;

  public ObmeNixActivityModule_ProvidesDisplayServiceFactory(ObmeNixActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return provideInstance(module);
  }

  public static DisplayService provideInstance(ObmeNixActivityModule module) {
    return proxyProvidesDisplayService(module);
  }

  public static ObmeNixActivityModule_ProvidesDisplayServiceFactory create(
      ObmeNixActivityModule module) {
    return new ObmeNixActivityModule_ProvidesDisplayServiceFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so get() never
   * yields null.
   */
  public static DisplayService proxyProvidesDisplayService(ObmeNixActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
