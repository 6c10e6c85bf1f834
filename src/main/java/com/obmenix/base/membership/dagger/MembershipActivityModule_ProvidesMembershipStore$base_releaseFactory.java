/*
 * Builds the membership ReduxStore from a ReduxMachine and an AuthManagerHelper by delegating to
 * the module's providesMembershipStore method. The reducer comes from a Provider of the type the
 * membership reducer factory supplies. A get() here can therefore set off the building of a
 * reducer, which in turn resolves that factory's five services. The result is null-checked and not
 * cached.
 */
package com.obmenix.base.membership.dagger;

import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.membership.MembershipState;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory implements Factory<ReduxStore<MembershipState, PresenterAction>> {
  private final MembershipActivityModule module;

  /**
   * Resolved on each get(); if this Provider is unscoped, each store gets its own reducer
   * instance.
   */
  private final Provider<ReduxMachine<MembershipState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  public MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory(
      MembershipActivityModule module,
      Provider<ReduxMachine<MembershipState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ReduxStore<MembershipState, PresenterAction> get() {
    return provideInstance(module, reducerProvider, authManagerProvider);
  }

  public static ReduxStore<MembershipState, PresenterAction> provideInstance(
      MembershipActivityModule module,
      Provider<ReduxMachine<MembershipState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    // The reducer is resolved before the auth helper, matching the module method's parameter
    // order.
    return proxyProvidesMembershipStore$base_release(module, reducerProvider.get(), authManagerProvider.get());
  }

  public static MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory create(
      MembershipActivityModule module,
      Provider<ReduxMachine<MembershipState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider) {
    return new MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory(module, reducerProvider, authManagerProvider);
  }

  public static ReduxStore<MembershipState, PresenterAction> proxyProvidesMembershipStore$base_release(
      MembershipActivityModule instance,
      ReduxMachine<MembershipState, PresenterAction> reducer,
      AuthManagerHelper authManagerHelper) {
    // A null store from the module raises a NullPointerException here instead of being handed to
    // callers.
    return Preconditions.checkNotNull(instance.providesMembershipStore$base_release(reducer, authManagerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
