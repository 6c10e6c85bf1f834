/*
 * Supplies a PushTokenManager by taking an SCFService from its provider and passing it to
 * BaseNetworkModule.providePushTokenManager. get() passes the stored fields to the static
 * provideInstance, which resolves the provider and calls the static proxy method, and that method
 * calls the module.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.api.SCFService;
import com.obmenix.base.pushNotification.PushTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseNetworkModule_ProvidePushTokenManagerFactory implements Factory<PushTokenManager> {
  private final BaseNetworkModule module;

  private final Provider<SCFService> scfServiceProvider;

  public BaseNetworkModule_ProvidePushTokenManagerFactory(BaseNetworkModule module,
      Provider<SCFService> scfServiceProvider) {
    this.module = module;
    this.scfServiceProvider = scfServiceProvider;
  }

  @Override
  public PushTokenManager get() {
    return provideInstance(module, scfServiceProvider);
  }

  public static PushTokenManager provideInstance(BaseNetworkModule module,
      Provider<SCFService> scfServiceProvider) {
    return proxyProvidePushTokenManager(module, scfServiceProvider.get());
  }

  public static BaseNetworkModule_ProvidePushTokenManagerFactory create(BaseNetworkModule module,
      Provider<SCFService> scfServiceProvider) {
    return new BaseNetworkModule_ProvidePushTokenManagerFactory(module, scfServiceProvider);
  }

  public static PushTokenManager proxyProvidePushTokenManager(BaseNetworkModule instance,
      SCFService scfService) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message
    // instead of returning null to the caller.
    return Preconditions.checkNotNull(instance.providePushTokenManager(scfService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
