/*
 * Creates NoticeViewModel instances for Dagger from two providers. get resolves both providers on
 * every call and so builds a new view model each time. create wraps the providers into a factory,
 * and newNoticeViewModel builds a view model directly from ready dependencies.
 */
package com.obmenix.ma.android.notices;

import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.login.AuthManagerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeViewModel_Factory implements Factory<NoticeViewModel> {
  private final Provider<AuthManagerHelper> authManagerHelperProvider;

  private final Provider<SCFServiceV2> scfServiceV2Provider;

  /**
   * The providers are held rather than resolved, so dependencies are fetched only when get is
   * called.
   */
  public NoticeViewModel_Factory(
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<SCFServiceV2> scfServiceV2Provider) {
    this.authManagerHelperProvider = authManagerHelperProvider;
    this.scfServiceV2Provider = scfServiceV2Provider;
  }

  @Override
  public NoticeViewModel get() {
    return provideInstance(authManagerHelperProvider, scfServiceV2Provider);
  }

  public static NoticeViewModel provideInstance(
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<SCFServiceV2> scfServiceV2Provider) {
    // Arguments are passed in constructor order, auth helper first and then service, matching
    // NoticeViewModel's parameters.
    return new NoticeViewModel(authManagerHelperProvider.get(), scfServiceV2Provider.get());
  }

  public static NoticeViewModel_Factory create(
      Provider<AuthManagerHelper> authManagerHelperProvider,
      Provider<SCFServiceV2> scfServiceV2Provider) {
    return new NoticeViewModel_Factory(authManagerHelperProvider, scfServiceV2Provider);
  }

  public static NoticeViewModel newNoticeViewModel(
      AuthManagerHelper authManagerHelper, SCFServiceV2 scfServiceV2) {
    return new NoticeViewModel(authManagerHelper, scfServiceV2);
  }
}
