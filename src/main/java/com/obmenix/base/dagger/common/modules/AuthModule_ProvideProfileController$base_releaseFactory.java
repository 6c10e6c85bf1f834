/*
 * Supplies a ProfileController to Dagger by forwarding to AuthModule's provider method with a
 * SharedPreferences drawn from an injected Provider. get() delegates to the static
 * provideInstance, which resolves the preferences and hands them to the static proxy, so the
 * instance and static paths end in the same null-checked call. Nothing is cached here: each get()
 * asks the preferences provider again and calls the module method again.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.SharedPreferences;

import com.obmenix.base.login.ProfileController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideProfileController$base_releaseFactory implements Factory<ProfileController> {
  private final AuthModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthModule_ProvideProfileController$base_releaseFactory(AuthModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ProfileController get() {  
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static ProfileController provideInstance(AuthModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The SharedPreferences is pulled now rather than at construction, so a failing provider
    // surfaces on get() and not in create().
    return proxyProvideProfileController$base_release(module, sharedPreferencesProvider.get());
  }

  public static AuthModule_ProvideProfileController$base_releaseFactory create(AuthModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new AuthModule_ProvideProfileController$base_releaseFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link AuthModule#provideProfileController$base_release(SharedPreferences)}. */
  public static ProfileController proxyProvideProfileController$base_release(AuthModule instance,
      SharedPreferences sharedPreferences) {  
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of reaching dependents.
    return Preconditions.checkNotNull(
        instance.provideProfileController$base_release(sharedPreferences), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
