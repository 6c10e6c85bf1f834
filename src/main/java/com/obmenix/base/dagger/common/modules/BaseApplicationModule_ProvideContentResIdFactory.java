/*
 * Supplies the module's content resource id as an Integer binding by calling provideContentResId
 * on the stored module each time get() runs.
 */
package com.obmenix.base.dagger.common.modules;

import dagger.internal.Factory;

public final class BaseApplicationModule_ProvideContentResIdFactory implements Factory<Integer> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideContentResIdFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(BaseApplicationModule module) {
    return proxyProvideContentResId(module);
  }

  public static BaseApplicationModule_ProvideContentResIdFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideContentResIdFactory(module);
  }

  /**
   * Returns a primitive int with no null check, since an int cannot be null; provideInstance boxes
   * it to Integer on return, for example 42 becomes Integer.valueOf(42).
   */
  public static int proxyProvideContentResId(BaseApplicationModule instance) {
    return instance.provideContentResId();
  }
}
