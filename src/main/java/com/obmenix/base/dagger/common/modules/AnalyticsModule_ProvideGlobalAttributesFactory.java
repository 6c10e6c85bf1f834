/*
 * Builds the Map<String, String> of global attributes from BuildInfo. get() resolves BuildInfo
 * through its Provider and passes it through proxyProvideGlobalAttributes to
 * AnalyticsModule.provideGlobalAttributes. A fresh module call happens on every get(), so the map
 * is rebuilt each time unless a scoping wrapper is used.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.config.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideGlobalAttributesFactory implements Factory<Map<String, String>> {
  private final AnalyticsModule module;

  private final Provider<BuildInfo> buildInfoProvider;

  public AnalyticsModule_ProvideGlobalAttributesFactory(AnalyticsModule module,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public Map<String, String> get() {
    return provideInstance(module, buildInfoProvider);
  }

  public static Map<String, String> provideInstance(AnalyticsModule module,
      Provider<BuildInfo> buildInfoProvider) {
    return proxyProvideGlobalAttributes(module, buildInfoProvider.get());
  }

  public static AnalyticsModule_ProvideGlobalAttributesFactory create(AnalyticsModule module,
      Provider<BuildInfo> buildInfoProvider) {
    return new AnalyticsModule_ProvideGlobalAttributesFactory(module, buildInfoProvider);
  }

  public static Map<String, String> proxyProvideGlobalAttributes(AnalyticsModule instance,
      BuildInfo buildInfo) {
    // An empty map passes this check; only a null return throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideGlobalAttributes(buildInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
