/*
 * Supplies SnackbarUtil through the module: get goes through provideInstance to
 * proxyProvidesSnackbarUtil, which calls providesSnackbarUtil on the stored module and rejects a
 * null result with a NullPointerException.
 */
package com.obmenix.ma.android.dagger.boot;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final BootActivityModule module;

  public BootActivityModule_ProvidesSnackbarUtilFactory(BootActivityModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    return provideInstance(module);
  }

  public static SnackbarUtil provideInstance(BootActivityModule module) {
    return proxyProvidesSnackbarUtil(module);
  }

  public static BootActivityModule_ProvidesSnackbarUtilFactory create(BootActivityModule module) {
    return new BootActivityModule_ProvidesSnackbarUtilFactory(module);
  }

  /**
   * Each call builds a fresh SnackbarUtil for the module's activity; no instance is cached here.
   */
  public static SnackbarUtil proxyProvidesSnackbarUtil(BootActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providesSnackbarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
