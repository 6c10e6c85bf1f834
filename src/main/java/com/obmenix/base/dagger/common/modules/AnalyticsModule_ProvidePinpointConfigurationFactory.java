/*
 * Builds the PinpointConfiguration from an AppBuild and a BuildInfo. get() calls provideInstance,
 * which resolves both Providers and passes the values through proxyProvidePinpointConfiguration to
 * AnalyticsModule.providePinpointConfiguration. Nothing is stored beyond the module and the two
 * Providers, so every get() builds a new configuration unless a scoping wrapper sits in front.
 */
package com.obmenix.base.dagger.common.modules;

import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.service.AppBuild;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidePinpointConfigurationFactory implements Factory<PinpointConfiguration> {
  private final AnalyticsModule module;

  private final Provider<AppBuild> appBuildProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public AnalyticsModule_ProvidePinpointConfigurationFactory(AnalyticsModule module,
      Provider<AppBuild> appBuildProvider, Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.appBuildProvider = appBuildProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public PinpointConfiguration get() {
    return provideInstance(module, appBuildProvider, buildInfoProvider);
  }

  public static PinpointConfiguration provideInstance(AnalyticsModule module,
      Provider<AppBuild> appBuildProvider, Provider<BuildInfo> buildInfoProvider) {
    // Java evaluates arguments left to right, so AppBuild is resolved before BuildInfo; if the
    // first Provider throws, the second is never asked.
    return proxyProvidePinpointConfiguration(module, appBuildProvider.get(), buildInfoProvider.get());
  }

  public static AnalyticsModule_ProvidePinpointConfigurationFactory create(AnalyticsModule module,
      Provider<AppBuild> appBuildProvider, Provider<BuildInfo> buildInfoProvider) {
    return new AnalyticsModule_ProvidePinpointConfigurationFactory(module, appBuildProvider, buildInfoProvider);
  }

  public static PinpointConfiguration proxyProvidePinpointConfiguration(AnalyticsModule instance,
      AppBuild appBuild, BuildInfo buildInfo) {
    // A null configuration from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePinpointConfiguration(appBuild, buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
