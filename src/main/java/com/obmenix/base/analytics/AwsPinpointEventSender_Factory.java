/*
 * Builds AwsPinpointEventSender instances for Dagger from three providers: the analytics client,
 * the global attribute map and the global metric map. get defers to provideInstance, which pulls a
 * value from each provider and calls the constructor, so every get returns a new sender. create
 * wraps the providers into a factory. newAwsPinpointEventSender skips the providers for callers
 * that already hold the three values.
 */
package com.obmenix.base.analytics;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class AwsPinpointEventSender_Factory implements Factory<AwsPinpointEventSender> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  private final Provider<Map<String, String>> globalAttributesProvider;

  private final Provider<Map<String, Double>> globalMetricsProvider;

  public AwsPinpointEventSender_Factory(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<Map<String, String>> globalAttributesProvider,
      Provider<Map<String, Double>> globalMetricsProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
    this.globalAttributesProvider = globalAttributesProvider;
    this.globalMetricsProvider = globalMetricsProvider;
  }

  @Override
  public AwsPinpointEventSender get() {
    return provideInstance(
        analyticsClientProvider, globalAttributesProvider, globalMetricsProvider);
  }

  /**
   * Providers are read in constructor argument order: client, then attributes, then metrics.
   * Whether each provider hands back a shared object or a new one depends on how it is bound.
   */
  public static AwsPinpointEventSender provideInstance(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<Map<String, String>> globalAttributesProvider,
      Provider<Map<String, Double>> globalMetricsProvider) {
    return new AwsPinpointEventSender(
        analyticsClientProvider.get(), globalAttributesProvider.get(), globalMetricsProvider.get());
  }

  public static AwsPinpointEventSender_Factory create(
      Provider<AnalyticsClient> analyticsClientProvider,
      Provider<Map<String, String>> globalAttributesProvider,
      Provider<Map<String, Double>> globalMetricsProvider) {
    return new AwsPinpointEventSender_Factory(
        analyticsClientProvider, globalAttributesProvider, globalMetricsProvider);
  }

  /**
   * Plain constructor call with no provider lookup, so the arguments are used exactly as passed
   * in.
   */
  public static AwsPinpointEventSender newAwsPinpointEventSender(
      AnalyticsClient analyticsClient,
      Map<String, String> globalAttributes,
      Map<String, Double> globalMetrics) {
    return new AwsPinpointEventSender(analyticsClient, globalAttributes, globalMetrics);
  }
}
