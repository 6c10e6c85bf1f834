/*
 * Supplies a LocationEnabledHelper by passing a LocationManager from its provider to the module's
 * provideLocationEnabledHelper, which wraps the manager in a new helper. get() calls
 * provideInstance, which resolves the manager, and the proxy then checks that the helper is not
 * null.
 */
package com.obmenix.base.dagger.common.modules;

import android.location.LocationManager;

import com.obmenix.base.location.LocationEnabledHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class LocationModule_ProvideLocationEnabledHelperFactory implements Factory<LocationEnabledHelper> {
  private final LocationModule module;

  private final Provider<LocationManager> locationManagerProvider;

  public LocationModule_ProvideLocationEnabledHelperFactory(
      LocationModule module, Provider<LocationManager> locationManagerProvider) {
    this.module = module;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public LocationEnabledHelper get() {
    return provideInstance(module, locationManagerProvider);
  }

  public static LocationEnabledHelper provideInstance(LocationModule module, 
      Provider<LocationManager> locationManagerProvider) {
    return proxyProvideLocationEnabledHelper(module, locationManagerProvider.get());
  }

  public static LocationModule_ProvideLocationEnabledHelperFactory create(
      LocationModule module, Provider<LocationManager> locationManagerProvider) {
    return new LocationModule_ProvideLocationEnabledHelperFactory(module, locationManagerProvider);
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException carrying the message
   * below.
   */
  public static LocationEnabledHelper proxyProvideLocationEnabledHelper(LocationModule instance, 
      LocationManager locationManager) {
    return Preconditions.checkNotNull(
        instance.provideLocationEnabledHelper(locationManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
