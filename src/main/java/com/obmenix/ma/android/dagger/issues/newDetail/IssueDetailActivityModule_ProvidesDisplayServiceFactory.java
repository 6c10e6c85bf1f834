/*
 * Supplies a DisplayService by calling providesDisplayService() on a stored
 * IssueDetailActivityModule instance. That method takes no arguments, so this factory holds no
 * Providers. get() and provideInstance both end in the proxy method, which throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueDetailActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  private final IssueDetailActivityModule module;

  public IssueDetailActivityModule_ProvidesDisplayServiceFactory(
      IssueDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return provideInstance(module);
  }

  public static DisplayService provideInstance(IssueDetailActivityModule module) {
    return proxyProvidesDisplayService(module);
  }

  public static IssueDetailActivityModule_ProvidesDisplayServiceFactory create(
      IssueDetailActivityModule module) {
    return new IssueDetailActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService proxyProvidesDisplayService(IssueDetailActivityModule instance) {
    // Each call asks the module again; any caching is up to the module.
    return Preconditions.checkNotNull(instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
