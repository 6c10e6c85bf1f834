/*
 * Supplies a SnackbarUtil to Dagger from BaseActivityModule.providesSnackbarUtil, which takes no
 * arguments. The instance method get forwards through the static provideInstance to
 * proxyProvidesSnackbarUtil. A null result there becomes a NullPointerException. The factory
 * stores no instance, so each get calls the module.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.base.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvidesSnackbarUtilFactory implements Factory<SnackbarUtil> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvidesSnackbarUtilFactory(BaseActivityModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    return provideInstance(module);
  }

  public static SnackbarUtil provideInstance(BaseActivityModule module) {
    return proxyProvidesSnackbarUtil(module);
  }

  public static BaseActivityModule_ProvidesSnackbarUtilFactory create(
      BaseActivityModule module) {
    return new BaseActivityModule_ProvidesSnackbarUtilFactory(module);
  }

  /**
   * The component can call this static method directly without a factory instance.
   */
  public static SnackbarUtil proxyProvidesSnackbarUtil(BaseActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providesSnackbarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
