/*
 * Wraps MembershipActivityModule.providesDisplayService as a Factory that needs no other
 * dependencies, so only the module instance is stored. Each get() calls the module method again
 * and throws a NullPointerException if it returns null.
 */
package com.obmenix.base.membership.dagger;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MembershipActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final MembershipActivityModule module;

  public MembershipActivityModule_ProvidesDisplayServiceFactory(MembershipActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return provideInstance(module);
  }

  public static DisplayService provideInstance(MembershipActivityModule module) {
    return proxyProvidesDisplayService(module);
  }

  public static MembershipActivityModule_ProvidesDisplayServiceFactory create(
      MembershipActivityModule module) {
    return new MembershipActivityModule_ProvidesDisplayServiceFactory(module);
  }

  /**
   * The null check makes a null DisplayService fail at this point instead of where it is later
   * used.
   */
  public static DisplayService proxyProvidesDisplayService(MembershipActivityModule instance) {
    return Preconditions.checkNotNull(instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
