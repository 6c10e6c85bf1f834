/*
 * Supplies a DisplayService by calling providesDisplayService on the held
 * FilterIssuesActivityModule instance, with no other dependencies. get() goes through
 * provideInstance to the proxy, which throws a NullPointerException with its message if the module
 * returns null.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.service.DisplayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterIssuesActivityModule_ProvidesDisplayServiceFactory implements Factory<DisplayService> {
  /**
   * Must be non-null, because every get() calls a method on it.
   */
  private final FilterIssuesActivityModule module;

  public FilterIssuesActivityModule_ProvidesDisplayServiceFactory(
      FilterIssuesActivityModule module) {
    this.module = module;
  }

  @Override
  public DisplayService get() {
    return provideInstance(module);
  }

  public static DisplayService provideInstance(FilterIssuesActivityModule module) {
    return proxyProvidesDisplayService(module);
  }

  public static FilterIssuesActivityModule_ProvidesDisplayServiceFactory create(
      FilterIssuesActivityModule module) {
    return new FilterIssuesActivityModule_ProvidesDisplayServiceFactory(module);
  }

  public static DisplayService proxyProvidesDisplayService(FilterIssuesActivityModule instance) {
    return Preconditions.checkNotNull(instance.providesDisplayService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
