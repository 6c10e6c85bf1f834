/*
 * Supplies SharedPreferences to Dagger from ApplicationModule.sharedCommentsPreferences, which
 * takes no arguments. The instance method get forwards through the static provideInstance to
 * proxySharedCommentsPreferences. There a null result becomes a NullPointerException, and no
 * instance is kept between calls.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SharedCommentsPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_SharedCommentsPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(ApplicationModule module) {
    return proxySharedCommentsPreferences(module);
  }

  public static ApplicationModule_SharedCommentsPreferencesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_SharedCommentsPreferencesFactory(module);
  }

  /**
   * The component can call this static method directly when it holds the module instance.
   */
  public static SharedPreferences proxySharedCommentsPreferences(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.sharedCommentsPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
