/*
 * Turns a ReduxMachine for FilterIssuesState and PresenterAction into a ReduxStore by passing it
 * to the store-building method of a held FilterIssuesActivityModule.Companion. get() feeds the
 * module and the machine provider to provideInstance, which resolves one machine and hands it to
 * the proxy. The proxy calls the companion and rejects a null store.
 */
package com.obmenix.base.issues.filter.dagger;

import com.obmenix.base.issues.filter.FilterIssuesState;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReduxStore$base_releaseFactory implements Factory<ReduxStore<FilterIssuesState, PresenterAction>> {
  private final FilterIssuesActivityModule.Companion module;

  /**
   * Yields the ReduxMachine that becomes the input of each store built here; it is resolved once
   * per get() call.
   */
  private final Provider<ReduxMachine<FilterIssuesState, PresenterAction>> filterIssuesReduxStoreProvider;

  public FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReduxStore$base_releaseFactory(
      FilterIssuesActivityModule.Companion module,
      Provider<ReduxMachine<FilterIssuesState, PresenterAction>> filterIssuesReduxStoreProvider) {
    this.module = module;
    this.filterIssuesReduxStoreProvider = filterIssuesReduxStoreProvider;
  }

  @Override
  public ReduxStore<FilterIssuesState, PresenterAction> get() {
    return provideInstance(module, filterIssuesReduxStoreProvider);
  }

  public static ReduxStore<FilterIssuesState, PresenterAction> provideInstance(
      FilterIssuesActivityModule.Companion instance,
      Provider<ReduxMachine<FilterIssuesState, PresenterAction>> filterIssuesReduxStoreProvider) {
    return proxyProvidesFilterIssuesReduxStore$base_release(instance, filterIssuesReduxStoreProvider.get());
  }

  public static FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReduxStore$base_releaseFactory create(
      FilterIssuesActivityModule.Companion module,
      Provider<ReduxMachine<FilterIssuesState, PresenterAction>> filterIssuesReduxStoreProvider) {
    return new FilterIssuesActivityModule_Companion_ProvidesFilterIssuesReduxStore$base_releaseFactory(module, filterIssuesReduxStoreProvider);
  }

  public static ReduxStore<FilterIssuesState, PresenterAction> proxyProvidesFilterIssuesReduxStore$base_release(
      FilterIssuesActivityModule.Companion instance,
      ReduxMachine<FilterIssuesState, PresenterAction> reduxMachine) {
    // A null from the companion's providesFilterIssuesReduxStore$base_release makes checkNotNull
    // throw a NullPointerException with the message shown, so a call that completes normally
    // always returns a store.
    return Preconditions.checkNotNull(instance.providesFilterIssuesReduxStore$base_release(reduxMachine), "Cannot return null from a non-@Nullable @Provides method");
  }
}
