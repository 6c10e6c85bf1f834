/*
 * Supplies an EventTracker.Sender backed by an AwsPinpointEventSender. get() hands off to the
 * static provideInstance, which asks its Provider for a sender on each call and passes it to
 * proxyProvideAwsPinpointSender, where AnalyticsModule.provideAwsPinpointSender builds the final
 * object. Nothing is cached here, so each get() reaches the module again unless the caller wraps
 * this factory in a scoping provider.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.analytics.AwsPinpointEventSender;
import com.obmenix.base.analytics.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAwsPinpointSenderFactory implements Factory<EventTracker.Sender> {
  private final AnalyticsModule module;

  private final Provider<AwsPinpointEventSender> eventSenderProvider;

  public AnalyticsModule_ProvideAwsPinpointSenderFactory(AnalyticsModule module,
      Provider<AwsPinpointEventSender> eventSenderProvider) {
    this.module = module;
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public EventTracker.Sender get() {
    return provideInstance(module, eventSenderProvider);
  }

  public static EventTracker.Sender provideInstance(AnalyticsModule module,
      Provider<AwsPinpointEventSender> eventSenderProvider) {
    return proxyProvideAwsPinpointSender(module, eventSenderProvider.get());
  }

  public static AnalyticsModule_ProvideAwsPinpointSenderFactory create(AnalyticsModule module,
      Provider<AwsPinpointEventSender> eventSenderProvider) {
    return new AnalyticsModule_ProvideAwsPinpointSenderFactory(module, eventSenderProvider);
  }

  public static EventTracker.Sender proxyProvideAwsPinpointSender(AnalyticsModule instance,
      AwsPinpointEventSender eventSender) {
    // A null result from the module becomes a NullPointerException carrying this message, so the
    // graph never receives a null Sender.
    return Preconditions.checkNotNull(instance.provideAwsPinpointSender(eventSender), "Cannot return null from a non-@Nullable @Provides method");
  }
}
