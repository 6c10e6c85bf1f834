/*
 * Dagger factory that builds a ReportViewModel from a provider of the report Redux store. Each get
 * asks the provider for a store and constructs a new view model around it.
 */
package com.obmenix.ma.android.report;

import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.ma.android.actions.PresenterAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<ReduxStore<ReportState, PresenterAction>> storeProvider;

  public ReportViewModel_Factory(Provider<ReduxStore<ReportState, PresenterAction>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ReportViewModel get() {
    return provideInstance(storeProvider);
  }

  public static ReportViewModel provideInstance(
      Provider<ReduxStore<ReportState, PresenterAction>> storeProvider) {
    return new ReportViewModel(storeProvider.get());
  }

  public static ReportViewModel_Factory create(
      Provider<ReduxStore<ReportState, PresenterAction>> storeProvider) {
    return new ReportViewModel_Factory(storeProvider);
  }

  /**
   * Builds the view model directly from a store already in hand, bypassing any provider.
   */
  public static ReportViewModel newReportViewModel(ReduxStore<ReportState, PresenterAction> store) {
    return new ReportViewModel(store);
  }
}
