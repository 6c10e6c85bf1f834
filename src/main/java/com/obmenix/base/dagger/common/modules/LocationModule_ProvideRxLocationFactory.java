/*
 * Supplies an RxLocation by passing a Context from its provider to the module's provideRxLocation,
 * which constructs a new RxLocation around it. get() goes through provideInstance to resolve the
 * Context, and the proxy checks that the result is not null.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class LocationModule_ProvideRxLocationFactory implements Factory<RxLocation> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideRxLocationFactory(
      LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxLocation get() {
    return provideInstance(module, contextProvider);
  }

  public static RxLocation provideInstance(LocationModule module, 
      Provider<Context> contextProvider) {
    return proxyProvideRxLocation(module, contextProvider.get());
  }

  public static LocationModule_ProvideRxLocationFactory create(
      LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvideRxLocationFactory(module, contextProvider);
  }

  /**
   * If the module returns null, the call ends in a NullPointerException with the message below.
   */
  public static RxLocation proxyProvideRxLocation(LocationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideRxLocation(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
