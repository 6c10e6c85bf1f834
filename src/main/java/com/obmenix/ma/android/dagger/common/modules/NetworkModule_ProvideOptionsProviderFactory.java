/*
 * Supplies an OptionsProvider by resolving an ApplicationConfigRepository and passing it to
 * NetworkModule.provideOptionsProvider. Control flows get → provideInstance →
 * proxyProvideOptionsProvider; the provider is resolved in the middle step, and the last step
 * forbids a null result. Nothing is cached here, so each get asks the module again.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.providers.OptionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideOptionsProviderFactory implements Factory<OptionsProvider> {
  private final NetworkModule module;

  /**
   * Kept as a Provider so the repository is resolved lazily on each get, not when the factory is
   * constructed.
   */
  private final Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider;

  public NetworkModule_ProvideOptionsProviderFactory(NetworkModule module,
      Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider) {
    this.module = module;
    this.applicationConfigRepositoryProvider = applicationConfigRepositoryProvider;
  }

  @Override
  public OptionsProvider get() {
    return provideInstance(module, applicationConfigRepositoryProvider);
  }

  public static OptionsProvider provideInstance(NetworkModule module,
      Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider) {
    // The repository is resolved before the module is invoked; any exception it throws propagates,
    // and the module is not called.
    return proxyProvideOptionsProvider(module, applicationConfigRepositoryProvider.get());
  }

  public static NetworkModule_ProvideOptionsProviderFactory create(NetworkModule module,
      Provider<ApplicationConfigRepository> applicationConfigRepositoryProvider) {
    return new NetworkModule_ProvideOptionsProviderFactory(module, applicationConfigRepositoryProvider);
  }

  public static OptionsProvider proxyProvideOptionsProvider(NetworkModule instance,
      ApplicationConfigRepository applicationConfigRepository) {
    // Throws a NullPointerException with this message when provideOptionsProvider returns null, so
    // an OptionsProvider from this factory is never null.
    return Preconditions.checkNotNull(instance.provideOptionsProvider(applicationConfigRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
