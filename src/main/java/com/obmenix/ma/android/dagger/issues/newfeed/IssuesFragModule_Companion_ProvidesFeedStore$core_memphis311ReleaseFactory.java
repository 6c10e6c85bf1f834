/*
 * Builds the ReduxStore for FeedState and PresenterAction by passing a resolved ReduxMachine,
 * AuthManagerHelper and PlaceProvider to providesFeedStore on a held IssuesFragModule.Companion.
 * The reducer arrives through its own Provider, so the store depends on whichever binding supplies
 * ReduxMachine<FeedState, PresenterAction>. get() goes through provideInstance, which resolves the
 * three providers and calls the proxy. The proxy calls the companion method and rejects a null
 * result.
 */
package com.obmenix.ma.android.dagger.issues.newfeed;

import com.obmenix.base.issues.FeedState;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssuesFragModule_Companion_ProvidesFeedStore$core_memphis311ReleaseFactory implements Factory<ReduxStore<FeedState, PresenterAction>> {
  /**
   * This is the companion instance whose providesFeedStore method is called. It is stored without
   * a null check, so a null value fails only when get() reaches the proxy.
   */
  private final IssuesFragModule.Companion module;

  private final Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<PlaceProvider> placeProvider;

  public IssuesFragModule_Companion_ProvidesFeedStore$core_memphis311ReleaseFactory(
      IssuesFragModule.Companion module,
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public ReduxStore<FeedState, PresenterAction> get() {
    return provideInstance(module, reducerProvider, authManagerProvider, placeProvider);
  }

  public static ReduxStore<FeedState, PresenterAction> provideInstance(
      IssuesFragModule.Companion module,
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    // Arguments are evaluated left to right, so the reducer is obtained before the auth helper and
    // the place provider. If resolving the reducer throws, the other two providers are never
    // queried.
    return proxyProvidesFeedStore$core_memphis311Release(module, reducerProvider.get(), authManagerProvider.get(), placeProvider.get());
  }

  public static IssuesFragModule_Companion_ProvidesFeedStore$core_memphis311ReleaseFactory create(
      IssuesFragModule.Companion module,
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    return new IssuesFragModule_Companion_ProvidesFeedStore$core_memphis311ReleaseFactory(module, reducerProvider, authManagerProvider, placeProvider);
  }

  public static ReduxStore<FeedState, PresenterAction> proxyProvidesFeedStore$core_memphis311Release(
      IssuesFragModule.Companion instance,
      ReduxMachine<FeedState, PresenterAction> reducer, AuthManagerHelper authManagerHelper,
      PlaceProvider placeProvider) {
    // A null store from the companion method becomes a NullPointerException with this message
    // rather than being returned to the caller.
    return Preconditions.checkNotNull(instance.providesFeedStore$core_memphis311Release(reducer, authManagerHelper, placeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
