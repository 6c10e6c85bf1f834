/*
 * Supplies an Integer to Dagger from ApplicationModule.provideSnackbarLocationResId, which needs
 * no other dependency. The instance method get delegates through the static provideInstance to
 * proxyProvideSnackbarLocationResId.
 */
package com.obmenix.ma.android.dagger.common.modules;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideSnackbarLocationResIdFactory implements Factory<Integer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSnackbarLocationResIdFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(ApplicationModule module) {
    return proxyProvideSnackbarLocationResId(module);
  }

  public static ApplicationModule_ProvideSnackbarLocationResIdFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSnackbarLocationResIdFactory(module);
  }

  /**
   * Returns a primitive int, which provideInstance autoboxes to Integer. It cannot be null, so
   * there is no null check here.
   */
  public static int proxyProvideSnackbarLocationResId(ApplicationModule instance) {
    return instance.provideSnackbarLocationResId();
  }
}
