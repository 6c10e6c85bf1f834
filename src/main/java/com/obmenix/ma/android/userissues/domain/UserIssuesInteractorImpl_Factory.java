/*
 * Dagger factory that builds UserIssuesInteractorImpl from a provider for the repository and one
 * for the auth helper. get() reads both providers on every call, so each call constructs a new
 * interactor with whatever instances the providers hand back. create wraps a pair of providers in
 * a factory, while newUserIssuesInteractorImpl takes dependencies that are already resolved and
 * skips the providers.
 */
package com.obmenix.ma.android.userissues.domain;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.ma.android.data.UserIssuesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIssuesInteractorImpl_Factory implements Factory<UserIssuesInteractorImpl> {
  private final Provider<UserIssuesRepository> userIssuesRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public UserIssuesInteractorImpl_Factory(Provider<UserIssuesRepository> userIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.userIssuesRepositoryProvider = userIssuesRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public UserIssuesInteractorImpl get() {
    return provideInstance(userIssuesRepositoryProvider, authManagerProvider);
  }

  public static UserIssuesInteractorImpl provideInstance(
      Provider<UserIssuesRepository> userIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    // The providers are read in constructor-argument order, repository first and auth helper
    // second.
    return new UserIssuesInteractorImpl(userIssuesRepositoryProvider.get(), authManagerProvider.get());
  }

  public static UserIssuesInteractorImpl_Factory create(
      Provider<UserIssuesRepository> userIssuesRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new UserIssuesInteractorImpl_Factory(userIssuesRepositoryProvider, authManagerProvider);
  }

  public static UserIssuesInteractorImpl newUserIssuesInteractorImpl(
      UserIssuesRepository userIssuesRepository, AuthManagerHelper authManager) {
    return new UserIssuesInteractorImpl(userIssuesRepository, authManager);
  }
}
