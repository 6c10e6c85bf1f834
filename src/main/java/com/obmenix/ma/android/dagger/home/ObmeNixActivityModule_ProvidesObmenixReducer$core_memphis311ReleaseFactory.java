/*
 * Assembles the state machine for ObmenixState and PresenterAction by handing seven resolved
 * services to ObmeNixActivityModule.providesObmenixReducer$core_memphis311Release. The constructor
 * and create only store the module and the seven Providers. get() forwards them to
 * provideInstance, which resolves each Provider and passes the objects to the static proxy. The
 * proxy calls the module and refuses a null result. Every get() repeats the whole resolution,
 * because this factory keeps no instance between calls.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.ObmenixState;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the ReduxMachine for ObmenixState and PresenterAction from seven dependencies. Each
 * dependency is held as a Provider and resolved only when get() runs, so creating this factory
 * does not build any of them.
 */
public final class ObmeNixActivityModule_ProvidesObmenixReducer$core_memphis311ReleaseFactory implements Factory<ReduxMachine<ObmenixState, PresenterAction>> {
  /**
   * The module whose provides method builds the machine, shared by every get() call on this
   * factory.
   */
  private final ObmeNixActivityModule module;

  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  private final Provider<GeocoderRepository> geocoderRepositoryProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Arguments are stored as given with no null checks, so a null Provider only fails later, when
   * get() calls it.
   */
  public ObmeNixActivityModule_ProvidesObmenixReducer$core_memphis311ReleaseFactory(
      ObmeNixActivityModule module,
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<SCFService> scfServiceProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.module = module;
    this.authManagerHelperProvider = authManagerHelperProvider;
    this.geocoderRepositoryProvider = geocoderRepositoryProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.placeProvider = placeProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Passes the stored fields straight through, so this behaves the same as calling the static
   * provideInstance with the same values.
   */
  @Override
  public ReduxMachine<ObmenixState, PresenterAction> get() {
    return provideInstance(
        module,
        authManagerHelperProvider,
        geocoderRepositoryProvider,
        searchFilterRepositoryProvider,
        placeProvider,
        scfServiceProvider,
        oAuthServiceProvider,
        eventTrackerProvider);
  }

  public static ReduxMachine<ObmenixState, PresenterAction> provideInstance(
      ObmeNixActivityModule module,
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<SCFService> scfServiceProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<EventTracker> eventTrackerProvider) {
    // Java evaluates these arguments left to right, so the Providers are resolved in this order,
    // authManagerHelper first and eventTracker last. If one of them throws, the later ones are not
    // resolved and the module is never called.
    return proxyProvidesObmenixReducer$core_memphis311Release(module, authManagerHelperProvider.get(), geocoderRepositoryProvider.get(), searchFilterRepositoryProvider.get(), placeProvider.get(), scfServiceProvider.get(), oAuthServiceProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Static entry point that builds a factory from the same eight values the constructor takes,
   * without resolving any Provider.
   */
  public static ObmeNixActivityModule_ProvidesObmenixReducer$core_memphis311ReleaseFactory create(
      ObmeNixActivityModule module,
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<SCFService> scfServiceProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new ObmeNixActivityModule_ProvidesObmenixReducer$core_memphis311ReleaseFactory(module, authManagerHelperProvider, geocoderRepositoryProvider, searchFilterRepositoryProvider, placeProvider, scfServiceProvider, oAuthServiceProvider, eventTrackerProvider);
  }

  /**
   * Takes objects that are already resolved, so it can build the machine without Providers, and
   * forwards them in the same order to the module method.
   */
  public static ReduxMachine<ObmenixState, PresenterAction> proxyProvidesObmenixReducer$core_memphis311Release(
      ObmeNixActivityModule instance,
      AuthManagerHelper authManagerHelper,
      GeocoderRepository geocoderRepository,
      SearchFilterRepository searchFilterRepository,
      PlaceProvider placeProvider,
      SCFService scfService,
      OAuthService oAuthService,
      EventTracker eventTracker) {
    // A null machine from the module throws NullPointerException with the message below, so this
    // method never returns null.
    return Preconditions.checkNotNull(instance.providesObmenixReducer$core_memphis311Release(authManagerHelper, geocoderRepository, searchFilterRepository, placeProvider, scfService, oAuthService, eventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
