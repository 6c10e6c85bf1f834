/*
 * Supplies an Android Activity to Dagger by calling ObmeNixActivityModule.providesActivity on each
 * get(), with no caching here. The static proxy rejects a null result, so callers of get() never
 * receive null.
 */
package com.obmenix.ma.android.dagger.home;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObmeNixActivityModule_ProvidesActivityFactory implements Factory<Activity> {
  private final ObmeNixActivityModule module;

  public ObmeNixActivityModule_ProvidesActivityFactory(ObmeNixActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideInstance(module);
  }

  public static Activity provideInstance(ObmeNixActivityModule module) {
    return proxyProvidesActivity(module);
  }

  public static ObmeNixActivityModule_ProvidesActivityFactory create(
      ObmeNixActivityModule module) {
    return new ObmeNixActivityModule_ProvidesActivityFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below instead of
   * returning.
   */
  public static Activity proxyProvidesActivity(ObmeNixActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
