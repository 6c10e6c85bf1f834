/*
 * Supplies a SearchFilterRepository to Dagger by calling the module's
 * provideSearchFilterRepository with a SharedPreferences taken from a provider. The path runs from
 * get() to provideInstance, which resolves the preferences, and then to the proxy, which rejects a
 * null result.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.SharedPreferences;

import com.obmenix.base.data.SearchFilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory implements Factory<SearchFilterRepository> {
  private final BaseRepositoriesModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory(
      BaseRepositoriesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SearchFilterRepository get() {
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static SearchFilterRepository provideInstance(BaseRepositoriesModule module, 
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return proxyProvideSearchFilterRepository(module, sharedPreferencesProvider.get());
  }

  /**
   * Only stores the module and the provider; the SharedPreferences is not resolved until get() or
   * provideInstance runs.
   */
  public static BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory create(
      BaseRepositoriesModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory(
        module, sharedPreferencesProvider);
  }

  /**
   * Lets a caller that already holds the SharedPreferences skip the provider. If the module
   * returns null, checkNotNull throws a NullPointerException carrying the message below.
   */
  public static SearchFilterRepository proxyProvideSearchFilterRepository(
      BaseRepositoriesModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.provideSearchFilterRepository(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
