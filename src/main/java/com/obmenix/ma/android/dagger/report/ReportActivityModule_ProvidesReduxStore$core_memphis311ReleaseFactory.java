/*
 * Builds the report screen's ReduxStore, typed over ReportState and PresenterAction, from a
 * ReduxMachine plus auth, SCF service, search filter, OAuth and place dependencies. get forwards
 * the module and six providers to provideInstance, which resolves each provider and passes the
 * values to the proxy. The proxy calls the module's providesReduxStore method and turns a null
 * result into a NullPointerException. The machine type matches what the ProvidesReportMachine
 * factory produces, and that machine in turn takes a reducer and effects.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.report.ReportState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_ProvidesReduxStore$core_memphis311ReleaseFactory implements Factory<ReduxStore<ReportState, PresenterAction>> {
  private final ReportActivityModule module;

  /**
   * Supplies the state machine handed to the module as reportMachine; it is the first provider
   * resolved on every get.
   */
  private final Provider<ReduxMachine<ReportState, PresenterAction>> machineProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  /**
   * The field shares its name with the PlaceProvider type it yields, though the field itself is a
   * Provider of PlaceProvider.
   */
  private final Provider<PlaceProvider> placeProvider;

  public ReportActivityModule_ProvidesReduxStore$core_memphis311ReleaseFactory(
      ReportActivityModule module,
      Provider<ReduxMachine<ReportState, PresenterAction>> machineProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<PlaceProvider> placeProvider) {
    this.module = module;
    this.machineProvider = machineProvider;
    this.authManagerProvider = authManagerProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public ReduxStore<ReportState, PresenterAction> get() {
    // Each call resolves all six providers again and asks the module for a store; the factory
    // keeps no reference to a previous one.
    return provideInstance(module, machineProvider, authManagerProvider, scfServiceProvider, searchFilterRepositoryProvider, oAuthServiceProvider, placeProvider);
  }

  public static ReduxStore<ReportState, PresenterAction> provideInstance(
      ReportActivityModule module,
      Provider<ReduxMachine<ReportState, PresenterAction>> machineProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<PlaceProvider> placeProvider) {
    // Arguments are evaluated left to right, so the machine is resolved before the auth helper and
    // the rest; a throw from any provider stops the later ones and skips the module call.
    return proxyProvidesReduxStore$core_memphis311Release(module, machineProvider.get(), authManagerProvider.get(), scfServiceProvider.get(), searchFilterRepositoryProvider.get(), oAuthServiceProvider.get(), placeProvider.get());
  }

  public static ReportActivityModule_ProvidesReduxStore$core_memphis311ReleaseFactory create(
      ReportActivityModule module,
      Provider<ReduxMachine<ReportState, PresenterAction>> machineProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<PlaceProvider> placeProvider) {
    return new ReportActivityModule_ProvidesReduxStore$core_memphis311ReleaseFactory(module, machineProvider, authManagerProvider, scfServiceProvider, searchFilterRepositoryProvider, oAuthServiceProvider, placeProvider);
  }

  /**
   * Works on resolved values, so a caller holding the dependencies directly can build a store
   * without providers.
   */
  public static ReduxStore<ReportState, PresenterAction> proxyProvidesReduxStore$core_memphis311Release(
      ReportActivityModule instance, ReduxMachine<ReportState, PresenterAction> reportMachine,
      AuthManagerHelper authManager, SCFService scfService,
      SearchFilterRepository searchFilterRepository, OAuthService oAuthService,
      PlaceProvider placeProvider) {
    return Preconditions.checkNotNull(
        instance.providesReduxStore$core_memphis311Release(reportMachine, authManager, scfService, searchFilterRepository, oAuthService, placeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
