/*
 * Supplies the filter SharedPreferences from BaseApplicationModule, routing get() through
 * provideInstance to the null-checking proxy. The module is its only input and is set once at
 * construction, and no result is kept between calls.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_SharedFilterPreferencesFactory implements Factory<SharedPreferences> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_SharedFilterPreferencesFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {  
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(BaseApplicationModule module) {
    return proxySharedFilterPreferences(module);
  }

  public static BaseApplicationModule_SharedFilterPreferencesFactory create(BaseApplicationModule module) {  
    return new BaseApplicationModule_SharedFilterPreferencesFactory(module);
  }

  /** Proxies {@link BaseApplicationModule#sharedFilterPreferences()}. */
  public static SharedPreferences proxySharedFilterPreferences(BaseApplicationModule instance) {  
    // A null filter preferences object is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.sharedFilterPreferences(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
