/*
 * Supplies a String to Dagger by calling ApplicationModule.provideTestClientId with an Application
 * from the injected provider. The instance method get delegates to the static provideInstance,
 * which resolves the Application and calls proxyProvideTestClientId. That method converts a null
 * module result into a NullPointerException. The factory holds no cached value, so every get runs
 * the module method again.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTestClientIdFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideTestClientIdFactory(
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
    // The Application is pulled from its provider at this point on every call, not when the
    // factory is created.
    return proxyProvideTestClientId(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideTestClientIdFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideTestClientIdFactory(module, applicationProvider);
  }

  public static String proxyProvideTestClientId(ApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNull(
        instance.provideTestClientId(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
