/*
 * Builds the ReduxStore for ObmenixState and PresenterAction by resolving a ReduxMachine from
 * reducerProvider and passing it to
 * ObmeNixActivityModule.providesObmenixStore$core_memphis311Release. Creating the factory resolves
 * nothing. Each get() asks the Provider for a machine and then asks the module for a store, and
 * the static proxy rejects a null store.
 */
package com.obmenix.ma.android.dagger.home;

import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.ObmenixState;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObmeNixActivityModule_ProvidesObmenixStore$core_memphis311ReleaseFactory implements Factory<ReduxStore<ObmenixState, PresenterAction>> {
  private final ObmeNixActivityModule module;

  /**
   * Held unresolved, and get() calls it once for each store request.
   */
  private final Provider<ReduxMachine<ObmenixState, PresenterAction>> reducerProvider;

  public ObmeNixActivityModule_ProvidesObmenixStore$core_memphis311ReleaseFactory(
      ObmeNixActivityModule module,
      Provider<ReduxMachine<ObmenixState, PresenterAction>> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public ReduxStore<ObmenixState, PresenterAction> get() {
    return provideInstance(module, reducerProvider);
  }

  public static ReduxStore<ObmenixState, PresenterAction> provideInstance(
      ObmeNixActivityModule module,
      Provider<ReduxMachine<ObmenixState, PresenterAction>> reducerProvider) {
    // The machine is obtained before the module is called, so if reducerProvider throws, the
    // module method is never reached.
    return proxyProvidesObmenixStore$core_memphis311Release(module, reducerProvider.get());
  }

  public static ObmeNixActivityModule_ProvidesObmenixStore$core_memphis311ReleaseFactory create(
      ObmeNixActivityModule module,
      Provider<ReduxMachine<ObmenixState, PresenterAction>> reducerProvider) {
    return new ObmeNixActivityModule_ProvidesObmenixStore$core_memphis311ReleaseFactory(module, reducerProvider);
  }

  public static ReduxStore<ObmenixState, PresenterAction> proxyProvidesObmenixStore$core_memphis311Release(
      ObmeNixActivityModule instance,
      ReduxMachine<ObmenixState, PresenterAction> reducer) {
    // A null store from the module throws NullPointerException with the message below instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providesObmenixStore$core_memphis311Release(reducer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
