/*
 * Builds the ReduxMachine over FeedState and PresenterAction by resolving five dependencies from
 * providers and passing them to the static providesFeedReducer method of IssuesFragModule, so no
 * module instance is stored. The constructor and create only keep the providers, and resolution
 * happens on each get(). get() delegates to provideInstance, which queries every provider and
 * hands the values to the proxy method. The proxy calls the module and rejects a null reducer.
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

public final class IssuesFragModule_ProvidesFeedReducer$core_memphis311ReleaseFactory implements Factory<ReduxMachine<FeedState, PresenterAction>> {
  /**
   * There is one provider per parameter of the module method, and each is called once per get().
   * Whether a dependency instance is shared therefore depends on the provider passed in, not on
   * this class.
   */
  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  /**
   * The providers are stored as given, with no null checks. A null one fails with
   * NullPointerException when get() first resolves it.
   */
  public IssuesFragModule_ProvidesFeedReducer$core_memphis311ReleaseFactory(
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.authManagerProvider = authManagerProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.placeProvider = placeProvider;
    this.geocoderRepositoryImplProvider = geocoderRepositoryImplProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public ReduxMachine<FeedState, PresenterAction> get() {
    return provideInstance(authManagerProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, searchFilterRepositoryProvider);
  }

  public static ReduxMachine<FeedState, PresenterAction> provideInstance(
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    // The providers are queried left to right: auth manager, feed repository, place, geocoder,
    // then search filter. An exception from any of them aborts the call before the module method
    // runs, so no reducer is built from a partial set of arguments.
    return proxyProvidesFeedReducer$core_memphis311Release(authManagerProvider.get(), feedRepositoryProvider.get(), placeProvider.get(), geocoderRepositoryImplProvider.get(), searchFilterRepositoryProvider.get());
  }

  public static IssuesFragModule_ProvidesFeedReducer$core_memphis311ReleaseFactory create(
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider, Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new IssuesFragModule_ProvidesFeedReducer$core_memphis311ReleaseFactory(authManagerProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, searchFilterRepositoryProvider);
  }

  public static ReduxMachine<FeedState, PresenterAction> proxyProvidesFeedReducer$core_memphis311Release(
      AuthManagerHelper authManagerHelper, FeedRepository feedRepository,
      PlaceProvider placeProvider, GeocoderRepositoryImpl geocoderRepositoryImpl,
      SearchFilterRepository searchFilterRepository) {
    // The module's reducer is returned unchanged when it is non-null. A null return throws
    // NullPointerException with this message, since the binding is not declared @Nullable.
    return Preconditions.checkNotNull(IssuesFragModule.providesFeedReducer$core_memphis311Release(authManagerHelper, feedRepository, placeProvider, geocoderRepositoryImpl, searchFilterRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
