/*
 * Supplies the Pinpoint AnalyticsClient by resolving a PinpointManager from its Provider and
 * handing it to AnalyticsModule.providePinpointAnalyticsClient. The flow runs from get() through
 * provideInstance to proxyProvidePinpointAnalyticsClient. No client is kept between calls, so each
 * get() asks for a manager and calls the module again.
 */
package com.obmenix.base.dagger.common.modules;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidePinpointAnalyticsClientFactory implements Factory<AnalyticsClient> {
  private final AnalyticsModule module;

  private final Provider<PinpointManager> pinpointManagerProvider;

  public AnalyticsModule_ProvidePinpointAnalyticsClientFactory(AnalyticsModule module,
      Provider<PinpointManager> pinpointManagerProvider) {
    this.module = module;
    this.pinpointManagerProvider = pinpointManagerProvider;
  }

  @Override
  public AnalyticsClient get() {
    return provideInstance(module, pinpointManagerProvider);
  }

  public static AnalyticsClient provideInstance(AnalyticsModule module,
      Provider<PinpointManager> pinpointManagerProvider) {
    // The manager is fetched before the module is called; an exception from the Provider
    // propagates, and the module method is never reached.
    return proxyProvidePinpointAnalyticsClient(module, pinpointManagerProvider.get());
  }

  public static AnalyticsModule_ProvidePinpointAnalyticsClientFactory create(AnalyticsModule module,
      Provider<PinpointManager> pinpointManagerProvider) {
    return new AnalyticsModule_ProvidePinpointAnalyticsClientFactory(module, pinpointManagerProvider);
  }

  public static AnalyticsClient proxyProvidePinpointAnalyticsClient(AnalyticsModule instance,
      PinpointManager pinpointManager) {
    // A null client from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.providePinpointAnalyticsClient(pinpointManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
