/*
 * Supplies the AuthManagerHelper by gathering seven inputs, among them the Android Context, the
 * OAuthStateService, the ProfileController, the TokenRepository and a base URL string, and passing
 * them to AuthModule.provideAuthManagerHelper$base_release. Control runs from get() to
 * provideInstance to the proxy method. Each get() resolves all seven Providers afresh and calls
 * the module again, since no instance is kept. The static create and proxy methods let the same
 * wiring be used without holding a factory object.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.ProfileController;
import com.obmenix.base.login.TokenRepository;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.OAuthStateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthManagerHelper$base_releaseFactory implements Factory<AuthManagerHelper> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OAuthStateService> serviceProvider;

  private final Provider<ProfileController> profileControllerProvider;

  private final Provider<TokenRepository> tokenReppositoryProvider;

  /**
   * Typed only as Provider<String>, so the compiler cannot catch a different String Provider
   * passed in this slot; the caller must supply the one meant for the base URL.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<AppBuild> appBuildProvider;

  /**
   * Stores the module and the seven Providers without calling them, so no dependency is created
   * until get() runs.
   */
  public AuthModule_ProvideAuthManagerHelper$base_releaseFactory(AuthModule module,
      Provider<Context> contextProvider, Provider<OAuthStateService> serviceProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<TokenRepository> tokenReppositoryProvider, Provider<String> baseUrlProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<AppBuild> appBuildProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.tokenReppositoryProvider = tokenReppositoryProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.appBuildProvider = appBuildProvider;
  }

  @Override
  public AuthManagerHelper get() {
    return provideInstance(module, contextProvider, serviceProvider, profileControllerProvider, tokenReppositoryProvider, baseUrlProvider, buildInfoProvider, appBuildProvider);
  }

  public static AuthManagerHelper provideInstance(AuthModule module,
      Provider<Context> contextProvider, Provider<OAuthStateService> serviceProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<TokenRepository> tokenReppositoryProvider, Provider<String> baseUrlProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<AppBuild> appBuildProvider) {
    // Arguments are evaluated left to right, so the Providers are called in declaration order from
    // Context to AppBuild. An exception from any of them stops the rest, and the module is not
    // called.
    return proxyProvideAuthManagerHelper$base_release(module, contextProvider.get(), serviceProvider.get(), profileControllerProvider.get(), tokenReppositoryProvider.get(), baseUrlProvider.get(), buildInfoProvider.get(), appBuildProvider.get());
  }

  public static AuthModule_ProvideAuthManagerHelper$base_releaseFactory create(AuthModule module,
      Provider<Context> contextProvider, Provider<OAuthStateService> serviceProvider,
      Provider<ProfileController> profileControllerProvider,
      Provider<TokenRepository> tokenReppositoryProvider, Provider<String> baseUrlProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<AppBuild> appBuildProvider) {
    return new AuthModule_ProvideAuthManagerHelper$base_releaseFactory(module, contextProvider, serviceProvider, profileControllerProvider, tokenReppositoryProvider, baseUrlProvider, buildInfoProvider, appBuildProvider);
  }

  public static AuthManagerHelper proxyProvideAuthManagerHelper$base_release(AuthModule instance,
      Context context, OAuthStateService service, ProfileController profileController,
      TokenRepository tokenRepository, String baseUrl, BuildInfo buildInfo, AppBuild appBuild) {
    // The module's result must be non-null; a null return throws NullPointerException with this
    // message instead of handing null to dependents.
    return Preconditions.checkNotNull(instance.provideAuthManagerHelper$base_release(context, service, profileController, tokenRepository, baseUrl, buildInfo, appBuild), "Cannot return null from a non-@Nullable @Provides method");
  }
}
