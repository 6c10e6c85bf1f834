/*
 * Supplies the ReduxMachine over IssueDetailState and PresenterAction by passing seven resolved
 * dependencies to the static providesIssueDetailReducer$core_memphis311Release method of
 * IssueDetailActivityModule, so no module instance is stored or passed. The constructor and
 * create() only keep the seven Providers. get() runs provideInstance, which resolves them all, and
 * then the proxy method, which rejects a null machine. Each get() call resolves the Providers and
 * calls the module method again, so no machine is held between calls.
 */
package com.obmenix.ma.android.dagger.issues.newDetail;

import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepository;
import com.obmenix.ma.android.issues.newDetail.IssueDetailState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailActivityModule_ProvidesIssueDetailReducer$core_memphis311ReleaseFactory implements Factory<ReduxMachine<IssueDetailState, PresenterAction>> {
  /**
   * The seven Provider fields match the module method's parameters one to one, and each is read
   * only inside get().
   */
  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<IssueDetailRepository> issueDetailRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  /**
   * All seven parameter types differ, so passing the Providers in a different order does not
   * compile, rather than quietly swapping dependencies.
   */
  public IssueDetailActivityModule_ProvidesIssueDetailReducer$core_memphis311ReleaseFactory(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<IssueDetailRepository> issueDetailRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.issueDetailRepositoryProvider = issueDetailRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.scfServiceProvider = scfServiceProvider;
    this.placeProvider = placeProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  /**
   * Delegates to the static path, so get() and direct static callers build the machine the same
   * way.
   */
  @Override
  public ReduxMachine<IssueDetailState, PresenterAction> get() {
    return provideInstance(attachmentRepositoryProvider, issueDetailRepositoryProvider, authManagerProvider, scfServiceProvider, placeProvider, searchFilterRepositoryProvider, oAuthServiceProvider);
  }

  public static ReduxMachine<IssueDetailState, PresenterAction> provideInstance(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<IssueDetailRepository> issueDetailRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    // Left-to-right argument evaluation resolves the Providers in parameter order. If, for
    // example, the third one (authManagerProvider) throws, the scfService, place, search filter
    // and OAuth Providers are never called and no machine is built.
    return proxyProvidesIssueDetailReducer$core_memphis311Release(attachmentRepositoryProvider.get(), issueDetailRepositoryProvider.get(), authManagerProvider.get(), scfServiceProvider.get(), placeProvider.get(), searchFilterRepositoryProvider.get(), oAuthServiceProvider.get());
  }

  public static IssueDetailActivityModule_ProvidesIssueDetailReducer$core_memphis311ReleaseFactory create(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<IssueDetailRepository> issueDetailRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    // Equivalent to the constructor; no Provider is resolved here.
    return new IssueDetailActivityModule_ProvidesIssueDetailReducer$core_memphis311ReleaseFactory(attachmentRepositoryProvider, issueDetailRepositoryProvider, authManagerProvider, scfServiceProvider, placeProvider, searchFilterRepositoryProvider, oAuthServiceProvider);
  }

  public static ReduxMachine<IssueDetailState, PresenterAction> proxyProvidesIssueDetailReducer$core_memphis311Release(
      AttachmentRepository attachmentRepository, IssueDetailRepository issueDetailRepository,
      AuthManagerHelper authManagerHelper, SCFService scfService, PlaceProvider placeProvider,
      SearchFilterRepository searchFilterRepository, OAuthService oAuthService) {
    // Works with values the caller already holds; a null result from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(IssueDetailActivityModule.providesIssueDetailReducer$core_memphis311Release(attachmentRepository, issueDetailRepository, authManagerHelper, scfService, placeProvider, searchFilterRepository, oAuthService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
