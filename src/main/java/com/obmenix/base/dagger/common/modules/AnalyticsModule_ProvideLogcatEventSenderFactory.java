/*
 * Supplies an EventTracker.Sender backed by a LogcatEventSender. get() passes through
 * provideInstance, which asks the Provider for a LogcatEventSender, then through
 * proxyProvideLogcatEventSender into AnalyticsModule.provideLogcatEventSender.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.LogcatEventSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideLogcatEventSenderFactory implements Factory<EventTracker.Sender> {
  private final AnalyticsModule module;

  private final Provider<LogcatEventSender> eventSenderProvider;

  public AnalyticsModule_ProvideLogcatEventSenderFactory(AnalyticsModule module,
      Provider<LogcatEventSender> eventSenderProvider) {
    this.module = module;
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public EventTracker.Sender get() {
    return provideInstance(module, eventSenderProvider);
  }

  /**
   * Static, so code holding the module and the Provider can build the Sender without creating a
   * factory; each call resolves the Provider again.
   */
  public static EventTracker.Sender provideInstance(AnalyticsModule module,
      Provider<LogcatEventSender> eventSenderProvider) {
    return proxyProvideLogcatEventSender(module, eventSenderProvider.get());
  }

  public static AnalyticsModule_ProvideLogcatEventSenderFactory create(AnalyticsModule module,
      Provider<LogcatEventSender> eventSenderProvider) {
    return new AnalyticsModule_ProvideLogcatEventSenderFactory(module, eventSenderProvider);
  }

  public static EventTracker.Sender proxyProvideLogcatEventSender(AnalyticsModule instance,
      LogcatEventSender eventSender) {
    // A null from the module throws NullPointerException rather than reaching the tracker.
    return Preconditions.checkNotNull(instance.provideLogcatEventSender(eventSender), "Cannot return null from a non-@Nullable @Provides method");
  }
}
