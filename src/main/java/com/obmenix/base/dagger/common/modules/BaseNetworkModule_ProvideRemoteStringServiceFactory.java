/*
 * Supplies the RemoteStringsRepo binding by resolving a ScfDiscoveryRepo and passing it to
 * BaseNetworkModule.provideRemoteStringService. get() goes through provideInstance to the static
 * proxy, so on every call the ScfDiscoveryRepo provider is asked again and the module method runs
 * again. The class stores only the module and that one provider.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.repository.RemoteStringsRepo;
import com.obmenix.base.repository.ScfDiscoveryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvideRemoteStringServiceFactory implements Factory<RemoteStringsRepo> {
  private final BaseNetworkModule module;

  private final Provider<ScfDiscoveryRepo> repoScfProvider;

  public BaseNetworkModule_ProvideRemoteStringServiceFactory(BaseNetworkModule module,
      Provider<ScfDiscoveryRepo> repoScfProvider) {
    this.module = module;
    this.repoScfProvider = repoScfProvider;
  }

  @Override
  public RemoteStringsRepo get() {
    return provideInstance(module, repoScfProvider);
  }

  public static RemoteStringsRepo provideInstance(BaseNetworkModule module,
      Provider<ScfDiscoveryRepo> repoScfProvider) {
    return proxyProvideRemoteStringService(module, repoScfProvider.get());
  }

  public static BaseNetworkModule_ProvideRemoteStringServiceFactory create(
      BaseNetworkModule module, Provider<ScfDiscoveryRepo> repoScfProvider) {
    return new BaseNetworkModule_ProvideRemoteStringServiceFactory(module, repoScfProvider);
  }

  public static RemoteStringsRepo proxyProvideRemoteStringService(BaseNetworkModule instance,
      ScfDiscoveryRepo repoScf) {
    // The module method is named provideRemoteStringService but returns a RemoteStringsRepo. A
    // null result is rejected here with a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(instance.provideRemoteStringService(repoScf), "Cannot return null from a non-@Nullable @Provides method");
  }
}
