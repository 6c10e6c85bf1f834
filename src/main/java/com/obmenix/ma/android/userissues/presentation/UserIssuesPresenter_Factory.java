/*
 * Dagger factory that creates UserIssuesPresenter with its no-argument constructor and then
 * supplies the interactor through a method-injection call rather than the constructor.
 */
package com.obmenix.ma.android.userissues.presentation;

import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIssuesPresenter_Factory implements Factory<UserIssuesPresenter> {
  private final Provider<UserIssuesInteractor> interactorProvider;

  public UserIssuesPresenter_Factory(Provider<UserIssuesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UserIssuesPresenter get() {
    return provideInstance(interactorProvider);
  }

  public static UserIssuesPresenter provideInstance(Provider<UserIssuesInteractor> interactorProvider) {
    UserIssuesPresenter instance = new UserIssuesPresenter();
    // The interactor is set before the instance is returned, so instances from get() or
    // provideInstance always have it.
    UserIssuesPresenter_MembersInjector.injectSetUserIssuesInteractor(instance, interactorProvider.get());
    return instance;
  }

  public static UserIssuesPresenter_Factory create(Provider<UserIssuesInteractor> interactorProvider) {
    return new UserIssuesPresenter_Factory(interactorProvider);
  }

  /**
   * Returns a presenter with no interactor set, so the caller must inject one.
   */
  public static UserIssuesPresenter newUserIssuesPresenter() {
    return new UserIssuesPresenter();
  }
}
