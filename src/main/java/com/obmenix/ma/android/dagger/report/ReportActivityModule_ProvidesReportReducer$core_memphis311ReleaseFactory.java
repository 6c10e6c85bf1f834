/*
 * Supplies the report screen's ReduxReducer over ReportState and PresenterAction by calling
 * providesReportReducer on the module it holds. There are no other inputs, so all three entry
 * points just pass the module along, and the proxy rejects a null result.
 */
package com.obmenix.ma.android.dagger.report;

import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.report.ReportState;
import com.obmenix.ma.android.report.rxredux.ReduxReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportActivityModule_ProvidesReportReducer$core_memphis311ReleaseFactory implements Factory<ReduxReducer<ReportState, PresenterAction>> {
  private final ReportActivityModule module;

  public ReportActivityModule_ProvidesReportReducer$core_memphis311ReleaseFactory(
      ReportActivityModule module) {
    this.module = module;
  }

  @Override
  public ReduxReducer<ReportState, PresenterAction> get() {
    // Every get asks the module again; whether the same reducer comes back is up to the module.
    return provideInstance(module);
  }

  public static ReduxReducer<ReportState, PresenterAction> provideInstance(
      ReportActivityModule module) {
    return proxyProvidesReportReducer$core_memphis311Release(module);
  }

  public static ReportActivityModule_ProvidesReportReducer$core_memphis311ReleaseFactory create(
      ReportActivityModule module) {
    return new ReportActivityModule_ProvidesReportReducer$core_memphis311ReleaseFactory(module);
  }

  public static ReduxReducer<ReportState, PresenterAction> proxyProvidesReportReducer$core_memphis311Release(
      ReportActivityModule instance) {
    // checkNotNull throws a NullPointerException with this message on a null reducer.
    return Preconditions.checkNotNull(
        instance.providesReportReducer$core_memphis311Release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
