/*
 * Supplies a ReduxMachine over FeedState and PresenterAction, built by IssuesFragmentModule's
 * providesFeedReducer$base_release. It gathers five dependencies through providers: the auth
 * manager helper, the feed repository, a place provider, a geocoder repository and the search
 * filter repository. get calls provideInstance, which resolves every provider in that fixed order
 * and passes the values to the proxy method. The proxy checks the module's return value for null
 * before handing it back. The store factory in this package takes a reducer provider of the same
 * ReduxMachine type.
 */
package com.obmenix.base.issues.dagger;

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

public final class IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory implements Factory<ReduxMachine<FeedState, PresenterAction>> {
  private final IssuesFragmentModule module;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<PlaceProvider> placeProvider;

  /**
   * This is typed to the concrete GeocoderRepositoryImpl rather than an interface, so the graph
   * must supply a binding for that class itself.
   */
  private final Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory(IssuesFragmentModule module,
      Provider<AuthManagerHelper> authManagerProvider,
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
      IssuesFragmentModule module,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    // Providers are read left to right, so if an earlier provider throws, the later ones are never
    // asked for a value and the module method is not called.
    return proxyProvidesFeedReducer$base_release(module, authManagerProvider.get(), feedRepositoryProvider.get(), placeProvider.get(), geocoderRepositoryImplProvider.get(), searchFilterRepositoryProvider.get());
  }

  public static IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory create(
      IssuesFragmentModule module,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<GeocoderRepositoryImpl> geocoderRepositoryImplProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory(module, authManagerProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, searchFilterRepositoryProvider);
  }

  /**
   * Callers can pass values that are already resolved, and the same null check is still applied as
   * on the provider path.
   */
  public static ReduxMachine<FeedState, PresenterAction> proxyProvidesFeedReducer$base_release(
      IssuesFragmentModule instance, AuthManagerHelper authManager, FeedRepository feedRepository,
      PlaceProvider placeProvider, GeocoderRepositoryImpl geoCoderRepository,
      SearchFilterRepository searchService) {
    // If the module returns a null reducer, this fails here with a NullPointerException that
    // carries the given message.
    return Preconditions.checkNotNull(instance.providesFeedReducer$base_release(authManager, feedRepository, placeProvider, geoCoderRepository, searchService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
