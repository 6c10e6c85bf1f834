/*
 * Supplies a boxed Long to Dagger from SchedulerModule.provideSplashDelay, and calls that module
 * method again on every get() because nothing is cached here.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;

public final class SchedulerModule_ProvideSplashDelayFactory implements Factory<Long> {
  private final SchedulerModule module;

  public SchedulerModule_ProvideSplashDelayFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideInstance(module);
  }

  public static Long provideInstance(SchedulerModule module) {
    return proxyProvideSplashDelay(module);
  }

  public static SchedulerModule_ProvideSplashDelayFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideSplashDelayFactory(module);
  }

  /**
   * Returns the primitive long from the module, and provideInstance autoboxes it to Long, so the
   * value is never null.
   */
  public static long proxyProvideSplashDelay(SchedulerModule instance) {
    return instance.provideSplashDelay();
  }
}
