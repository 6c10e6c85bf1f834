/*
 * Supplies the EventTracker by taking a CombinedEventTracker from its Provider and passing it
 * through AnalyticsModule.provideEventTracker. The path runs from get() to provideInstance to
 * proxyProvideEventTracker, and the static forms let callers skip the factory object. The Provider
 * is read once per get() and no result is kept, so whether repeated calls share one tracker
 * depends on that Provider and on any wrapper around this factory.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.analytics.CombinedEventTracker;
import com.obmenix.base.analytics.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideEventTrackerFactory implements Factory<EventTracker> {
  private final AnalyticsModule module;

  private final Provider<CombinedEventTracker> combinedEventTrackerProvider;

  public AnalyticsModule_ProvideEventTrackerFactory(AnalyticsModule module,
      Provider<CombinedEventTracker> combinedEventTrackerProvider) {
    this.module = module;
    this.combinedEventTrackerProvider = combinedEventTrackerProvider;
  }

  @Override
  public EventTracker get() {
    return provideInstance(module, combinedEventTrackerProvider);
  }

  public static EventTracker provideInstance(AnalyticsModule module,
      Provider<CombinedEventTracker> combinedEventTrackerProvider) {
    return proxyProvideEventTracker(module, combinedEventTrackerProvider.get());
  }

  public static AnalyticsModule_ProvideEventTrackerFactory create(AnalyticsModule module,
      Provider<CombinedEventTracker> combinedEventTrackerProvider) {
    return new AnalyticsModule_ProvideEventTrackerFactory(module, combinedEventTrackerProvider);
  }

  public static EventTracker proxyProvideEventTracker(AnalyticsModule instance,
      CombinedEventTracker combinedEventTracker) {
    // Rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideEventTracker(combinedEventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
