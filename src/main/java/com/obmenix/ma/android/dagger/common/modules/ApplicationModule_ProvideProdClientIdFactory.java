/*
 * Supplies a String to Dagger by calling ApplicationModule.provideProdClientId with an Application
 * from the injected provider. The instance method get delegates to the static provideInstance,
 * which resolves the Application once per call and hands it to proxyProvideProdClientId. That
 * method throws a NullPointerException if the module returns null. No value is stored here, so
 * repeated get calls repeat the module call.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProdClientIdFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideProdClientIdFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, applicationProvider);
  }

  public static String provideInstance(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return proxyProvideProdClientId(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideProdClientIdFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideProdClientIdFactory(module, applicationProvider);
  }

  /**
   * The value is checked before it is returned, which keeps a null from ever reaching a
   * non-nullable injection site.
   */
  public static String proxyProvideProdClientId(ApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNull(
        instance.provideProdClientId(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
