/*
 * Supplies a PlacesClient to Dagger by calling ApplicationModule.providePlaceClient with an
 * Application from the injected provider. The instance method get forwards to the static
 * provideInstance, which resolves the Application and calls proxyProvidePlaceClient. A null client
 * from the module fails with a NullPointerException carrying the message below. The factory keeps
 * no result, so each get asks the module for a client again.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePlaceClientFactory implements Factory<PlacesClient> {
  private final ApplicationModule module;

  private final Provider<Application> appProvider;

  public ApplicationModule_ProvidePlaceClientFactory(
      ApplicationModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PlacesClient get() {
    return provideInstance(module, appProvider);
  }

  public static PlacesClient provideInstance(
      ApplicationModule module, Provider<Application> appProvider) {
    return proxyProvidePlaceClient(module, appProvider.get());
  }

  public static ApplicationModule_ProvidePlaceClientFactory create(
      ApplicationModule module, Provider<Application> appProvider) {
    return new ApplicationModule_ProvidePlaceClientFactory(module, appProvider);
  }

  /**
   * The component can call this static method directly when it already holds an Application,
   * without going through a factory instance.
   */
  public static PlacesClient proxyProvidePlaceClient(ApplicationModule instance,
      Application app) {
    return Preconditions.checkNotNull(
        instance.providePlaceClient(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
