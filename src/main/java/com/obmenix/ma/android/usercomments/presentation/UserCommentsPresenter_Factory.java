/*
 * Dagger factory for UserCommentsPresenter that holds providers for the view and the interactor.
 * On each get it pulls one of each and constructs a new presenter. create wraps providers into a
 * factory, and newUserCommentsPresenter builds a presenter from instances already at hand.
 */
package com.obmenix.ma.android.usercomments.presentation;

import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCommentsPresenter_Factory implements Factory<UserCommentsPresenter> {
  private final Provider<UserCommentsView> userCommentsViewProvider;

  private final Provider<UserCommentsInteractor> userCommentsInteractorProvider;

  public UserCommentsPresenter_Factory(
      Provider<UserCommentsView> userCommentsViewProvider,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    this.userCommentsViewProvider = userCommentsViewProvider;
    this.userCommentsInteractorProvider = userCommentsInteractorProvider;
  }

  @Override
  public UserCommentsPresenter get() {
    // Delegates to provideInstance, which asks the view provider before the interactor provider
    // because arguments are evaluated left to right.
    return provideInstance(userCommentsViewProvider, userCommentsInteractorProvider);
  }

  public static UserCommentsPresenter provideInstance(
      Provider<UserCommentsView> userCommentsViewProvider,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    return new UserCommentsPresenter(
        userCommentsViewProvider.get(), userCommentsInteractorProvider.get());
  }

  public static UserCommentsPresenter_Factory create(
      Provider<UserCommentsView> userCommentsViewProvider,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    return new UserCommentsPresenter_Factory(
        userCommentsViewProvider, userCommentsInteractorProvider);
  }

  public static UserCommentsPresenter newUserCommentsPresenter(
      UserCommentsView userCommentsView, UserCommentsInteractor userCommentsInteractor) {
    return new UserCommentsPresenter(userCommentsView, userCommentsInteractor);
  }
}
