/*
 * Fills a BoardsFragment's injected fields from seven providers. The constructor stores the
 * providers, and injectMembers calls get() on each one. It sets the members shared with the base
 * fragment through BaseFrag_MembersInjector first. Then it sets the fragment's own fields through
 * the static inject methods below, which write the fields directly.
 */
package com.obmenix.ma.android.board;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.map.MapHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardsFragment_MembersInjector implements MembersInjector<BoardsFragment> {
  /**
   * Each provider is held without being called, so no dependency is created until injectMembers
   * runs.
   */
  private final Provider<Bus> busProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BoardsFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Only the references are stored here, and nothing is resolved yet.
    this.busProvider = busProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.resolverProvider = resolverProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.placeProvider = placeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BoardsFragment> create(
      Provider<Bus> busProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<MapHelper> mapHelperProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // This gives the same result as the constructor, returned as the MembersInjector interface
    // type.
    return new BoardsFragment_MembersInjector(
        busProvider,
        eventTrackerProvider,
        firebaseAnalyticsProvider,
        resolverProvider,
        mapHelperProvider,
        placeProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BoardsFragment instance) {
    // The base fragment's members (bus, event tracker, analytics, resolver) are set before the
    // BoardsFragment-specific ones.
    BaseFrag_MembersInjector.injectBus(instance, busProvider.get());
    BaseFrag_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    BaseFrag_MembersInjector.injectResolver(instance, resolverProvider.get());
    // The event tracker is set a second time, this time on BoardsFragment's own field. Because
    // get() is called again, both fields hold the same object only if the provider returns the
    // same object on each call.
    injectEventTracker(instance, eventTrackerProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    injectPlaceProvider(instance, placeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * These static setters assign one field each and can be called without building an injector.
   * They write the field directly, so each target field must be visible from this class.
   */
  public static void injectEventTracker(BoardsFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectMapHelper(BoardsFragment instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectPlaceProvider(BoardsFragment instance, PlaceProvider placeProvider) {
    instance.placeProvider = placeProvider;
  }

  public static void injectViewModelFactory(BoardsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
