/*
 * Supplies a DisplayService by calling providesDisplayService on the held LoginActivityModule and
 * refusing a null result; that method takes no dependencies, so get() needs only the module.
 */
package com.obmenix.base.login;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final LoginActivityModule module;

  public LoginActivityModule_ProvidesDisplayServiceFactory(LoginActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return provideInstance(module);
  }

  public static DisplayService provideInstance(LoginActivityModule module) {
    return proxyProvidesDisplayService(module);
  }

  public static LoginActivityModule_ProvidesDisplayServiceFactory create(LoginActivityModule module) {
    return new LoginActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService proxyProvidesDisplayService(LoginActivityModule instance) {
    // No result is kept, so each get() calls the module method again; a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
