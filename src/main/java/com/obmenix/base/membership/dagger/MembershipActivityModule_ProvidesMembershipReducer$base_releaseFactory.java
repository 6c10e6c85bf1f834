/*
 * Produces the membership ReduxMachine by calling the module's providesMembershipReducer method;
 * the store factory takes a Provider of this same type as its reducer. On each get(), the five
 * service Providers are resolved: AuthManagerHelper, SCFService, PlaceProvider,
 * SearchFilterRepository and OAuthService. They are resolved in that order and passed by position
 * to the module method, whose result is null-checked. Nothing is cached, so how long a machine
 * lives depends on how this factory is scoped where it is wired in.
 */
package com.obmenix.base.membership.dagger;

import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.membership.MembershipState;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory implements Factory<ReduxMachine<MembershipState, PresenterAction>> {
  private final MembershipActivityModule module;

  /**
   * Providers are kept unresolved so each dependency is fetched only when get() runs, not when the
   * factory is built.
   */
  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  public MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory(
      MembershipActivityModule module, Provider<AuthManagerHelper> authManagerProvider,
      Provider<SCFService> scfServiceProvider, Provider<PlaceProvider> placeProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.placeProvider = placeProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  @Override
  public ReduxMachine<MembershipState, PresenterAction> get() {
    return provideInstance(module, authManagerProvider, scfServiceProvider, placeProvider, searchFilterRepositoryProvider, oAuthServiceProvider);
  }

  public static ReduxMachine<MembershipState, PresenterAction> provideInstance(
      MembershipActivityModule module, Provider<AuthManagerHelper> authManagerProvider,
      Provider<SCFService> scfServiceProvider, Provider<PlaceProvider> placeProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    // Argument order must match the module method's parameter order; the Provider.get() calls run
    // left to right, so the auth helper is resolved first and the OAuth service last.
    return proxyProvidesMembershipReducer$base_release(module, authManagerProvider.get(), scfServiceProvider.get(), placeProvider.get(), searchFilterRepositoryProvider.get(), oAuthServiceProvider.get());
  }

  /**
   * Just calls the constructor, giving a static way to build the factory from the same six
   * arguments.
   */
  public static MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory create(
      MembershipActivityModule module, Provider<AuthManagerHelper> authManagerProvider,
      Provider<SCFService> scfServiceProvider, Provider<PlaceProvider> placeProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory(module, authManagerProvider, scfServiceProvider, placeProvider, searchFilterRepositoryProvider, oAuthServiceProvider);
  }

  /**
   * Takes dependencies that are already resolved, for callers that do not go through Providers.
   */
  public static ReduxMachine<MembershipState, PresenterAction> proxyProvidesMembershipReducer$base_release(
      MembershipActivityModule instance, AuthManagerHelper authManagerHelper,
      SCFService scfService, PlaceProvider placeProvider,
      SearchFilterRepository searchFilterRepository, OAuthService oAuthService) {
    // A null reducer from the module throws a NullPointerException with Dagger's standard message
    // instead of reaching whoever builds the store.
    return Preconditions.checkNotNull(instance.providesMembershipReducer$base_release(authManagerHelper, scfService, placeProvider, searchFilterRepository, oAuthService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
