/*
 * Supplies a TokenRepository by calling AuthModule's provider method with a Context taken from an
 * injected Provider. Control runs get() to provideInstance to the proxy, and the static pair lets
 * callers build the object without an instance of this factory. This factory keeps no result of
 * its own, so each get() fetches the Context anew and returns whatever the module method returns
 * on that call.
 */
package com.obmenix.base.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.login.TokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideTokenRepository$base_releaseFactory implements Factory<TokenRepository> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  public AuthModule_ProvideTokenRepository$base_releaseFactory(AuthModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenRepository get() {  
    return provideInstance(module, contextProvider);
  }

  public static TokenRepository provideInstance(AuthModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved only when an instance is requested; the module method receives the
    // Context itself, never the Provider.
    return proxyProvideTokenRepository$base_release(module, contextProvider.get());
  }

  public static AuthModule_ProvideTokenRepository$base_releaseFactory create(AuthModule module,
      Provider<Context> contextProvider) {  
    return new AuthModule_ProvideTokenRepository$base_releaseFactory(module, contextProvider);
  }

  /** Proxies {@link AuthModule#provideTokenRepository$base_release(Context)}. */
  public static TokenRepository proxyProvideTokenRepository$base_release(AuthModule instance,
      Context context) {  
    // Rejects a null repository with a NullPointerException so dependents can rely on a non-null
    // value.
    return Preconditions.checkNotNull(
        instance.provideTokenRepository$base_release(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
