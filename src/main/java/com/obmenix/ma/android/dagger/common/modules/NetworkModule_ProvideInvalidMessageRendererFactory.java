/*
 * Supplies an InvalidMessageRenderer by calling NetworkModule.provideInvalidMessageRenderer, which
 * needs no inputs besides the module itself. get forwards to provideInstance, which forwards to
 * the proxy method that makes the call and rejects a null result; create is a static shortcut for
 * the constructor.
 */
package com.obmenix.ma.android.dagger.common.modules;

import com.obmenix.ma.android.notices.InvalidMessageRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideInvalidMessageRendererFactory implements Factory<InvalidMessageRenderer> {
  private final NetworkModule module;

  public NetworkModule_ProvideInvalidMessageRendererFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public InvalidMessageRenderer get() {
    return provideInstance(module);
  }

  public static InvalidMessageRenderer provideInstance(NetworkModule module) {
    return proxyProvideInvalidMessageRenderer(module);
  }

  public static NetworkModule_ProvideInvalidMessageRendererFactory create(NetworkModule module) {
    return new NetworkModule_ProvideInvalidMessageRendererFactory(module);
  }

  public static InvalidMessageRenderer proxyProvideInvalidMessageRenderer(NetworkModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so consumers never receive null.
    return Preconditions.checkNotNull(instance.provideInvalidMessageRenderer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
