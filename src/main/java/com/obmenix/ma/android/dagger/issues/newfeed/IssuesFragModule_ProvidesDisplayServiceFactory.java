/*
 * Supplies a DisplayService by calling providesDisplayService on a held IssuesFragModule instance,
 * with no other dependencies to resolve. get() routes through provideInstance to the proxy method,
 * which returns the module's result or throws NullPointerException if it is null. Each get() calls
 * the module method anew.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssuesFragModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final IssuesFragModule module;

  public IssuesFragModule_ProvidesDisplayServiceFactory(IssuesFragModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return provideInstance(module);
  }

  public static DisplayService provideInstance(IssuesFragModule module) {
    return proxyProvidesDisplayService(module);
  }

  public static IssuesFragModule_ProvidesDisplayServiceFactory create(IssuesFragModule module) {
    return new IssuesFragModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService proxyProvidesDisplayService(IssuesFragModule instance) {
    return Preconditions.checkNotNull(instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
