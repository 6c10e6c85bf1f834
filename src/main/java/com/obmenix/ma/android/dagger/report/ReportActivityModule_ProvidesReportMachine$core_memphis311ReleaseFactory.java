/*
 * Builds the ReduxMachine for the report screen out of two parts, a ReduxReducer and a
 * ReduxEffects, both over ReportState and PresenterAction. provideInstance resolves the reducer
 * provider, then the effects provider, and hands both through the proxy to the module's
 * providesReportMachine method. The proxy rejects a null result. Those two input types are the
 * ones the ProvidesReportReducer and ProvidesReduxEffects factories produce.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.report.ReportState;
import com.obmenix.ma.android.report.rxredux.ReduxEffects;
import com.obmenix.ma.android.report.rxredux.ReduxReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_ProvidesReportMachine$core_memphis311ReleaseFactory implements Factory<ReduxMachine<ReportState, PresenterAction>> {
  private final ReportActivityModule module;

  private final Provider<ReduxReducer<ReportState, PresenterAction>> reducerProvider;

  /**
   * Effects provider, called on every get after the reducer provider, so a failure in the reducer
   * provider means this one is never reached.
   */
  private final Provider<ReduxEffects<ReportState, PresenterAction>> effectsProvider;

  public ReportActivityModule_ProvidesReportMachine$core_memphis311ReleaseFactory(
      ReportActivityModule module,
      Provider<ReduxReducer<ReportState, PresenterAction>> reducerProvider,
      Provider<ReduxEffects<ReportState, PresenterAction>> effectsProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.effectsProvider = effectsProvider;
  }

  @Override
  public ReduxMachine<ReportState, PresenterAction> get() {
    // No result is stored, so two get calls produce two separate calls into the module with
    // freshly resolved reducer and effects.
    return provideInstance(module, reducerProvider, effectsProvider);
  }

  public static ReduxMachine<ReportState, PresenterAction> provideInstance(
      ReportActivityModule module, Provider<ReduxReducer<ReportState, PresenterAction>> reducerProvider,
      Provider<ReduxEffects<ReportState, PresenterAction>> effectsProvider) {
    return proxyProvidesReportMachine$core_memphis311Release(module, reducerProvider.get(), effectsProvider.get());
  }

  public static ReportActivityModule_ProvidesReportMachine$core_memphis311ReleaseFactory create(
      ReportActivityModule module,
      Provider<ReduxReducer<ReportState, PresenterAction>> reducerProvider,
      Provider<ReduxEffects<ReportState, PresenterAction>> effectsProvider) {
    return new ReportActivityModule_ProvidesReportMachine$core_memphis311ReleaseFactory(module, reducerProvider, effectsProvider);
  }

  public static ReduxMachine<ReportState, PresenterAction> proxyProvidesReportMachine$core_memphis311Release(
      ReportActivityModule instance, ReduxReducer<ReportState, PresenterAction> reducer,
      ReduxEffects<ReportState, PresenterAction> effects) {
    // A null machine from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesReportMachine$core_memphis311Release(reducer, effects), "Cannot return null from a non-@Nullable @Provides method");
  }
}
