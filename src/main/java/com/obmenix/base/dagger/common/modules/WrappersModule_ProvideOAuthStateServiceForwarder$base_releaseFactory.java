/*
 * Supplies an OAuthStateServiceForwarder from the module's
 * provideOAuthStateServiceForwarder$base_release. That method takes no arguments, so this factory
 * holds only the module and no providers. get() runs provideInstance and then the proxy, which
 * rejects a null result.
 */
package com.obmenix.base.dagger.common.modules;

import com.obmenix.base.forwarder.OAuthStateServiceForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class WrappersModule_ProvideOAuthStateServiceForwarder$base_releaseFactory implements Factory<OAuthStateServiceForwarder> {
  private final WrappersModule module;

  public WrappersModule_ProvideOAuthStateServiceForwarder$base_releaseFactory(
      WrappersModule module) {
    this.module = module;
  }

  @Override
  public OAuthStateServiceForwarder get() {
    return provideInstance(module);
  }

  public static OAuthStateServiceForwarder provideInstance(WrappersModule module) {
    return proxyProvideOAuthStateServiceForwarder$base_release(module);
  }

  public static WrappersModule_ProvideOAuthStateServiceForwarder$base_releaseFactory create(
      WrappersModule module) {
    return new WrappersModule_ProvideOAuthStateServiceForwarder$base_releaseFactory(module);
  }

  public static OAuthStateServiceForwarder proxyProvideOAuthStateServiceForwarder$base_release(
      WrappersModule instance) {
    // A null return makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideOAuthStateServiceForwarder$base_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
