/*
 * Builds a MembershipViewModel by asking the membership ReduxStore Provider for a store on each
 * get() call and passing that store to the view model constructor. Whether view models share a
 * store depends on how that Provider is scoped.
 */
package com.obmenix.base.membership;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipViewModel_Factory implements Factory<MembershipViewModel> {
  private final Provider<ReduxStore<MembershipState, PresenterAction>> storeProvider;

  public MembershipViewModel_Factory(
      Provider<ReduxStore<MembershipState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public MembershipViewModel get() {
    return provideInstance(storeProvider);
  }

  public static MembershipViewModel provideInstance(
      Provider<ReduxStore<MembershipState, PresenterAction>> storeProvider) {
    // The store is resolved here and not in the factory constructor, so the Provider is asked once
    // for each view model built.
    return new MembershipViewModel(storeProvider.get());
  }

  public static MembershipViewModel_Factory create(
      Provider<ReduxStore<MembershipState, PresenterAction>> storeProvider) {
    return new MembershipViewModel_Factory(storeProvider);
  }

  public static MembershipViewModel newMembershipViewModel(
      ReduxStore<MembershipState, PresenterAction> store) {
    return new MembershipViewModel(store);
  }
}
