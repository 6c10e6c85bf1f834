/*
 * Creates the PinpointManager from a PinpointConfiguration. get() resolves the configuration
 * through its Provider and passes it through proxyProvidePinpointManager to
 * AnalyticsModule.providePinpointManager. Because the factory keeps no instance, repeated get()
 * calls ask the module for a new manager each time unless the caller adds scoping.
 */
package com.obmenix.base.dagger.common.modules;

import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidePinpointManagerFactory implements Factory<PinpointManager> {
  private final AnalyticsModule module;

  private final Provider<PinpointConfiguration> pinpointConfigProvider;

  public AnalyticsModule_ProvidePinpointManagerFactory(AnalyticsModule module,
      Provider<PinpointConfiguration> pinpointConfigProvider) {
    this.module = module;
    this.pinpointConfigProvider = pinpointConfigProvider;
  }

  @Override
  public PinpointManager get() {
    return provideInstance(module, pinpointConfigProvider);
  }

  public static PinpointManager provideInstance(AnalyticsModule module,
      Provider<PinpointConfiguration> pinpointConfigProvider) {
    // The configuration Provider runs first, so its failures surface here before the module is
    // touched.
    return proxyProvidePinpointManager(module, pinpointConfigProvider.get());
  }

  public static AnalyticsModule_ProvidePinpointManagerFactory create(AnalyticsModule module,
      Provider<PinpointConfiguration> pinpointConfigProvider) {
    return new AnalyticsModule_ProvidePinpointManagerFactory(module, pinpointConfigProvider);
  }

  public static PinpointManager proxyProvidePinpointManager(AnalyticsModule instance,
      PinpointConfiguration pinpointConfig) {
    // A null manager from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.providePinpointManager(pinpointConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
