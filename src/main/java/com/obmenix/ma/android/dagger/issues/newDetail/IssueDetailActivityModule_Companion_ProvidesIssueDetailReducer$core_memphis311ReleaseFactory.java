/*
 * Supplies the ReduxMachine over IssueDetailState and PresenterAction by passing seven
 * dependencies to the providesIssueDetailReducer$core_memphis311Release method of an
 * IssueDetailActivityModule.Companion instance. The constructor and create() only store the module
 * and the seven Providers, and no dependency is resolved until get() is called. get() goes through
 * provideInstance, which resolves every Provider, and then through the proxy method, which rejects
 * a null result. Each get() call resolves the Providers and calls the module again, so this class
 * keeps no built machine.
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

public final class IssueDetailActivityModule_Companion_ProvidesIssueDetailReducer$core_memphis311ReleaseFactory implements Factory<ReduxMachine<IssueDetailState, PresenterAction>> {
  /**
   * This is the instance whose method builds the machine; the static entry points take it as an
   * argument as well, so they work without a factory object.
   */
  private final IssueDetailActivityModule.Companion module;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<IssueDetailRepository> issueDetailRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<SCFService> scfServiceProvider;

  private final Provider<PlaceProvider> placeProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  /**
   * Each of the seven Provider parameters has a distinct type, so passing them in the wrong order
   * fails to compile rather than swapping dependencies.
   */
  public IssueDetailActivityModule_Companion_ProvidesIssueDetailReducer$core_memphis311ReleaseFactory(
      IssueDetailActivityModule.Companion module,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<IssueDetailRepository> issueDetailRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.module = module;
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
    return provideInstance(module, attachmentRepositoryProvider, issueDetailRepositoryProvider, authManagerProvider, scfServiceProvider, placeProvider, searchFilterRepositoryProvider, oAuthServiceProvider);
  }

  public static ReduxMachine<IssueDetailState, PresenterAction> provideInstance(
      IssueDetailActivityModule.Companion module,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<IssueDetailRepository> issueDetailRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    // Arguments are evaluated left to right, so the Providers are resolved in parameter order,
    // from attachmentRepositoryProvider to oAuthServiceProvider; if one get() throws, the later
    // Providers are not called and no machine is built.
    return proxyProvidesIssueDetailReducer$core_memphis311Release(module, attachmentRepositoryProvider.get(), issueDetailRepositoryProvider.get(), authManagerProvider.get(), scfServiceProvider.get(), placeProvider.get(), searchFilterRepositoryProvider.get(), oAuthServiceProvider.get());
  }

  public static IssueDetailActivityModule_Companion_ProvidesIssueDetailReducer$core_memphis311ReleaseFactory create(
      IssueDetailActivityModule.Companion module,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<IssueDetailRepository> issueDetailRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider, Provider<SCFService> scfServiceProvider,
      Provider<PlaceProvider> placeProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    // Equivalent to the constructor; nothing is resolved yet.
    return new IssueDetailActivityModule_Companion_ProvidesIssueDetailReducer$core_memphis311ReleaseFactory(module, attachmentRepositoryProvider, issueDetailRepositoryProvider, authManagerProvider, scfServiceProvider, placeProvider, searchFilterRepositoryProvider, oAuthServiceProvider);
  }

  public static ReduxMachine<IssueDetailState, PresenterAction> proxyProvidesIssueDetailReducer$core_memphis311Release(
      IssueDetailActivityModule.Companion instance, AttachmentRepository attachmentRepository,
      IssueDetailRepository issueDetailRepository, AuthManagerHelper authManagerHelper,
      SCFService scfService, PlaceProvider placeProvider,
      SearchFilterRepository searchFilterRepository, OAuthService oAuthService) {
    // Calls the module directly with already-resolved values, so it can be used when the caller
    // holds the dependencies itself; a null return raises a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.providesIssueDetailReducer$core_memphis311Release(attachmentRepository, issueDetailRepository, authManagerHelper, scfService, placeProvider, searchFilterRepository, oAuthService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
