/*
 * Creates an IssueDetailViewModel from a ReduxStore typed on IssueDetailState and PresenterAction.
 * get() and provideInstance pull the store from its provider at call time and build a new view
 * model each time. newIssueDetailViewModel takes a store directly.
 */
package com.obmenix.ma.android.issues.newDetail;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class IssueDetailViewModel_Factory implements Factory<IssueDetailViewModel> {
  private final Provider<ReduxStore<IssueDetailState, PresenterAction>> storeProvider;

  public IssueDetailViewModel_Factory(
      Provider<ReduxStore<IssueDetailState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public IssueDetailViewModel get() {
    return provideInstance(storeProvider);
  }

  public static IssueDetailViewModel provideInstance(
      Provider<ReduxStore<IssueDetailState, PresenterAction>> storeProvider) {
    // Whether several view models share one store depends on the store provider's scope, because a
    // new view model is built on each call.
    return new IssueDetailViewModel(storeProvider.get());
  }

  public static IssueDetailViewModel_Factory create(
      Provider<ReduxStore<IssueDetailState, PresenterAction>> storeProvider) {
    return new IssueDetailViewModel_Factory(storeProvider);
  }

  public static IssueDetailViewModel newIssueDetailViewModel(
      ReduxStore<IssueDetailState, PresenterAction> store) {
    return new IssueDetailViewModel(store);
  }
}
