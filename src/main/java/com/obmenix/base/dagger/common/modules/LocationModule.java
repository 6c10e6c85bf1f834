/*
 * Declares the location dependencies. The system LocationManager is looked up through the Context,
 * LocationEnabledHelper wraps that manager, and LocationAdapter combines the Context with the
 * helper; RxLocation is built from the Context alone. Every binding is marked singleton, so within
 * one component the chain shares a single manager and a single helper.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;
import android.location.LocationManager;

import com.patloew.rxlocation.RxLocation;
import com.obmenix.base.location.LocationAdapter;
import com.obmenix.base.location.LocationEnabledHelper;
import com.obmenix.base.location.LocationProviderAdapter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = BaseApplicationModule.class)
public class LocationModule {

  @Provides @Singleton
  LocationProviderAdapter provideLocationAdapter(
      Context context,
      LocationEnabledHelper locationEnabledHelper) {
    return new LocationAdapter(context, locationEnabledHelper);
  }

  @Provides @Singleton
  LocationManager provideLocationManagerService(Context context) {
    // getSystemService returns Object, so the result must be cast to LocationManager.
    return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  @Provides @Singleton
  LocationEnabledHelper provideLocationEnabledHelper(LocationManager locationManager) {
    return new LocationEnabledHelper(locationManager);
  }

  @Provides @Singleton
  RxLocation provideRxLocation(Context context) {
    return new RxLocation(context);
  }
}
