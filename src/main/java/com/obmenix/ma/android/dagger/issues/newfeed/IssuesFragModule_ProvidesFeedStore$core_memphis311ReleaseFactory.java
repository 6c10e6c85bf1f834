/*
 * Builds the ReduxStore for FeedState and PresenterAction by resolving a ReduxMachine, an
 * AuthManagerHelper and a PlaceProvider and passing them to the static providesFeedStore method of
 * IssuesFragModule. get() routes through provideInstance, which resolves the three providers and
 * calls the proxy method. The proxy calls the module and throws NullPointerException on a null
 * store. No store is kept here, so each get() returns the result of a new call to the module
 * method.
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

public final class IssuesFragModule_ProvidesFeedStore$core_memphis311ReleaseFactory implements Factory<ReduxStore<FeedState, PresenterAction>> {
  private final Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<PlaceProvider> placeProvider;

  public IssuesFragModule_ProvidesFeedStore$core_memphis311ReleaseFactory(
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    this.reducerProvider = reducerProvider;
    this.authManagerProvider = authManagerProvider;
    this.placeProvider = placeProvider;
  }

  @Override
  public ReduxStore<FeedState, PresenterAction> get() {
    return provideInstance(reducerProvider, authManagerProvider, placeProvider);
  }

  public static ReduxStore<FeedState, PresenterAction> provideInstance(
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    // Arguments are evaluated left to right, so the reducer is resolved first. If its provider
    // throws, the auth and place providers are not touched.
    return proxyProvidesFeedStore$core_memphis311Release(reducerProvider.get(), authManagerProvider.get(), placeProvider.get());
  }

  public static IssuesFragModule_ProvidesFeedStore$core_memphis311ReleaseFactory create(
      Provider<ReduxMachine<FeedState, PresenterAction>> reducerProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<PlaceProvider> placeProvider) {
    return new IssuesFragModule_ProvidesFeedStore$core_memphis311ReleaseFactory(reducerProvider, authManagerProvider, placeProvider);
  }

  public static ReduxStore<FeedState, PresenterAction> proxyProvidesFeedStore$core_memphis311Release(
      ReduxMachine<FeedState, PresenterAction> reducer, AuthManagerHelper authManagerHelper,
      PlaceProvider placeProvider) {
    // Any non-null store is returned as is, and null is rejected with this message.
    return Preconditions.checkNotNull(IssuesFragModule.providesFeedStore$core_memphis311Release(reducer, authManagerHelper, placeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
