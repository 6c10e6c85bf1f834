/*
 * Supplies a SnackbarUtil to Dagger from ObmeNixActivityModule.providesSnackbarUtil. Each get()
 * runs provideInstance and the static proxy and reaches the module every time, with no caching.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObmeNixActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final ObmeNixActivityModule module;

  public ObmeNixActivityModule_ProvidesSnackbarUtilFactory(ObmeNixActivityModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    return provideInstance(module);
  }

  public static SnackbarUtil provideInstance(ObmeNixActivityModule module) {
    return proxyProvidesSnackbarUtil(module);
  }

  public static ObmeNixActivityModule_ProvidesSnackbarUtilFactory create(
      ObmeNixActivityModule module) {
    return new ObmeNixActivityModule_ProvidesSnackbarUtilFactory(module);
  }

  /**
   * Wraps the module call in a null check that throws NullPointerException with the message below,
   * so callers of get() or provideInstance never see null.
   */
  public static SnackbarUtil proxyProvidesSnackbarUtil(ObmeNixActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providesSnackbarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
