/*
 * Supplies SharedPreferences to Dagger from ApplicationModule.sharedRatingsPreferences, which
 * takes no arguments. The instance method get forwards through the static provideInstance to
 * proxySharedRatingsPreferences. A null return becomes a NullPointerException. No result is kept,
 * so every get repeats the module call.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SharedRatingsPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_SharedRatingsPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(ApplicationModule module) {
    return proxySharedRatingsPreferences(module);
  }

  public static ApplicationModule_SharedRatingsPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_SharedRatingsPreferencesFactory(module);
  }

  /**
   * The component can call this static method directly without a factory instance.
   */
  public static SharedPreferences proxySharedRatingsPreferences(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.sharedRatingsPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
