/*
 * Builds the ReduxMachine over FeedState and PresenterAction by passing five resolved dependencies
 * to providesFeedReducer on a held IssuesFragModule.Companion. The constructor and create only
 * store the companion and the five providers, and no dependency is resolved until get() runs.
 * get() calls provideInstance, which calls each provider's get() and passes the results to the
 * proxy method. The proxy calls the companion method and turns a null result into a
 * NullPointerException. Nothing is cached, so each get() yields whatever a fresh call to the
 * companion method returns.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.issues.FeedRepository;
import com.obmenix.base.issues.FeedState;
import com.obmenix.base.location.GeocoderRepositoryImpl;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragModule_Companion_ProvidesFeedReducer$core_memphis311ReleaseFactory implements Factory<ReduxMachine<FeedState, PresenterAction>> {
  private final IssuesFragModule.Companion module;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  /**
   * Stores every reference as given, with no null checks. A null provider or companion surfaces as
   * a NullPointerException on the first get(), not at construction.
   */
  public IssuesFragModule_Companion_ProvidesFeedReducer$core_memphis311ReleaseFactory(
      IssuesFragModule.Companion module, Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.placeProvider = placeProvider;
    this.geocoderRepositoryImplProvider = geocoderRepositoryImplProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public ReduxMachine<FeedState, PresenterAction> get() {
    return provideInstance(module, authManagerProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, searchFilterRepositoryProvider);
  }

  public static ReduxMachine<FeedState, PresenterAction> provideInstance(
      IssuesFragModule.Companion module, Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    // Java evaluates arguments left to right, so the providers are queried in this order: auth
    // manager, feed repository, place, geocoder, then search filter. A provider that throws stops
    // the rest from being resolved, and no reducer is built.
    return proxyProvidesFeedReducer$core_memphis311Release(module, authManagerProvider.get(), feedRepositoryProvider.get(), placeProvider.get(), geocoderRepositoryImplProvider.get(), searchFilterRepositoryProvider.get());
  }

  public static IssuesFragModule_Companion_ProvidesFeedReducer$core_memphis311ReleaseFactory create(
      IssuesFragModule.Companion module, Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new IssuesFragModule_Companion_ProvidesFeedReducer$core_memphis311ReleaseFactory(module, authManagerProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, searchFilterRepositoryProvider);
  }

  public static ReduxMachine<FeedState, PresenterAction> proxyProvidesFeedReducer$core_memphis311Release(
      IssuesFragModule.Companion instance, AuthManagerHelper authManagerHelper,
      FeedRepository feedRepository, PlaceProvider placeProvider,
      GeocoderRepositoryImpl geocoderRepositoryImpl,
      SearchFilterRepository searchFilterRepository) {
    // The module method is not marked @Nullable, so a null reducer is turned into a
    // NullPointerException with this message here instead of reaching whatever injects it.
    return Preconditions.checkNotNull(instance.providesFeedReducer$core_memphis311Release(authManagerHelper, feedRepository, placeProvider, geocoderRepositoryImpl, searchFilterRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
