/*
 * Builds CombinedEventTracker instances for Dagger from a provider of the Sender set. get and
 * provideInstance read the provider and construct a new tracker each time. create wraps a
 * provider, and newCombinedEventTracker takes a set directly.
 */
package com.obmenix.base.analytics;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class CombinedEventTracker_Factory implements Factory<CombinedEventTracker> {
  private final Provider<Set<EventTracker.Sender>> sendersProvider;

  public CombinedEventTracker_Factory(Provider<Set<EventTracker.Sender>> sendersProvider) {
    this.sendersProvider = sendersProvider;
  }

  @Override
  public CombinedEventTracker get() {
    return provideInstance(sendersProvider);
  }

  public static CombinedEventTracker provideInstance(
      Provider<Set<EventTracker.Sender>> sendersProvider) {
    // The set is read from the provider once here, and the tracker holds it from then on.
    return new CombinedEventTracker(sendersProvider.get());
  }

  public static CombinedEventTracker_Factory create(
      Provider<Set<EventTracker.Sender>> sendersProvider) {
    return new CombinedEventTracker_Factory(sendersProvider);
  }

  public static CombinedEventTracker newCombinedEventTracker(
      Set<EventTracker.Sender> senders) {
    return new CombinedEventTracker(senders);
  }
}
