/*
 * Supplies a UserCommentsPresenter to Dagger by passing an interactor from its provider to the
 * module's provideUserCommentsPresenter. get(), provideInstance and
 * proxyProvideUserCommentsPresenter form one chain: resolve the interactor, call the module,
 * reject a null result. No presenter is kept here, so each get() calls the module method again.
 */
package com.obmenix.ma.android.dagger.usercomments;

import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory implements Factory<UserCommentsPresenter> {
  private final UserCommentsFragmentModule module;

  private final Provider<UserCommentsInteractor> userCommentsInteractorProvider;

  public UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory(
      UserCommentsFragmentModule module,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    this.module = module;
    this.userCommentsInteractorProvider = userCommentsInteractorProvider;
  }

  @Override
  public UserCommentsPresenter get() {
    return provideInstance(module, userCommentsInteractorProvider);
  }

  public static UserCommentsPresenter provideInstance(UserCommentsFragmentModule module,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    // The interactor is resolved from its provider on each call, so the interactor factory runs
    // again unless that provider itself reuses an instance.
    return proxyProvideUserCommentsPresenter(module, userCommentsInteractorProvider.get());
  }

  public static UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory create(
      UserCommentsFragmentModule module,
      Provider<UserCommentsInteractor> userCommentsInteractorProvider) {
    // Only stores its arguments; no dependency is resolved until get().
    return new UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory(module, userCommentsInteractorProvider);
  }

  public static UserCommentsPresenter proxyProvideUserCommentsPresenter(
      UserCommentsFragmentModule instance, UserCommentsInteractor userCommentsInteractor) {
    // A null return from the module method makes checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideUserCommentsPresenter(userCommentsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
