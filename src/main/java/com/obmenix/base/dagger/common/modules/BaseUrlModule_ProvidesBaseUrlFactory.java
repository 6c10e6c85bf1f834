/*
 * Supplies the base URL string by handing an AppBuild from its provider to the module's
 * providesBaseUrl. The value moves from get() to provideInstance and then to the proxy, where a
 * null URL is rejected.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.service.AppBuild;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class BaseUrlModule_ProvidesBaseUrlFactory implements Factory<String> {
  private final BaseUrlModule module;

  private final Provider<AppBuild> appBuildProvider;

  public BaseUrlModule_ProvidesBaseUrlFactory(
      BaseUrlModule module, Provider<AppBuild> appBuildProvider) {
    this.module = module;
    this.appBuildProvider = appBuildProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appBuildProvider);
  }

  public static String provideInstance(BaseUrlModule module, 
      Provider<AppBuild> appBuildProvider) {
    return proxyProvidesBaseUrl(module, appBuildProvider.get());
  }

  public static BaseUrlModule_ProvidesBaseUrlFactory create(
      BaseUrlModule module, Provider<AppBuild> appBuildProvider) {
    return new BaseUrlModule_ProvidesBaseUrlFactory(module, appBuildProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null.
   */
  public static String proxyProvidesBaseUrl(BaseUrlModule instance, AppBuild appBuild) {
    return Preconditions.checkNotNull(
        instance.providesBaseUrl(appBuild),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
