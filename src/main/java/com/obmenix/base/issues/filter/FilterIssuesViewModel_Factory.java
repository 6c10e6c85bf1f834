/*
 * Supplies FilterIssuesViewModel instances to Dagger by resolving the ReduxStore of
 * FilterIssuesState and PresenterAction from storeProvider and handing it to the constructor.
 * get(), provideInstance and newFilterIssuesViewModel all end in that constructor, while create()
 * only wraps the provider.
 */
package com.obmenix.base.issues.filter;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterIssuesViewModel_Factory implements Factory<FilterIssuesViewModel> {
  private final Provider<ReduxStore<FilterIssuesState, PresenterAction>> storeProvider;

  public FilterIssuesViewModel_Factory(
      Provider<ReduxStore<FilterIssuesState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FilterIssuesViewModel get() {
    return provideInstance(storeProvider);
  }

  public static FilterIssuesViewModel provideInstance(
      Provider<ReduxStore<FilterIssuesState, PresenterAction>> storeProvider) {
    return new FilterIssuesViewModel(storeProvider.get());
  }

  public static FilterIssuesViewModel_Factory create(
      Provider<ReduxStore<FilterIssuesState, PresenterAction>> storeProvider) {
    return new FilterIssuesViewModel_Factory(storeProvider);
  }

  public static FilterIssuesViewModel newFilterIssuesViewModel(
      ReduxStore<FilterIssuesState, PresenterAction> store) {
    return new FilterIssuesViewModel(store);
  }
}
