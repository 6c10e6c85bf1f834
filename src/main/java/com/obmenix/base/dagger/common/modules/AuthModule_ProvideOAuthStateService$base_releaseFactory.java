/*
 * Supplies the OAuthStateService by resolving eight inputs and passing them to
 * AuthModule.provideOAuthStateService$base_release: the Context, BuildInfo, AppBuild, a base URL,
 * three client ID strings and an OAuthStateServiceForwarder. The path runs from get() to
 * provideInstance to the proxy method. Every get() resolves all the Providers and calls the module
 * again, since nothing is cached. Four of the inputs share the type String, so they are matched
 * only by position in the constructor, create, provideInstance and the proxy method, and that
 * order has to stay the same in each.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.forwarder.OAuthStateServiceForwarder;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.OAuthStateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideOAuthStateService$base_releaseFactory implements Factory<OAuthStateService> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<AppBuild> appBuildProvider;

  /**
   * This is the first of four Provider<String> fields; only its place in the argument lists ties
   * it to the base URL.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * The test, prod and int client IDs follow in this order everywhere; swapping two of them would
   * still compile but would give the module the wrong ID.
   */
  private final Provider<String> testClientIdProvider;

  private final Provider<String> prodClientIdProvider;

  private final Provider<String> intClientIdProvider;

  private final Provider<OAuthStateServiceForwarder> oAuthStateServiceForwarderProvider;

  /**
   * Only stores the Providers; nothing is resolved until get() is called.
   */
  public AuthModule_ProvideOAuthStateService$base_releaseFactory(AuthModule module,
      Provider<Context> contextProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<AppBuild> appBuildProvider, Provider<String> baseUrlProvider,
      Provider<String> testClientIdProvider, Provider<String> prodClientIdProvider,
      Provider<String> intClientIdProvider,
      Provider<OAuthStateServiceForwarder> oAuthStateServiceForwarderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.appBuildProvider = appBuildProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.testClientIdProvider = testClientIdProvider;
    this.prodClientIdProvider = prodClientIdProvider;
    this.intClientIdProvider = intClientIdProvider;
    this.oAuthStateServiceForwarderProvider = oAuthStateServiceForwarderProvider;
  }

  @Override
  public OAuthStateService get() {
    return provideInstance(module, contextProvider, buildInfoProvider, appBuildProvider, baseUrlProvider, testClientIdProvider, prodClientIdProvider, intClientIdProvider, oAuthStateServiceForwarderProvider);
  }

  public static OAuthStateService provideInstance(AuthModule module,
      Provider<Context> contextProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<AppBuild> appBuildProvider, Provider<String> baseUrlProvider,
      Provider<String> testClientIdProvider, Provider<String> prodClientIdProvider,
      Provider<String> intClientIdProvider,
      Provider<OAuthStateServiceForwarder> oAuthStateServiceForwarderProvider) {
    // The Providers are called left to right in parameter order; if one throws, the later ones are
    // never asked and the module is not reached.
    return proxyProvideOAuthStateService$base_release(module, contextProvider.get(), buildInfoProvider.get(), appBuildProvider.get(), baseUrlProvider.get(), testClientIdProvider.get(), prodClientIdProvider.get(), intClientIdProvider.get(), oAuthStateServiceForwarderProvider.get());
  }

  public static AuthModule_ProvideOAuthStateService$base_releaseFactory create(AuthModule module,
      Provider<Context> contextProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<AppBuild> appBuildProvider, Provider<String> baseUrlProvider,
      Provider<String> testClientIdProvider, Provider<String> prodClientIdProvider,
      Provider<String> intClientIdProvider,
      Provider<OAuthStateServiceForwarder> oAuthStateServiceForwarderProvider) {
    return new AuthModule_ProvideOAuthStateService$base_releaseFactory(module, contextProvider, buildInfoProvider, appBuildProvider, baseUrlProvider, testClientIdProvider, prodClientIdProvider, intClientIdProvider, oAuthStateServiceForwarderProvider);
  }

  public static OAuthStateService proxyProvideOAuthStateService$base_release(AuthModule instance,
      Context context, BuildInfo buildInfo, AppBuild appBuild, String baseUrl,
      String testClientId, String prodClientId, String intClientId,
      OAuthStateServiceForwarder oAuthStateServiceForwarder) {
    // A null service from the module throws NullPointerException with this message, so dependents
    // never receive null.
    return Preconditions.checkNotNull(instance.provideOAuthStateService$base_release(context, buildInfo, appBuild, baseUrl, testClientId, prodClientId, intClientId, oAuthStateServiceForwarder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
