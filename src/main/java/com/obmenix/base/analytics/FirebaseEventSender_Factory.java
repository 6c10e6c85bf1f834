/*
 * Builds FirebaseEventSender instances for Dagger from three providers: FirebaseAnalytics, the
 * global attribute map and the global metric map. get defers to provideInstance, which pulls a
 * value from each provider and constructs a new sender on every call. create wraps the providers
 * into a factory. newFirebaseEventSender takes the three values directly for callers that already
 * hold them.
 */
package com.obmenix.base.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FirebaseEventSender_Factory implements Factory<FirebaseEventSender> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Map<String, String>> globalAttributesProvider;

  private final Provider<Map<String, Double>> globalMetricsProvider;

  public FirebaseEventSender_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Map<String, String>> globalAttributesProvider,
      Provider<Map<String, Double>> globalMetricsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.globalAttributesProvider = globalAttributesProvider;
    this.globalMetricsProvider = globalMetricsProvider;
  }

  @Override
  public FirebaseEventSender get() {
    return provideInstance(
        firebaseAnalyticsProvider, globalAttributesProvider, globalMetricsProvider);
  }

  public static FirebaseEventSender provideInstance(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Map<String, String>> globalAttributesProvider,
      Provider<Map<String, Double>> globalMetricsProvider) {
    // Providers are read in constructor argument order: analytics, then attributes, then metrics.
    // How each provider is bound decides whether repeated calls share the same objects.
    return new FirebaseEventSender(
        firebaseAnalyticsProvider.get(), globalAttributesProvider.get(), globalMetricsProvider.get());
  }

  public static FirebaseEventSender_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Map<String, String>> globalAttributesProvider,
      Provider<Map<String, Double>> globalMetricsProvider) {
    return new FirebaseEventSender_Factory(
        firebaseAnalyticsProvider, globalAttributesProvider, globalMetricsProvider);
  }

  public static FirebaseEventSender newFirebaseEventSender(
      FirebaseAnalytics firebaseAnalytics,
      Map<String, String> globalAttributes,
      Map<String, Double> globalMetrics) {
    // Plain constructor call, so the arguments are used exactly as passed in.
    return new FirebaseEventSender(firebaseAnalytics, globalAttributes, globalMetrics);
  }
}
