/*
 * Supplies a UserCommentsInteractor to Dagger by calling the module's
 * provideUserCommentsInteractor with a repository and an auth helper taken from their providers.
 * get() hands off to the static provideInstance, which resolves both providers and passes the
 * results to proxyProvideUserCommentsInteractor. The factory keeps no instance of its own, so each
 * get() calls the module method again.
 */
package com.obmenix.ma.android.dagger.usercomments;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory implements Factory<UserCommentsInteractor> {
  private final UserCommentsFragmentModule module;

  private final Provider<UserCommentsRepository> repositoryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory(
      UserCommentsFragmentModule module, Provider<UserCommentsRepository> repositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public UserCommentsInteractor get() {
    return provideInstance(module, repositoryProvider, authManagerProvider);
  }

  public static UserCommentsInteractor provideInstance(UserCommentsFragmentModule module,
      Provider<UserCommentsRepository> repositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    // Both dependencies are pulled from their providers only when an interactor is requested, not
    // when the factory is built, and the repository is resolved before the auth helper.
    return proxyProvideUserCommentsInteractor(module, repositoryProvider.get(), authManagerProvider.get());
  }

  public static UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory create(
      UserCommentsFragmentModule module, Provider<UserCommentsRepository> repositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    // The module and providers are stored as given; nothing is resolved until get() is called.
    return new UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory(module, repositoryProvider, authManagerProvider);
  }

  public static UserCommentsInteractor proxyProvideUserCommentsInteractor(
      UserCommentsFragmentModule instance, UserCommentsRepository repository,
      AuthManagerHelper authManagerHelper) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, because the binding is not declared nullable.
    return Preconditions.checkNotNull(instance.provideUserCommentsInteractor(repository, authManagerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
