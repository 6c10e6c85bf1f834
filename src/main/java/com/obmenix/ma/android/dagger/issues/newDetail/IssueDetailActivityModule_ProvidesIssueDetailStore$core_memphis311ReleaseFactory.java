/*
 * Supplies the ReduxStore over IssueDetailState and PresenterAction by passing a ReduxMachine and
 * an AuthManagerHelper to the static providesIssueDetailStore$core_memphis311Release method of
 * IssueDetailActivityModule, so no module instance is kept. get() runs provideInstance, which
 * resolves both Providers, and then the proxy method, which turns a null store into a
 * NullPointerException.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.issues.newDetail.IssueDetailState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_ProvidesIssueDetailStore$core_memphis311ReleaseFactory implements Factory<ReduxStore<IssueDetailState, PresenterAction>> {
  /**
   * The machine handed to the store comes from this Provider and is resolved once per get();
   * whether two stores share one machine depends on how the Provider is bound.
   */
  private final Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public IssueDetailActivityModule_ProvidesIssueDetailStore$core_memphis311ReleaseFactory(
      Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ReduxStore<IssueDetailState, PresenterAction> get() {
    return provideInstance(reducerProvider, authManagerProvider);
  }

  public static ReduxStore<IssueDetailState, PresenterAction> provideInstance(
      Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    // The machine is resolved first and the AuthManagerHelper second; if reducerProvider throws,
    // authManagerProvider is not called.
    return proxyProvidesIssueDetailStore$core_memphis311Release(reducerProvider.get(), authManagerProvider.get());
  }

  public static IssueDetailActivityModule_ProvidesIssueDetailStore$core_memphis311ReleaseFactory create(
      Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new IssueDetailActivityModule_ProvidesIssueDetailStore$core_memphis311ReleaseFactory(reducerProvider, authManagerProvider);
  }

  public static ReduxStore<IssueDetailState, PresenterAction> proxyProvidesIssueDetailStore$core_memphis311Release(
      ReduxMachine<IssueDetailState, PresenterAction> reducer,
      AuthManagerHelper authManagerHelper) {
    // Calls the module directly, so callers holding a machine and a helper can build a store
    // without Providers.
    return Preconditions.checkNotNull(IssueDetailActivityModule.providesIssueDetailStore$core_memphis311Release(reducer, authManagerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
