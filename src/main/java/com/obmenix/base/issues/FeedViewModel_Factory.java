/*
 * Builds FeedViewModel objects by pulling a ReduxStore over FeedState and PresenterAction from a
 * provider and passing it to the constructor. get goes through provideInstance, so a new view
 * model is built on every call, and whether the store is shared depends on how its provider
 * behaves.
 */
package com.obmenix.base.issues;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  private final Provider<ReduxStore<FeedState, PresenterAction>> storeProvider;

  public FeedViewModel_Factory(Provider<ReduxStore<FeedState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FeedViewModel get() {
    return provideInstance(storeProvider);
  }

  public static FeedViewModel provideInstance(
      Provider<ReduxStore<FeedState, PresenterAction>> storeProvider) {
    return new FeedViewModel(storeProvider.get());
  }

  public static FeedViewModel_Factory create(
      Provider<ReduxStore<FeedState, PresenterAction>> storeProvider) {
    return new FeedViewModel_Factory(storeProvider);
  }

  public static FeedViewModel newFeedViewModel(ReduxStore<FeedState, PresenterAction> store) {
    return new FeedViewModel(store);
  }
}
