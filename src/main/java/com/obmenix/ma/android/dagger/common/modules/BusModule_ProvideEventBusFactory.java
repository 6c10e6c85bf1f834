/*
 * Supplies an Otto Bus to Dagger from BusModule.provideEventBus. The instance method get forwards
 * through the static provideInstance to proxyProvideEventBus, which rejects a null bus with a
 * NullPointerException. Each get calls the module again.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusModule_ProvideEventBusFactory implements Factory<Bus> {
  private final BusModule module;

  public BusModule_ProvideEventBusFactory(BusModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideInstance(module);
  }

  public static Bus provideInstance(BusModule module) {
    return proxyProvideEventBus(module);
  }

  public static BusModule_ProvideEventBusFactory create(BusModule module) {
    return new BusModule_ProvideEventBusFactory(module);
  }

  /**
   * Whether all subscribers share one bus depends on the module's method or on scoping applied
   * elsewhere.
   */
  public static Bus proxyProvideEventBus(BusModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
