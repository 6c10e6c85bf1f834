/*
 * Supplies the application-wide SharedPreferences from BaseApplicationModule, passing through
 * get(), provideInstance and the null-checking proxy in turn. The module is the only input and is
 * fixed at construction, so each get() calls the same module method again.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_SharedApplicationPreferencesFactory implements Factory<SharedPreferences> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_SharedApplicationPreferencesFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {  
    return provideInstance(module);
  }

  public static SharedPreferences provideInstance(BaseApplicationModule module) {
    return proxySharedApplicationPreferences(module);
  }

  public static BaseApplicationModule_SharedApplicationPreferencesFactory create(BaseApplicationModule module) {  
    return new BaseApplicationModule_SharedApplicationPreferencesFactory(module);
  }

  /** Proxies {@link BaseApplicationModule#sharedApplicationPreferences()}. */
  public static SharedPreferences proxySharedApplicationPreferences(BaseApplicationModule instance) {  
    // A null preferences object becomes a NullPointerException with this message at lookup time
    // instead of failing later in a reader.
    return Preconditions.checkNotNull(
        instance.sharedApplicationPreferences(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
