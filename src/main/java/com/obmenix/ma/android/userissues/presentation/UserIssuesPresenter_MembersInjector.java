package com.obmenix.ma.android.userissues.presentation;

import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The presenter takes its interactor through the @Inject setter, so injection calls the method rather than writing a field.
 */
public final class UserIssuesPresenter_MembersInjector implements MembersInjector<UserIssuesPresenter> {
  private final Provider<UserIssuesInteractor> setUserIssuesInteractorProvider;

  public UserIssuesPresenter_MembersInjector(
      Provider<UserIssuesInteractor> setUserIssuesInteractorProvider) {
    this.setUserIssuesInteractorProvider = setUserIssuesInteractorProvider;
  }

  public static MembersInjector<UserIssuesPresenter> create(
      Provider<UserIssuesInteractor> setUserIssuesInteractorProvider) {
    return new UserIssuesPresenter_MembersInjector(setUserIssuesInteractorProvider);
  }

  @Override
  public void injectMembers(UserIssuesPresenter instance) {
    injectSetUserIssuesInteractor(instance, setUserIssuesInteractorProvider.get());
  }

  public static void injectSetUserIssuesInteractor(UserIssuesPresenter instance, UserIssuesInteractor setUserIssuesInteractor) {
    instance.setUserIssuesInteractor(setUserIssuesInteractor);
  }
}
