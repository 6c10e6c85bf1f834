/*
 * Supplies the system LocationManager by passing a Context from its provider to the module's
 * provideLocationManagerService, which looks up the location system service and casts it. The call
 * runs from get() through provideInstance to the proxy, which rejects null.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class LocationModule_ProvideLocationManagerServiceFactory implements Factory<LocationManager> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationManagerServiceFactory(
      LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LocationManager provideInstance(LocationModule module, 
      Provider<Context> contextProvider) {
    return proxyProvideLocationManagerService(module, contextProvider.get());
  }

  public static LocationModule_ProvideLocationManagerServiceFactory create(
      LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationManagerServiceFactory(module, contextProvider);
  }

  /**
   * Android's getSystemService can return null. If it does, this check throws a
   * NullPointerException with the message below rather than handing null on.
   */
  public static LocationManager proxyProvideLocationManagerService(LocationModule instance, 
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideLocationManagerService(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
