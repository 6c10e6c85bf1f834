/*
 * Supplies the ReduxStore over IssueDetailState and PresenterAction by passing a ReduxMachine and
 * an AuthManagerHelper to the providesIssueDetailStore$core_memphis311Release method of an
 * IssueDetailActivityModule.Companion instance. The machine arrives through reducerProvider, so
 * the store depends on whatever binding supplies that machine. get() runs provideInstance, which
 * resolves both Providers, and then the proxy method, which rejects a null store. Nothing is
 * cached between calls.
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

public final class IssueDetailActivityModule_Companion_ProvidesIssueDetailStore$core_memphis311ReleaseFactory implements Factory<ReduxStore<IssueDetailState, PresenterAction>> {
  private final IssueDetailActivityModule.Companion module;

  /**
   * This Provider is resolved on every get(), so whether each store shares a machine depends on
   * how the Provider is bound.
   */
  private final Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public IssueDetailActivityModule_Companion_ProvidesIssueDetailStore$core_memphis311ReleaseFactory(
      IssueDetailActivityModule.Companion module,
      Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ReduxStore<IssueDetailState, PresenterAction> get() {
    return provideInstance(module, reducerProvider, authManagerProvider);
  }

  public static ReduxStore<IssueDetailState, PresenterAction> provideInstance(
      IssueDetailActivityModule.Companion module,
      Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    // The machine is resolved before the AuthManagerHelper, following left-to-right argument
    // evaluation; if reducerProvider throws, authManagerProvider is never called.
    return proxyProvidesIssueDetailStore$core_memphis311Release(module, reducerProvider.get(), authManagerProvider.get());
  }

  public static IssueDetailActivityModule_Companion_ProvidesIssueDetailStore$core_memphis311ReleaseFactory create(
      IssueDetailActivityModule.Companion module,
      Provider<ReduxMachine<IssueDetailState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new IssueDetailActivityModule_Companion_ProvidesIssueDetailStore$core_memphis311ReleaseFactory(module, reducerProvider, authManagerProvider);
  }

  public static ReduxStore<IssueDetailState, PresenterAction> proxyProvidesIssueDetailStore$core_memphis311Release(
      IssueDetailActivityModule.Companion instance,
      ReduxMachine<IssueDetailState, PresenterAction> reducer, AuthManagerHelper authManagerHelper) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesIssueDetailStore$core_memphis311Release(reducer, authManagerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
