/*
 * Supplies a ScfDiscoveryRepo by passing an SCFService, taken from an injected Provider, to
 * BaseNetworkModule.provideDiscoveryService. The chain get() to provideInstance to the proxy
 * resolves the service only when a repository is requested and null-checks the module's result.
 * Its output type is the one the ApiV2 factory takes as its first dependency.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFService;
import com.obmenix.base.repository.ScfDiscoveryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideDiscoveryServiceFactory implements Factory<ScfDiscoveryRepo> {
  private final BaseNetworkModule module;

  private final Provider<SCFService> scfProvider;

  public BaseNetworkModule_ProvideDiscoveryServiceFactory(BaseNetworkModule module,
      Provider<SCFService> scfProvider) {
    this.module = module;
    this.scfProvider = scfProvider;
  }

  @Override
  public ScfDiscoveryRepo get() {  
    return provideInstance(module, scfProvider);
  }

  public static ScfDiscoveryRepo provideInstance(BaseNetworkModule module,
      Provider<SCFService> scfProvider) {
    // The SCFService is fetched at request time, so a failure in its provider appears here rather
    // than in create().
    return proxyProvideDiscoveryService(module, scfProvider.get());
  }

  public static BaseNetworkModule_ProvideDiscoveryServiceFactory create(BaseNetworkModule module,
      Provider<SCFService> scfProvider) {
    return new BaseNetworkModule_ProvideDiscoveryServiceFactory(module, scfProvider);
  }

  /** Proxies {@link BaseNetworkModule#provideDiscoveryService(SCFService)}. */
  public static ScfDiscoveryRepo proxyProvideDiscoveryService(BaseNetworkModule instance,
      SCFService scf) {  
    // A null repository becomes a NullPointerException with this message instead of reaching the
    // ApiV2 builder or other consumers.
    return Preconditions.checkNotNull(
        instance.provideDiscoveryService(scf), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
