/*
 * Supplies the global metrics map straight from AnalyticsModule.provideGlobalMetrics. With no
 * other dependencies, the factory holds only the module and calls it anew on every get().
 */
package com.obmenix.base.dagger.common.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class AnalyticsModule_ProvideGlobalMetricsFactory implements Factory<Map<String, Double>> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideGlobalMetricsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public Map<String, Double> get() {
    return provideInstance(module);
  }

  public static Map<String, Double> provideInstance(AnalyticsModule module) {
    return proxyProvideGlobalMetrics(module);
  }

  public static AnalyticsModule_ProvideGlobalMetricsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideGlobalMetricsFactory(module);
  }

  public static Map<String, Double> proxyProvideGlobalMetrics(AnalyticsModule instance) {
    // An empty map is accepted, but a null one throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGlobalMetrics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
