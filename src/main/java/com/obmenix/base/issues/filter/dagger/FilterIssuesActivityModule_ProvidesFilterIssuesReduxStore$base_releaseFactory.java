/*
 * Wraps a ReduxMachine for FilterIssuesState and PresenterAction into a ReduxStore by calling the
 * static FilterIssuesActivityModule.providesFilterIssuesReduxStore$base_release, so no module
 * instance is kept. get() passes the machine provider to provideInstance, which resolves one
 * machine and forwards it to the proxy. The proxy rejects a null store.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.issues.filter.FilterIssuesState;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory implements Factory<ReduxStore<FilterIssuesState, PresenterAction>> {
  /**
   * Supplies the machine, not a store; one machine is pulled from it on each get() call.
   */
  private final Provider<ReduxMachine<FilterIssuesState, PresenterAction>> filterIssuesReduxStoreProvider;

  public FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory(
      Provider<ReduxMachine<FilterIssuesState, PresenterAction>> filterIssuesReduxStoreProvider) {
    this.filterIssuesReduxStoreProvider = filterIssuesReduxStoreProvider;
  }

  @Override
  public ReduxStore<FilterIssuesState, PresenterAction> get() {
    return provideInstance(filterIssuesReduxStoreProvider);
  }

  public static ReduxStore<FilterIssuesState, PresenterAction> provideInstance(
      Provider<ReduxMachine<FilterIssuesState, PresenterAction>> filterIssuesReduxStoreProvider) {
    return proxyProvidesFilterIssuesReduxStore$base_release(filterIssuesReduxStoreProvider.get());
  }

  public static FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory create(
      Provider<ReduxMachine<FilterIssuesState, PresenterAction>> filterIssuesReduxStoreProvider) {
    return new FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory(filterIssuesReduxStoreProvider);
  }

  public static ReduxStore<FilterIssuesState, PresenterAction> proxyProvidesFilterIssuesReduxStore$base_release(
      ReduxMachine<FilterIssuesState, PresenterAction> reduxMachine) {
    // A null return from the module method makes checkNotNull throw a NullPointerException with
    // this message, so null is never handed onward.
    return Preconditions.checkNotNull(FilterIssuesActivityModule.providesFilterIssuesReduxStore$base_release(reduxMachine), "Cannot return null from a non-@Nullable @Provides method");
  }
}
