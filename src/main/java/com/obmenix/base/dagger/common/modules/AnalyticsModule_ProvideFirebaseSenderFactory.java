/*
 * Supplies an EventTracker.Sender backed by a FirebaseEventSender, following the same flow as the
 * other sender factories. get() calls provideInstance, which pulls a FirebaseEventSender from its
 * Provider and hands it to AnalyticsModule.provideFirebaseSender through
 * proxyProvideFirebaseSender.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.FirebaseEventSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseSenderFactory implements Factory<EventTracker.Sender> {
  private final AnalyticsModule module;

  private final Provider<FirebaseEventSender> eventSenderProvider;

  public AnalyticsModule_ProvideFirebaseSenderFactory(AnalyticsModule module,
      Provider<FirebaseEventSender> eventSenderProvider) {
    this.module = module;
    this.eventSenderProvider = eventSenderProvider;
  }

  @Override
  public EventTracker.Sender get() {
    return provideInstance(module, eventSenderProvider);
  }

  public static EventTracker.Sender provideInstance(AnalyticsModule module,
      Provider<FirebaseEventSender> eventSenderProvider) {
    // The Provider is consulted on every call, so this factory adds no caching of its own.
    return proxyProvideFirebaseSender(module, eventSenderProvider.get());
  }

  public static AnalyticsModule_ProvideFirebaseSenderFactory create(AnalyticsModule module,
      Provider<FirebaseEventSender> eventSenderProvider) {
    return new AnalyticsModule_ProvideFirebaseSenderFactory(module, eventSenderProvider);
  }

  public static EventTracker.Sender proxyProvideFirebaseSender(AnalyticsModule instance,
      FirebaseEventSender eventSender) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideFirebaseSender(eventSender), "Cannot return null from a non-@Nullable @Provides method");
  }
}
