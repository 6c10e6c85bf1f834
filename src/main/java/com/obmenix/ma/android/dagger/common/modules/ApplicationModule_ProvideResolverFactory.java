/*
 * Supplies a StringRef.Resolver to Dagger by calling ApplicationModule.provideResolver with a
 * Context from the injected provider. The instance method get forwards to the static
 * provideInstance, which resolves the Context and calls proxyProvideResolver. There a null
 * resolver is turned into a NullPointerException with the message shown. The factory caches
 * nothing, so every get obtains a new result from the module.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.obmenix.base.util.StringRef;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideResolverFactory implements Factory<StringRef.Resolver> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideResolverFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringRef.Resolver get() {
    return provideInstance(module, contextProvider);
  }

  public static StringRef.Resolver provideInstance(
      ApplicationModule module, Provider<Context> contextProvider) {
    // The Context is resolved at call time rather than at construction, so creating the factory
    // does not force the Context binding.
    return proxyProvideResolver(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideResolverFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideResolverFactory(module, contextProvider);
  }

  public static StringRef.Resolver proxyProvideResolver(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideResolver(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
