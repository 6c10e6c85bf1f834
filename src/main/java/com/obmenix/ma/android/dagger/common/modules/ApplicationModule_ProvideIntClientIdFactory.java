/*
 * Supplies a String to Dagger by calling ApplicationModule.provideIntClientId with an Application
 * taken from the injected provider. The instance method get hands its fields to the static
 * provideInstance, which resolves the Application and passes it to proxyProvideIntClientId. That
 * method rejects a null result with a NullPointerException. Nothing is cached here, so each get
 * repeats the module call.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIntClientIdFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideIntClientIdFactory(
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
    // The Application is fetched anew on every call, so the provider's own scoping decides whether
    // the same object comes back each time.
    return proxyProvideIntClientId(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideIntClientIdFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideIntClientIdFactory(module, applicationProvider);
  }

  public static String proxyProvideIntClientId(ApplicationModule instance,
      Application application) {
    return Preconditions.checkNotNull(
        instance.provideIntClientId(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
