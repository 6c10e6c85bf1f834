/*
 * Builds an ApiV2 by feeding six dependencies, a discovery repository, an auth helper, two service
 * interfaces, a Gson and a PlaceProvider, into BaseNetworkModule.provideApiV2. Each dependency
 * sits behind its own Provider, and provideInstance resolves all six in argument order before one
 * call to the module, whose result the proxy null-checks. Nothing is held between calls, so each
 * get() resolves every dependency and asks the module again.
 */
package com.obmenix.base.dagger.common.modules;

import com.google.gson.Gson;
import com.obmenix.base.api.SCFOrgServiceV2;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.base.repository.ScfDiscoveryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideApiV2Factory implements Factory<ApiV2> {
  private final BaseNetworkModule module;

  /**
   * Source of the discovery repository; its type matches what the discovery-service factory
   * produces, though which provider is passed in is up to the caller of create.
   */
  private final Provider<ScfDiscoveryRepo> discoveryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<SCFServiceV2> serviceV2Provider;

  private final Provider<SCFOrgServiceV2> scfOrgServiceV2Provider;

  private final Provider<Gson> gsonProvider;

  /**
   * Named placeProvider though it is a Provider of PlaceProvider; its get() yields the
   * PlaceProvider passed to the module.
   */
  private final Provider<PlaceProvider> placeProvider;

  public BaseNetworkModule_ProvideApiV2Factory(BaseNetworkModule module,
      Provider<ScfDiscoveryRepo> discoveryProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<SCFServiceV2> serviceV2Provider,
      Provider<SCFOrgServiceV2> scfOrgServiceV2Provider,
      Provider<Gson> gsonProvider,
      Provider<PlaceProvider> placeProvider) {
    this.module = module;
    this.discoveryProvider = discoveryProvider;
    this.authManagerProvider = authManagerProvider;
    this.serviceV2Provider = serviceV2Provider;
    this.scfOrgServiceV2Provider = scfOrgServiceV2Provider;
    this.gsonProvider = gsonProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public ApiV2 get() {  
    return provideInstance(module, discoveryProvider, authManagerProvider, serviceV2Provider, scfOrgServiceV2Provider, gsonProvider, placeProvider);
  }

  public static ApiV2 provideInstance(BaseNetworkModule module,
      Provider<ScfDiscoveryRepo> discoveryProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<SCFServiceV2> serviceV2Provider,
      Provider<SCFOrgServiceV2> scfOrgServiceV2Provider,
      Provider<Gson> gsonProvider,
      Provider<PlaceProvider> placeProvider) {
    // The six get() calls run left to right, so a provider that throws stops the chain before
    // later providers are touched or the module is called; reordering the arguments changes which
    // dependency is resolved first.
    return proxyProvideApiV2(module, discoveryProvider.get(), authManagerProvider.get(), serviceV2Provider.get(), scfOrgServiceV2Provider.get(), gsonProvider.get(), placeProvider.get());
  }

  public static BaseNetworkModule_ProvideApiV2Factory create(BaseNetworkModule module,
      Provider<ScfDiscoveryRepo> discoveryProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<SCFServiceV2> serviceV2Provider,
      Provider<SCFOrgServiceV2> scfOrgServiceV2Provider,
      Provider<Gson> gsonProvider,
      Provider<PlaceProvider> placeProvider) {
    // Only stores the providers; no dependency is resolved until get() runs.
    return new BaseNetworkModule_ProvideApiV2Factory(module, discoveryProvider, authManagerProvider, serviceV2Provider, scfOrgServiceV2Provider, gsonProvider, placeProvider);
  }

  /** Proxies {@link BaseNetworkModule#provideApiV2(ScfDiscoveryRepo, AuthManagerHelper, SCFServiceV2, SCFOrgServiceV2, Gson, PlaceProvider)}. */
  public static ApiV2 proxyProvideApiV2(BaseNetworkModule instance, ScfDiscoveryRepo discovery,
      AuthManagerHelper authManager, SCFServiceV2 serviceV2, SCFOrgServiceV2 scfOrgServiceV2,
      Gson gson, PlaceProvider placeProvider) {  
    // A null ApiV2 is turned into a NullPointerException here rather than failing later inside a
    // caller.
    return Preconditions.checkNotNull(
        instance.provideApiV2(discovery, authManager, serviceV2, scfOrgServiceV2, gson, placeProvider), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
