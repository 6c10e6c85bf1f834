/*
 * Supplies an EventTracker to Dagger from MockAnalyticsModule.provideEventTracker, which takes no
 * arguments. The instance method get forwards through the static provideInstance to
 * proxyProvideEventTracker. A null tracker there becomes a NullPointerException. The factory keeps
 * no instance between calls.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.analytics.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MockAnalyticsModule_ProvideEventTrackerFactory implements Factory<EventTracker> {
  private final MockAnalyticsModule module;

  public MockAnalyticsModule_ProvideEventTrackerFactory(MockAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public EventTracker get() {
    return provideInstance(module);
  }

  public static EventTracker provideInstance(MockAnalyticsModule module) {
    return proxyProvideEventTracker(module);
  }

  public static MockAnalyticsModule_ProvideEventTrackerFactory create(MockAnalyticsModule module) {
    return new MockAnalyticsModule_ProvideEventTrackerFactory(module);
  }

  /**
   * The component can call this static method directly when it holds the module instance.
   */
  public static EventTracker proxyProvideEventTracker(MockAnalyticsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEventTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
