/*
 * Supplies an OkHttp Interceptor from BaseNetworkModule.provideAuthenticationInterceptor, fed with
 * the Application, an AuthManagerHelper and an AppBuild. The three inputs are held as Providers
 * and resolved in that order inside provideInstance each time get() runs, then passed to the
 * null-checking proxy. Its output type is also the device-params interceptor factory's, so the two
 * differ only in the module method they call and its inputs.
 */
package com.obmenix.base.dagger.common.modules;

import android.app.Application;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.service.AppBuild;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class BaseNetworkModule_ProvideAuthenticationInterceptorFactory implements Factory<Interceptor> {
  private final BaseNetworkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The same AuthManagerHelper type the ApiV2 factory depends on; whether both receive one object
   * depends on the provider passed in.
   */
  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<AppBuild> appBuildProvider;

  public BaseNetworkModule_ProvideAuthenticationInterceptorFactory(BaseNetworkModule module,
      Provider<Application> applicationProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<AppBuild> appBuildProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authManagerProvider = authManagerProvider;
    this.appBuildProvider = appBuildProvider;
  }

  @Override
  public Interceptor get() {  
    return provideInstance(module, applicationProvider, authManagerProvider, appBuildProvider);
  }

  public static Interceptor provideInstance(BaseNetworkModule module,
      Provider<Application> applicationProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<AppBuild> appBuildProvider) {
    // Resolution order is application, auth manager, then app build; the first provider to throw
    // aborts the call before the module runs.
    return proxyProvideAuthenticationInterceptor(module, applicationProvider.get(), authManagerProvider.get(), appBuildProvider.get());
  }

  public static BaseNetworkModule_ProvideAuthenticationInterceptorFactory create(BaseNetworkModule module,
      Provider<Application> applicationProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<AppBuild> appBuildProvider) {
    // Stores the providers without calling them, so building the factory resolves nothing.
    return new BaseNetworkModule_ProvideAuthenticationInterceptorFactory(module, applicationProvider, authManagerProvider, appBuildProvider);
  }

  /** Proxies {@link BaseNetworkModule#provideAuthenticationInterceptor(Application, AuthManagerHelper, AppBuild)}. */
  public static Interceptor proxyProvideAuthenticationInterceptor(BaseNetworkModule instance,
      Application application, AuthManagerHelper authManager, AppBuild appBuild) {  
    // A null interceptor throws a NullPointerException with this message instead of being added to
    // a client's chain.
    return Preconditions.checkNotNull(
        instance.provideAuthenticationInterceptor(application, authManager, appBuild), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
