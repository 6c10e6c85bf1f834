/*
 * Supplies a ScopedStorageProvider to Dagger from a Context and an AppBuild, passed to
 * ApplicationModule.provideScopedStorageProvider. The instance method get passes the module and
 * both providers to the static provideInstance. That method resolves the dependencies and calls
 * proxyProvideScopedStorageProvider, which throws a NullPointerException when the module returns
 * null. Because the factory stores no result, each get calls the module again, and sharing depends
 * on scoping applied elsewhere.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideScopedStorageProviderFactory implements Factory<ScopedStorageProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppBuild> appBuildProvider;

  public ApplicationModule_ProvideScopedStorageProviderFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<AppBuild> appBuildProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appBuildProvider = appBuildProvider;
  }

  @Override
  public ScopedStorageProvider get() {
    return provideInstance(module, contextProvider, appBuildProvider);
  }

  public static ScopedStorageProvider provideInstance(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<AppBuild> appBuildProvider) {
    // Arguments are evaluated left to right, so the Context provider runs before the AppBuild
    // provider. An exception from either provider stops the build before the module is called.
    return proxyProvideScopedStorageProvider(
        module, contextProvider.get(), appBuildProvider.get());
  }

  public static ApplicationModule_ProvideScopedStorageProviderFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<AppBuild> appBuildProvider) {
    return new ApplicationModule_ProvideScopedStorageProviderFactory(
        module, contextProvider, appBuildProvider);
  }

  public static ScopedStorageProvider proxyProvideScopedStorageProvider(
      ApplicationModule instance, Context context, AppBuild appBuild) {
    return Preconditions.checkNotNull(
        instance.provideScopedStorageProvider(context, appBuild), "Cannot return null from a non-@Nullable @Provides method");
  }
}
