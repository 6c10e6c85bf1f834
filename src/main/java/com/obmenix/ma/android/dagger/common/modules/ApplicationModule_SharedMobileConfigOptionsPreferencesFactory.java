/*
 * Supplies SharedPreferences to Dagger from
 * ApplicationModule.sharedMobileConfigOptionsPreferences, which needs no other dependency. The
 * instance method get passes through the static provideInstance to
 * proxySharedMobileConfigOptionsPreferences, which rejects a null return with a
 * NullPointerException. Each get calls the module again.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SharedMobileConfigOptionsPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_SharedMobileConfigOptionsPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(ApplicationModule module) {
    return proxySharedMobileConfigOptionsPreferences(module);
  }

  public static ApplicationModule_SharedMobileConfigOptionsPreferencesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_SharedMobileConfigOptionsPreferencesFactory(module);
  }

  /**
   * This binding and the other SharedPreferences factories share a type, so the module's own
   * method decides which preferences object is returned.
   */
  public static SharedPreferences proxySharedMobileConfigOptionsPreferences(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.sharedMobileConfigOptionsPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
