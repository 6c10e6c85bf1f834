/*
 * Builds a UserIssuesInteractor from a UserIssuesRepository and an AuthManagerHelper by calling
 * providesUserIssuesInteractor on a held UserIssuesFragmentModule. The module object is fixed at
 * construction and shared by every get(). The repository and the helper are fetched from their
 * providers on each call. The null check in the proxy method is the last step before the
 * interactor is returned.
 */
package com.obmenix.ma.android.dagger.myreports;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory implements Factory<UserIssuesInteractor> {
  /**
   * This is the receiver of the provides method. Unlike the factories in this document that call a
   * static module method, this one needs a concrete module instance passed to create().
   */
  private final UserIssuesFragmentModule module;

  private final Provider<UserIssuesRepository> repositoryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory(UserIssuesFragmentModule module,
      Provider<UserIssuesRepository> repositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public UserIssuesInteractor get() {
    return provideInstance(module, repositoryProvider, authManagerProvider);
  }

  public static UserIssuesInteractor provideInstance(UserIssuesFragmentModule module,
      Provider<UserIssuesRepository> repositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    // The repository provider is queried before the auth helper provider. Neither value is kept
    // here, so each get() resolves both again.
    return proxyProvidesUserIssuesInteractor(module, repositoryProvider.get(), authManagerProvider.get());
  }

  public static UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory create(
      UserIssuesFragmentModule module, Provider<UserIssuesRepository> repositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory(module, repositoryProvider, authManagerProvider);
  }

  public static UserIssuesInteractor proxyProvidesUserIssuesInteractor(UserIssuesFragmentModule instance,
      UserIssuesRepository repository, AuthManagerHelper authManager) {
    // A null interactor from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesUserIssuesInteractor(repository, authManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
