/*
 * Assembles the report screen's ReduxEffects, typed over ReportState and PresenterAction, from
 * eight dependencies held as providers. get passes the module and every provider to
 * provideInstance, which resolves all eight and hands the values to the proxy method. The proxy
 * calls the module's providesReduxEffects method and rejects a null result with a
 * NullPointerException. Nothing is resolved at construction time, so a dependency whose provider
 * fails only shows up when get is first called.
 */
package com.obmenix.ma.android.dagger.report;

import android.content.Context;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.repository.RemoteStringsRepo;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.data.report.ReportStepperRepository;
import com.obmenix.ma.android.report.ReportState;
import com.obmenix.ma.android.report.rxredux.ReduxEffects;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportActivityModule_ProvidesReduxEffects$core_memphis311ReleaseFactory implements Factory<ReduxEffects<ReportState, PresenterAction>> {
  /**
   * Module instance whose providesReduxEffects method does the actual assembly.
   */
  private final ReportActivityModule module;

  private final Provider<ReportStepperRepository> reportStepperRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentsRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Android Context, passed straight through to the module alongside the repositories.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GeocoderRepository> geocoderRepositoryProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<AuthManagerHelper> authManagerProvider;

  private final Provider<RemoteStringsRepo> remoteStringsRepoProvider;

  /**
   * The constructor only stores the providers; none are called here, so building the factory has
   * no effect on the dependencies.
   */
  public ReportActivityModule_ProvidesReduxEffects$core_memphis311ReleaseFactory(
      ReportActivityModule module,
      Provider<ReportStepperRepository> reportStepperRepositoryProvider,
      Provider<AttachmentRepository> attachmentsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<Context> contextProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<RemoteStringsRepo> remoteStringsRepoProvider) {
    this.module = module;
    this.reportStepperRepositoryProvider = reportStepperRepositoryProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.contextProvider = contextProvider;
    this.geocoderRepositoryProvider = geocoderRepositoryProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.authManagerProvider = authManagerProvider;
    this.remoteStringsRepoProvider = remoteStringsRepoProvider;
  }

  @Override
  public ReduxEffects<ReportState, PresenterAction> get() {
    // Every get resolves all eight providers again and builds a new effects object from the
    // module; any reuse has to come from the providers or the module itself.
    return provideInstance(module, reportStepperRepositoryProvider, attachmentsRepositoryProvider, eventTrackerProvider, contextProvider, geocoderRepositoryProvider, searchFilterRepositoryProvider, authManagerProvider, remoteStringsRepoProvider);
  }

  public static ReduxEffects<ReportState, PresenterAction> provideInstance(ReportActivityModule module,
      Provider<ReportStepperRepository> reportStepperRepositoryProvider,
      Provider<AttachmentRepository> attachmentsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<Context> contextProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<RemoteStringsRepo> remoteStringsRepoProvider) {
    // Providers are resolved left to right in parameter order, from the stepper repository to the
    // remote strings repo; if one throws, the ones after it are not called and the module is never
    // invoked.
    return proxyProvidesReduxEffects$core_memphis311Release(module, reportStepperRepositoryProvider.get(), attachmentsRepositoryProvider.get(), eventTrackerProvider.get(), contextProvider.get(), geocoderRepositoryProvider.get(), searchFilterRepositoryProvider.get(), authManagerProvider.get(), remoteStringsRepoProvider.get());
  }

  /**
   * Static constructor equivalent to the public constructor, taking the same nine arguments in the
   * same order.
   */
  public static ReportActivityModule_ProvidesReduxEffects$core_memphis311ReleaseFactory create(
      ReportActivityModule module,
      Provider<ReportStepperRepository> reportStepperRepositoryProvider,
      Provider<AttachmentRepository> attachmentsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<Context> contextProvider,
      Provider<GeocoderRepository> geocoderRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<AuthManagerHelper> authManagerProvider,
      Provider<RemoteStringsRepo> remoteStringsRepoProvider) {
    return new ReportActivityModule_ProvidesReduxEffects$core_memphis311ReleaseFactory(module, reportStepperRepositoryProvider, attachmentsRepositoryProvider, eventTrackerProvider, contextProvider, geocoderRepositoryProvider, searchFilterRepositoryProvider, authManagerProvider, remoteStringsRepoProvider);
  }

  /**
   * Takes already resolved values, so a caller holding the dependencies directly can reach the
   * module without providers; the arguments are forwarded in the same order to
   * providesReduxEffects.
   */
  public static ReduxEffects<ReportState, PresenterAction> proxyProvidesReduxEffects$core_memphis311Release(
      ReportActivityModule instance, ReportStepperRepository reportStepperRepo,
      AttachmentRepository attachmentsRepository, EventTracker eventTracker, Context context,
      GeocoderRepository geocoder, SearchFilterRepository searchFilterRepos,
      AuthManagerHelper authManager, RemoteStringsRepo remoteStringsRepo) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(
        instance.providesReduxEffects$core_memphis311Release(reportStepperRepo, attachmentsRepository, eventTracker, context, geocoder, searchFilterRepos, authManager, remoteStringsRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
