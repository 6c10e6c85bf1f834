/*
 * Builds the object graph for networking, authentication, repositories and the per-screen scopes
 * that hang off it, on top of an ApplicationComponent that supplies platform values such as the
 * Application, Context, preferences, base URL and client ids. Builder.build fills in any module
 * that was not set, and the private constructor then runs initialize, which wires every shared
 * provider once, in dependency order, so that each factory can capture the providers it needs.
 * Most shared providers are wrapped in DoubleCheck, so each yields a single instance per
 * DaggerNetworkComponent. Each plus or ...Component method returns a fresh inner subcomponent.
 * That subcomponent reads the outer providers and adds its own screen-level reducer, store,
 * ViewModel factory and view helpers. Its inject methods then write those values, together with
 * values fetched straight from applicationComponent, into activities, fragments and the messaging
 * service.
 */
package com.obmenix.ma.android.dagger.common.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.api.OAuthService;
import com.obmenix.base.api.SCFOrgServiceV2;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.assignment.AssignmentFragment;
import com.obmenix.base.assignment.AssignmentFragmentComponent;
import com.obmenix.base.assignment.AssignmentFragment_MembersInjector;
import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.dagger.common.modules.AuthModule;
import com.obmenix.base.dagger.common.modules.AuthModule_ProvideAuthManagerHelper$base_releaseFactory;
import com.obmenix.base.dagger.common.modules.AuthModule_ProvideOAuthStateService$base_releaseFactory;
import com.obmenix.base.dagger.common.modules.AuthModule_ProvideProfileController$base_releaseFactory;
import com.obmenix.base.dagger.common.modules.AuthModule_ProvideTokenRepository$base_releaseFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideApiV2Factory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideAuthenticationInterceptorFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideDeviceParamsFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideDeviceParamsIntercepterFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideDiscoveryServiceFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideGsonFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideLoggingInterceptorFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideOAuthServiceFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideOkHttpCacheFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideOkHttpClientFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvidePushTokenManagerFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideRemoteStringServiceFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideRetrofitFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideSCFOrgServiceV2Factory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideSCFServiceFactory;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule_ProvideSCFServiceV2Factory;
import com.obmenix.base.dagger.common.modules.BaseRepositoriesModule;
import com.obmenix.base.dagger.common.modules.BaseRepositoriesModule_FeedRepositoryFactory;
import com.obmenix.base.dagger.common.modules.BaseRepositoriesModule_IssueActionServiceRepositoryFactory;
import com.obmenix.base.dagger.common.modules.BaseRepositoriesModule_ProvideFilterIssuesRepositoryFactory;
import com.obmenix.base.dagger.common.modules.BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory;
import com.obmenix.base.dagger.common.modules.BaseRepositoriesModule_ProvideUserProfileRepositoryFactory;
import com.obmenix.base.dagger.common.modules.WrappersModule;
import com.obmenix.base.dagger.common.modules.WrappersModule_ProvideOAuthStateServiceForwarder$base_releaseFactory;
import com.obmenix.base.dagger.common.modules.WrappersModule_ProvideRxLocationForwarderFactory;
import com.obmenix.base.data.SearchFilterRepository;
import com.obmenix.base.factories.DaggerViewModelFactory;
import com.obmenix.base.forwarder.OAuthStateServiceForwarder;
import com.obmenix.base.issues.FeedFrag;
import com.obmenix.base.issues.FeedFrag_MembersInjector;
import com.obmenix.base.issues.FeedRepository;
import com.obmenix.base.issues.FeedState;
import com.obmenix.base.issues.FeedViewModel;
import com.obmenix.base.issues.FeedViewModel_Factory;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.issues.IssuesMapFrag;
import com.obmenix.base.issues.IssuesMapFrag_MembersInjector;
import com.obmenix.base.issues.dagger.IssuesFragmentComponent;
import com.obmenix.base.issues.dagger.IssuesFragmentModule;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvideStatusMap$base_releaseFactory;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvidesFeedStore$base_releaseFactory;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvidesSnackbarUtilFactory;
import com.obmenix.base.issues.dagger.IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory;
import com.obmenix.base.issues.filter.FilterIssuesActivity;
import com.obmenix.base.issues.filter.FilterIssuesActivity_MembersInjector;
import com.obmenix.base.issues.filter.FilterIssuesRepository;
import com.obmenix.base.issues.filter.FilterIssuesState;
import com.obmenix.base.issues.filter.FilterIssuesViewModel;
import com.obmenix.base.issues.filter.FilterIssuesViewModel_Factory;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityComponent;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule_ProvidesFilterIssuesReducer$base_releaseFactory;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.base.issues.filter.fragments.AssigneeFilterFragment;
import com.obmenix.base.issues.filter.fragments.AssigneeFilterFragment_MembersInjector;
import com.obmenix.base.issues.filter.fragments.CategoryFilterFragment;
import com.obmenix.base.issues.filter.fragments.CategoryFilterFragment_MembersInjector;
import com.obmenix.base.issues.filter.fragments.ClosedFilterFragment;
import com.obmenix.base.issues.filter.fragments.ClosedFilterFragment_MembersInjector;
import com.obmenix.base.issues.filter.fragments.CreatedFilterFragment;
import com.obmenix.base.issues.filter.fragments.CreatedFilterFragment_MembersInjector;
import com.obmenix.base.issues.filter.fragments.DueDateFilterFragment;
import com.obmenix.base.issues.filter.fragments.DueDateFilterFragment_MembersInjector;
import com.obmenix.base.issues.filter.fragments.FilterFragment;
import com.obmenix.base.issues.filter.fragments.FilterFragment_MembersInjector;
import com.obmenix.base.issues.filter.fragments.GeographyFilterFragment;
import com.obmenix.base.issues.filter.fragments.GeographyFilterFragment_MembersInjector;
import com.obmenix.base.issues.filter.fragments.StatusFilterFragment;
import com.obmenix.base.issues.filter.fragments.StatusFilterFragment_MembersInjector;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.location.GeocoderRepositoryImpl_Factory;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.LoginActivity;
import com.obmenix.base.login.LoginActivityComponent;
import com.obmenix.base.login.LoginActivityModule;
import com.obmenix.base.login.LoginActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.base.login.LoginActivityModule_ProvidesLoginReducerFactory;
import com.obmenix.base.login.LoginActivityModule_ProvidesLoginReduxStoreFactory;
import com.obmenix.base.login.LoginActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.base.login.LoginActivity_MembersInjector;
import com.obmenix.base.login.LoginViewModel;
import com.obmenix.base.login.LoginViewModel_Factory;
import com.obmenix.base.login.ProfileController;
import com.obmenix.base.login.TokenRepository;
import com.obmenix.base.login.UserProfileRepository;
import com.obmenix.base.map.MapHelper;
import com.obmenix.base.map.MapHelper_Factory;
import com.obmenix.base.membership.MembershipActivity;
import com.obmenix.base.membership.MembershipActivity_MembersInjector;
import com.obmenix.base.membership.MembershipState;
import com.obmenix.base.membership.MembershipViewModel;
import com.obmenix.base.membership.MembershipViewModel_Factory;
import com.obmenix.base.membership.dagger.MembershipActivityComponent;
import com.obmenix.base.membership.dagger.MembershipActivityModule;
import com.obmenix.base.membership.dagger.MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory;
import com.obmenix.base.membership.dagger.MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory;
import com.obmenix.base.objects.StatusColor;
import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.pushNotification.PushTokenManager;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.base.repository.RemoteStringsRepo;
import com.obmenix.base.repository.ScfDiscoveryRepo;
import com.obmenix.base.rxbase.ReduxMachine;
import com.obmenix.base.rxbase.ReduxStore;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.service.OAuthStateService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.base.wrappers.RxLocationForwarder;
import com.obmenix.ma.android.SCFFirebaseMessagingService;
import com.obmenix.ma.android.SCFFirebaseMessagingService_MembersInjector;
import com.obmenix.ma.android.ObmenixActivity;
import com.obmenix.ma.android.ObmenixActivity_MembersInjector;
import com.obmenix.ma.android.ObmenixState;
import com.obmenix.ma.android.ObmenixViewModel;
import com.obmenix.ma.android.ObmenixViewModel_Factory;
import com.obmenix.ma.android.about.AboutFrag;
import com.obmenix.ma.android.about.AboutFrag_MembersInjector;
import com.obmenix.ma.android.actions.PresenterAction;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.board.BoardsFragment;
import com.obmenix.ma.android.board.BoardsFragment_MembersInjector;
import com.obmenix.ma.android.board.domain.BoardsInteractor;
import com.obmenix.ma.android.board.domain.BoardsViewModel;
import com.obmenix.ma.android.board.domain.BoardsViewModel_Factory;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;
import com.obmenix.ma.android.boot.presentation.BootActivity;
import com.obmenix.ma.android.boot.presentation.BootActivity_MembersInjector;
import com.obmenix.ma.android.boot.presentation.BootPresenter;
import com.obmenix.ma.android.boot.presentation.BootPresenter_Factory;
import com.obmenix.ma.android.cannedMessage.CannedMessageFragment;
import com.obmenix.ma.android.cannedMessage.CannedMessageFragment_MembersInjector;
import com.obmenix.ma.android.dagger.about.AboutFragmentComponent;
import com.obmenix.ma.android.dagger.about.AboutFragmentModule;
import com.obmenix.ma.android.dagger.board.BoardsFragmentComponent;
import com.obmenix.ma.android.dagger.board.BoardsFragmentModule_ProvideBoardsInteractorFactory;
import com.obmenix.ma.android.dagger.boot.BootActivityComponent;
import com.obmenix.ma.android.dagger.boot.BootActivityModule;
import com.obmenix.ma.android.dagger.boot.BootActivityModule_ProvideBootApplicationInteractorFactory;
import com.obmenix.ma.android.dagger.boot.BootActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.ma.android.dagger.boot.BootActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.common.modules.FragmentModule;
import com.obmenix.ma.android.dagger.common.modules.FragmentModule_ProvideStatusMapFactory;
import com.obmenix.ma.android.dagger.common.modules.FragmentModule_ProvidesStatusColorFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideInvalidMessageRendererFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideJsonRetrofitFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideMessageRenderersFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideNoticeMessageRendererFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideOptionsProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvidePushMessageInteractorFactory;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule_ProvideSCFServiceV3Factory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_IssueDetailRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideApplicationConfigRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideAttachmentRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideBoardsRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideDraftDelegateFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideGeocoderRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideLocalStorageProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideReportStepperRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvideShareIntentServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvidesUserCommentsRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule_ProvidesUserIssuesRepositoryFactory;
import com.obmenix.ma.android.dagger.common.modules.SchedulerModule;
import com.obmenix.ma.android.dagger.common.modules.SchedulerModule_ProvideSplashDelayFactory;
import com.obmenix.ma.android.dagger.help.HelpFragmentComponent;
import com.obmenix.ma.android.dagger.help.HelpFragmentModule;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentComponent;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentModule;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityComponent;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule_ProvidesPlacePickerFactory;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule_ProvidesObmenixReducer$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule_ProvidesObmenixStore$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityComponent;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvideStatusMap$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesIssueDetailReducer$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesIssueDetailStore$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule_ProvidesStatusColor$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailFragComponent;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragComponent;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvideStatusMap$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvidesFeedReducer$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvidesFeedStore$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule_ProvidesStatusColor$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentComponent;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory;
import com.obmenix.ma.android.dagger.notice.NoticeFragmentComponent;
import com.obmenix.ma.android.dagger.profile.ProfileFragmentComponent;
import com.obmenix.ma.android.dagger.profile.ProfileFragmentModule;
import com.obmenix.ma.android.dagger.profile.ProfileFragmentModule_ProvidesProfileReducer$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.profile.ProfileFragmentModule_ProvidesProfileReduxStore$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityComponent;
import com.obmenix.ma.android.dagger.report.ReportActivityModule;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvideStatusMap$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesReduxEffects$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesReduxStore$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesReportMachine$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesReportReducer$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.report.ReportActivityModule_ProvidesStatusColor$core_memphis311ReleaseFactory;
import com.obmenix.ma.android.dagger.report.ReportStepperComponent;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentComponent;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.data.report.DraftDelegateImpl;
import com.obmenix.ma.android.data.report.ReportStepperRepository;
import com.obmenix.ma.android.help.HelpFrag;
import com.obmenix.ma.android.help.HelpFrag_MembersInjector;
import com.obmenix.ma.android.issues.IssuesFragment;
import com.obmenix.ma.android.issues.IssuesFragment_MembersInjector;
import com.obmenix.ma.android.issues.commentActions.FlagDialog;
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag;
import com.obmenix.ma.android.issues.detail.component.IssueDetailsMapFrag_MembersInjector;
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity;
import com.obmenix.ma.android.issues.newDetail.IssueDetailActivity_MembersInjector;
import com.obmenix.ma.android.issues.newDetail.IssueDetailFrag;
import com.obmenix.ma.android.issues.newDetail.IssueDetailFrag_MembersInjector;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepository;
import com.obmenix.ma.android.issues.newDetail.IssueDetailState;
import com.obmenix.ma.android.issues.newDetail.IssueDetailViewModel;
import com.obmenix.ma.android.issues.newDetail.IssueDetailViewModel_Factory;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;
import com.obmenix.ma.android.notices.InvalidMessageRenderer;
import com.obmenix.ma.android.notices.NoticeMessageRenderer;
import com.obmenix.ma.android.notices.NoticeViewModel;
import com.obmenix.ma.android.notices.NoticeViewModel_Factory;
import com.obmenix.ma.android.notices.NoticesFragment;
import com.obmenix.ma.android.notices.NoticesFragment_MembersInjector;
import com.obmenix.ma.android.notices.PushMessageInteractor;
import com.obmenix.ma.android.notices.PushMessageRenderers;
import com.obmenix.ma.android.placepicker.PlacePickerService;
import com.obmenix.ma.android.profile.MeFrag;
import com.obmenix.ma.android.profile.MeFrag_MembersInjector;
import com.obmenix.ma.android.profile.ProfileState;
import com.obmenix.ma.android.profile.ProfileViewModel;
import com.obmenix.ma.android.profile.ProfileViewModel_Factory;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.LocalStorageProvider;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;
import com.obmenix.ma.android.report.DetailsStep;
import com.obmenix.ma.android.report.DetailsStep_MembersInjector;
import com.obmenix.ma.android.report.DuplicateIssueStep;
import com.obmenix.ma.android.report.DuplicateIssueStep_MembersInjector;
import com.obmenix.ma.android.report.ImageStep;
import com.obmenix.ma.android.report.ImageStep_MembersInjector;
import com.obmenix.ma.android.report.LocationStep;
import com.obmenix.ma.android.report.LocationStep_MembersInjector;
import com.obmenix.ma.android.report.PersonalInformationStep;
import com.obmenix.ma.android.report.PersonalInformationStep_MembersInjector;
import com.obmenix.ma.android.report.ReportActivity;
import com.obmenix.ma.android.report.ReportActivity_MembersInjector;
import com.obmenix.ma.android.report.ReportState;
import com.obmenix.ma.android.report.ReportViewModel;
import com.obmenix.ma.android.report.ReportViewModel_Factory;
import com.obmenix.ma.android.report.RequestCategoryStep;
import com.obmenix.ma.android.report.RequestCategoryStep_MembersInjector;
import com.obmenix.ma.android.report.rxredux.ReduxEffects;
import com.obmenix.ma.android.report.rxredux.ReduxReducer;
import com.obmenix.ma.android.usercomments.domain.UserCommentsInteractor;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsFragment;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsFragment_MembersInjector;
import com.obmenix.ma.android.usercomments.presentation.UserCommentsPresenter;
import com.obmenix.ma.android.userissues.domain.UserIssuesInteractor;
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag;
import com.obmenix.ma.android.userissues.presentation.UserIssuesFrag_MembersInjector;
import com.obmenix.ma.android.userissues.presentation.UserIssuesPresenter;
import com.obmenix.ma.android.userissues.presentation.UserIssuesPresenter_Factory;
import com.obmenix.ma.android.userissues.presentation.UserIssuesPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Instances come only from Builder.build, because the constructor is private. Every outer provider
 * field is assigned once in initialize and never reassigned. All subcomponents built from one
 * DaggerNetworkComponent therefore share the same cached services, repositories and HTTP stack.
 * Two separately built components would each hold their own copies, including their own
 * OkHttpClient and AuthManagerHelper.
 */
@SuppressWarnings("unchecked")
public final class DaggerNetworkComponent implements NetworkComponent {
    /**
     * The subcomponent inject methods read this field directly. They use it for values that have
     * no stored provider here, such as eventBus, firebaseAnalytics, crmNavigator, ratingHandler
     * and locationProviderAdapter, and they ask again on every injection. It is assigned midway
     * through initialize. That position is harmless because initialize itself never reads this
     * field: the adapter classes receive builder.applicationComponent directly.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Repository for the issue filter screen. It is created last in initialize because its factory
     * takes the SCF v2 service, AuthManagerHelper, ApiV2 and the place provider, all of which must
     * already be assigned. The filter subcomponent's reducer reads it.
     */
    private Provider<FilterIssuesRepository> provideFilterIssuesRepositoryProvider;

    /**
     * Renderer built from NetworkModule alone. Together with the notice renderer, it is one of the
     * two inputs combined into provideMessageRenderersProvider.
     */
    private Provider<InvalidMessageRenderer> provideInvalidMessageRendererProvider;

    /**
     * Notice renderer built from the Application adapter. Like the invalid-message renderer, it
     * exists once per component and is shared through the combined renderers.
     */
    private Provider<NoticeMessageRenderer> provideNoticeMessageRendererProvider;

    /**
     * Combines the invalid and notice renderers into one object. The push message interactor takes
     * this provider, so every push it handles goes through the same pair of renderers.
     */
    private Provider<PushMessageRenderers> provideMessageRenderersProvider;

    /**
     * Interactor that injectSCFFirebaseMessagingService places into the messaging service. Because
     * it is cached, every injection of that service receives the same interactor and the same
     * renderer chain behind it.
     */
    private Provider<PushMessageInteractor> providePushMessageInteractorProvider;

    /**
     * Device parameters as a map of string keys to string values, produced once. In the shown
     * wiring, the device-params interceptor is the only consumer, and that interceptor is added to
     * the shared OkHttpClient.
     */
    private Provider<Map<String, String>> provideDeviceParamsProvider;

    /**
     * HTTP cache built from the Application. The OkHttpClient factory takes it, so one cache backs
     * that client. Both Retrofit instances are built on that client, so both use this cache.
     */
    private Provider<Cache> provideOkHttpCacheProvider;

    /**
     * Adapter for the application build value. It reaches the OAuth state service,
     * AuthManagerHelper, the authentication interceptor and the share intent service. Activities
     * receive the same value by calling applicationComponent.appbuild() themselves.
     */
    private ApplicationAppbuildProvider appbuildProvider;

    /**
     * Base URL adapter. The OAuth state service, AuthManagerHelper and both Retrofit factories
     * read it, so they all use whatever applicationComponent.baseUrl() returns when each of them
     * is first built.
     */
    private ApplicationBaseUrlProvider baseUrlProvider;

    /**
     * The test, prod and int client id adapters are all passed together to the OAuth state service
     * factory. Any choice among the three ids is made inside that factory, not in this class.
     */
    private ApplicationTestClientIdProvider testClientIdProvider;

    private ApplicationProdClientIdProvider prodClientIdProvider;

    private ApplicationIntClientIdProvider intClientIdProvider;

    /**
     * Cached OAuth state service. oauthStateService() returns it, and it is also an input to
     * AuthManagerHelper, so both paths see the same object.
     */
    private Provider<OAuthStateService> provideOAuthStateService$base_releaseProvider;

    /**
     * Token repository built from Context alone. AuthManagerHelper is its only consumer in the
     * shown wiring.
     */
    private Provider<TokenRepository> provideTokenRepository$base_releaseProvider;

    /**
     * The single AuthManagerHelper for this component and its most widely shared value. The
     * authentication interceptor, ApiV2 and the issue, filter and comment repositories and
     * interactors take this one provider. So do each screen's reducer or store, and several inject
     * methods.
     */
    private Provider<AuthManagerHelper> provideAuthManagerHelper$base_releaseProvider;

    /**
     * Interceptor built from the Application, AuthManagerHelper and the build value. It is an
     * input to the OkHttpClient, so the whole authentication chain has to be created before the
     * client in initialize.
     */
    private Provider<Interceptor> provideAuthenticationInterceptorProvider;

    /**
     * Interceptor that receives the device parameter map. It is one of the three interceptors
     * handed to the OkHttpClient factory.
     */
    private Provider<Interceptor> provideDeviceParamsIntercepterProvider;

    /**
     * Logging interceptor configured from BuildInfo. It is the third interceptor given to the
     * OkHttpClient factory.
     */
    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    /**
     * One HTTP client for the component, combining the cache with the authentication,
     * device-params and logging interceptors. Both the main Retrofit and the JSON Retrofit are
     * built on this client, so every service call shares its interceptors and cache.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Push token manager built from SCFService. BootActivity, the login reducer and the messaging
     * service all receive this same instance.
     */
    private Provider<PushTokenManager> providePushTokenManagerProvider;

    /**
     * Options provider derived from the application config repository. ObmenixActivity,
     * ReportActivity, IssuesFragment, the boards interactor, the report stepper repository and the
     * boot interactor all get this one instance.
     */
    private Provider<OptionsProvider> provideOptionsProvider;

    /**
     * Shared Gson. The main Retrofit, ApiV2, the draft delegate, the report stepper repository and
     * the issue action, issue detail and feed repositories all take it, so they all use one
     * configuration.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Second Retrofit, built from the same client and base URL but without the shared Gson. In the
     * shown code, SCFServiceV3 is the only service created from it.
     */
    private Provider<Retrofit> provideJsonRetrofitProvider;

    /**
     * FileService adapter over ApplicationComponent. The attachment repository is its only
     * consumer here.
     */
    private ApplicationFileServiceProvider fileServiceProvider;

    /**
     * Search filter repository backed by the filter preferences. The feed repository, the feed
     * reducers and the home, report, detail, membership and filter screens read this shared
     * instance.
     */
    private Provider<SearchFilterRepository> provideSearchFilterRepositoryProvider;

    /**
     * Application adapter. It feeds the HTTP cache, the authentication interceptor, the notice
     * renderer, and every StatusMap and StatusColor factory in the subcomponents.
     */
    private ApplicationApplicationProvider applicationProvider;

    /**
     * Location wrapper built from Context and PlacesClient. It is shared by the cached geocoder
     * repository and by the uncached GeocoderRepositoryImpl factories in both issue feed
     * subcomponents.
     */
    private Provider<RxLocationForwarder> provideRxLocationForwarderProvider;

    /**
     * PlaceProvider adapter with no cache of its own. Each get() calls
     * applicationComponent.placeProvider() again and checks the result for null.
     */
    private ApplicationPlaceProvider placeProvider;

    /**
     * Geocoder repository shared by the home reducer, report effects, the report stepper
     * repository and the attachment repository. The feed subcomponents instead build their own
     * GeocoderRepositoryImpl through an uncached factory.
     */
    private Provider<GeocoderRepository> provideGeocoderRepositoryProvider;

    /**
     * OAuth service created from the main Retrofit. ObmenixActivity receives it, and so do the
     * home, report, detail and membership reducers or stores.
     */
    private Provider<OAuthService> provideOAuthServiceProvider;

    /**
     * Main Retrofit, using the shared Gson, client and base URL. SCFService, SCFServiceV2,
     * SCFOrgServiceV2 and OAuthService are each created from it. The application config, user
     * issues and user comments repositories also take it directly.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Version-one service. Besides screen code, it feeds the push token manager, the discovery
     * repository and the application config repository, so it must precede all three in
     * initialize.
     */
    private Provider<SCFService> provideSCFServiceProvider;

    /**
     * v2 service from the main Retrofit. It is the most common network input among the
     * repositories, and NoticeViewModel and UserCommentsFragment also receive it.
     */
    private Provider<SCFServiceV2> provideSCFServiceV2Provider;

    /**
     * Discovery repository built from SCFService. ApiV2, the remote strings repository and the
     * boot interactor depend on it.
     */
    private Provider<ScfDiscoveryRepo> provideDiscoveryServiceProvider;

    /**
     * Org v2 service from the main Retrofit. ApiV2 is its only consumer in the shown code.
     */
    private Provider<SCFOrgServiceV2> provideSCFOrgServiceV2Provider;

    /**
     * ApiV2 combines discovery, AuthManagerHelper, SCF v2, org v2, Gson and the place provider, so
     * it is created after all of them. The report, issue, feed, user profile and filter
     * repositories are then built on it.
     */
    private Provider<ApiV2> provideApiV2Provider;

    /**
     * Service created from the JSON Retrofit. The boards repository is its only consumer.
     */
    private Provider<SCFServiceV3> provideSCFServiceV3Provider;

    /**
     * Boards repository built from SCFServiceV3. The boards interactor in
     * BoardsFragmentComponentImpl takes it.
     */
    private Provider<BoardsRepository> provideBoardsRepositoryProvider;

    /**
     * Local storage provider built from Context. The boards interactor receives it.
     */
    private Provider<LocalStorageProvider> provideLocalStorageProvider;

    /**
     * Adapter for the mobile config option preferences. The boot interactor takes it, while
     * HelpFrag reads the same component method directly during injection.
     */
    private ApplicationSharedMobileConfigOptionsPreferencesProvider sharedMobileConfigOptionsPreferencesProvider;

    /**
     * Splash delay value from SchedulerModule. It is cached once and injected into BootActivity.
     */
    private Provider<Long> provideSplashDelayProvider;

    /**
     * Draft helper built from scoped storage, Gson and the place provider. The report stepper
     * repository takes it, so report drafts go through this single instance.
     */
    private Provider<DraftDelegateImpl> provideDraftDelegateProvider;

    /**
     * Report stepper repository. It combines options, scoped storage, Gson, SCF v2, ApiV2, the
     * place provider, the draft delegate and the geocoder. Report effects read it.
     */
    private Provider<ReportStepperRepository> provideReportStepperRepositoryProvider;

    /**
     * Attachment repository built from scoped storage, SCF v2, the FileService adapter and the
     * geocoder. The report effects and the issue detail reducer share it.
     */
    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    /**
     * Remote strings repository built from the discovery repository. Report effects and
     * RequestCategoryStep receive the same instance.
     */
    private Provider<RemoteStringsRepo> provideRemoteStringServiceProvider;

    /**
     * Issue action service shared by the issue detail repository and the feed repository. Both
     * issue paths therefore act through the same instance.
     */
    private Provider<IssueActionService> issueActionServiceRepositoryProvider;

    /**
     * Issue detail repository. Its inputs include the shared issue action service and
     * AuthManagerHelper, and the detail reducer reads it.
     */
    private Provider<IssueDetailRepository> issueDetailRepositoryProvider;

    /**
     * Share intent service built from the build value and Context. IssueDetailActivity and
     * IssuesFragment both receive it.
     */
    private Provider<ShareIntentService> provideShareIntentServiceProvider;

    /**
     * Profile controller built from the shared application preferences. In the shown wiring it is
     * used only as an input to AuthManagerHelper.
     */
    private Provider<ProfileController> provideProfileController$base_releaseProvider;

    /**
     * Application preferences adapter. In initialize it feeds only the ProfileController factory.
     * Activities and fragments get the same preferences by calling the component at injection
     * time.
     */
    private ApplicationSharedApplicationPreferencesProvider sharedApplicationPreferencesProvider;

    /**
     * Forwarder created from WrappersModule with no other inputs. It is passed to the OAuth state
     * service factory, so it must be assigned before that service.
     */
    private Provider<OAuthStateServiceForwarder> provideOAuthStateServiceForwarder$base_releaseProvider;

    /**
     * Feed repository built from SCF v2, ApiV2, Gson, the issue action service and the search
     * filter repository. Both feed reducers read it.
     */
    private Provider<FeedRepository> feedRepositoryProvider;

    /**
     * User comments repository built from Context, SCF v2 and the main Retrofit. The comments
     * interactor takes it.
     */
    private Provider<UserCommentsRepository> providesUserCommentsRepositoryProvider;

    /**
     * Context adapter passed to many factories. The subcomponents do not use it for their
     * StringRefResolver; they call applicationComponent.context() themselves.
     */
    private ApplicationContextProvider contextProvider;

    /**
     * BuildInfo adapter. The OAuth state service, AuthManagerHelper and the logging interceptor
     * read it.
     */
    private ApplicationBuildInfoProvider buildInfoProvider;

    /**
     * User profile repository built from ApiV2. The login reducer is its only consumer here.
     */
    private Provider<UserProfileRepository> provideUserProfileRepositoryProvider;

    /**
     * Content layout resource id adapter. Together with the snackbar location adapter, it goes
     * into the snackbar utils of the login, filter and old issue feed screens.
     */
    private ApplicationContentResIdProvider contentResIdProvider;

    /**
     * Snackbar location resource id adapter. It is always paired with the content id adapter when
     * a snackbar util factory takes resource ids.
     */
    private ApplicationSnackbarLocationResIdProvider snackbarLocationResIdProvider;

    /**
     * EventTracker adapter. It is given to the home reducer, the report effects and the boot
     * interactor, while inject methods call eventTracker() on the component directly.
     */
    private ApplicationEventTrackerProvider eventTrackerProvider;

    /**
     * User issues repository built from Context, SCF v2 and the main Retrofit. The user issues
     * interactor takes it.
     */
    private Provider<UserIssuesRepository> providesUserIssuesRepositoryProvider;

    /**
     * Application config repository built from SCFService, the main Retrofit and Context.
     * OptionsProvider is derived from it, and the boot interactor takes both.
     */
    private Provider<ApplicationConfigRepository> provideApplicationConfigRepositoryProvider;

    /**
     * Filter preferences adapter. Its only consumer is the search filter repository factory.
     */
    private ApplicationSharedFilterPreferencesProvider sharedFilterPreferencesProvider;

    /**
     * PlacesClient adapter. The location forwarder, the geocoder singleton and the
     * per-subcomponent GeocoderRepositoryImpl factories read it.
     */
    private ApplicationPlacesClientProvider placesClientProvider;

    /**
     * Scoped storage adapter. The draft delegate, the report stepper repository and the attachment
     * repository share it.
     */
    private ApplicationScopedStorageProvider scopedStorageProvider;

    /**
     * Board selection adapter. The boards interactor is its only consumer.
     */
    private ApplicationBoardSelectionProvider boardSelectionProvider;

    /**
     * Each adapter class in this group wraps one ApplicationComponent method as a Provider, so
     * that factories can take it as input. None of them caches: every get() calls the component
     * again. A null result makes Preconditions.checkNotNull throw NullPointerException carrying
     * the shown message. That failure appears when a consumer first asks for the value, not when
     * build() runs.
     */
    private static class ApplicationAppbuildProvider implements Provider<AppBuild> {
        private final ApplicationComponent applicationComponent;

        ApplicationAppbuildProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppBuild get() {
            // checkNotNull returns its argument unchanged when the argument is non-null. The
            // caller therefore receives exactly the object the application component returned.
            return Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over baseUrl(). Because it is not cached, two consumers built at different times
     * each read the component separately.
     */
    private static class ApplicationBaseUrlProvider implements Provider<String> {
        private final ApplicationComponent applicationComponent;

        ApplicationBaseUrlProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public String get() {
            return Preconditions.checkNotNull(applicationComponent.baseUrl(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over testClientId(). It has the same non-caching, null-checked behaviour as the
     * other adapters.
     */
    private static class ApplicationTestClientIdProvider implements Provider<String> {
        private final ApplicationComponent applicationComponent;

        ApplicationTestClientIdProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public String get() {
            return Preconditions.checkNotNull(applicationComponent.testClientId(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over prodClientId(). It is read only by the OAuth state service factory.
     */
    private static class ApplicationProdClientIdProvider implements Provider<String> {
        private final ApplicationComponent applicationComponent;

        ApplicationProdClientIdProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public String get() {
            return Preconditions.checkNotNull(applicationComponent.prodClientId(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over intClientId(). It is read only by the OAuth state service factory.
     */
    private static class ApplicationIntClientIdProvider implements Provider<String> {
        private final ApplicationComponent applicationComponent;

        ApplicationIntClientIdProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public String get() {
            return Preconditions.checkNotNull(applicationComponent.intClientId(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over sharedApplicationPreferences(). It is used in initialize only for the
     * ProfileController.
     */
    private static class ApplicationSharedApplicationPreferencesProvider implements Provider<SharedPreferences> {
        private final ApplicationComponent applicationComponent;

        ApplicationSharedApplicationPreferencesProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SharedPreferences get() {
            return Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over placeProvider(). It is the input shared by the most factories here, including
     * ApiV2, the draft delegate, the repositories and several reducers and stores.
     */
    private static class ApplicationPlaceProvider implements Provider<PlaceProvider> {
        private final ApplicationComponent applicationComponent;

        ApplicationPlaceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PlaceProvider get() {
            return Preconditions.checkNotNull(applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over placesClient(). It is created just before the location forwarder that needs it.
     */
    private static class ApplicationPlacesClientProvider implements Provider<PlacesClient> {
        private final ApplicationComponent applicationComponent;

        ApplicationPlacesClientProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PlacesClient get() {
            return Preconditions.checkNotNull(applicationComponent.placesClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over application(). It is the second assignment in initialize because the HTTP cache
     * on the next line takes it.
     */
    private static class ApplicationApplicationProvider implements Provider<Application> {
        private final ApplicationComponent applicationComponent;

        ApplicationApplicationProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over sharedFilterPreferences(). It is kept separate from the application preferences
     * adapter even though both are SharedPreferences.
     */
    private static class ApplicationSharedFilterPreferencesProvider implements Provider<SharedPreferences> {
        private final ApplicationComponent applicationComponent;

        ApplicationSharedFilterPreferencesProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SharedPreferences get() {
            return Preconditions.checkNotNull(applicationComponent.sharedFilterPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over eventTracker(). It lets cached objects such as reducers and the boot interactor
     * receive the tracker through a provider.
     */
    private static class ApplicationEventTrackerProvider implements Provider<EventTracker> {
        private final ApplicationComponent applicationComponent;

        ApplicationEventTrackerProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public EventTracker get() {
            return Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over fileService(). It is passed to the attachment repository factory.
     */
    private static class ApplicationFileServiceProvider implements Provider<FileService> {
        private final ApplicationComponent applicationComponent;

        ApplicationFileServiceProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public FileService get() {
            return Preconditions.checkNotNull(applicationComponent.fileService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over context(). It is among the first adapters created because the OAuth and token
     * factories need it.
     */
    private static class ApplicationContextProvider implements Provider<Context> {
        private final ApplicationComponent applicationComponent;

        ApplicationContextProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over buildInfo(). The OAuth state service, AuthManagerHelper and the logging
     * interceptor read it.
     */
    private static class ApplicationBuildInfoProvider implements Provider<BuildInfo> {
        private final ApplicationComponent applicationComponent;

        ApplicationBuildInfoProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public BuildInfo get() {
            return Preconditions.checkNotNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This adapter and the snackbar location adapter return the component's value without
     * checkNotNull, so neither raises the null message that the other adapters use.
     */
    private static class ApplicationContentResIdProvider implements Provider<Integer> {
        private final ApplicationComponent applicationComponent;

        ApplicationContentResIdProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Integer get() {
            // If contentResId() returns an int, Java boxes it to Integer at this return.
            return applicationComponent.contentResId();
        }
    }

    /**
     * Adapter over snackbarLocationResId(). Like the content id adapter, it passes the value
     * straight through.
     */
    private static class ApplicationSnackbarLocationResIdProvider implements Provider<Integer> {
        private final ApplicationComponent applicationComponent;

        ApplicationSnackbarLocationResIdProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Integer get() {
            // If snackbarLocationResId() returns an int, Java boxes it to Integer at this return.
            return applicationComponent.snackbarLocationResId();
        }
    }

    /**
     * Adapter over scopedStorageProvider(). Report drafts, the report stepper and attachments read
     * through it.
     */
    private static class ApplicationScopedStorageProvider implements Provider<ScopedStorageProvider> {
        private final ApplicationComponent applicationComponent;

        ApplicationScopedStorageProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ScopedStorageProvider get() {
            return Preconditions.checkNotNull(applicationComponent.scopedStorageProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over boardSelectionProvider(). It is created after the boards repository in
     * initialize.
     */
    private static class ApplicationBoardSelectionProvider implements Provider<BoardSelectionProvider> {
        private final ApplicationComponent applicationComponent;

        ApplicationBoardSelectionProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public BoardSelectionProvider get() {
            return Preconditions.checkNotNull(applicationComponent.boardSelectionProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter over sharedMobileConfigOptionsPreferences(). The boot interactor receives it.
     */
    private static class ApplicationSharedMobileConfigOptionsPreferencesProvider implements Provider<SharedPreferences> {
        private final ApplicationComponent applicationComponent;

        ApplicationSharedMobileConfigOptionsPreferencesProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public SharedPreferences get() {
            return Preconditions.checkNotNull(applicationComponent.sharedMobileConfigOptionsPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Private, so the only caller is Builder.build. That method has already given every module
     * field a value and rejected a missing applicationComponent before initialize reads the
     * builder.
     */
    private DaggerNetworkComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new Builder on each call. Builders share no state, so components built from
     * different builders share no providers.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every outer provider so that each factory's inputs already exist. Factories capture
     * the Provider objects passed to create(), so moving a line above one of its inputs would hand
     * the factory a null field. Nothing is built here: DoubleCheck defers each factory until its
     * first get(), and the adapters only store the component reference.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Gson needs nothing but the module, so it can be created first. The main Retrofit, ApiV2
        // and several repositories take it further down.
        this.provideGsonProvider = DoubleCheck.provider(BaseNetworkModule_ProvideGsonFactory.create(builder.baseNetworkModule));
        this.applicationProvider = new ApplicationApplicationProvider(builder.applicationComponent);
        // The cache depends on the Application adapter from the line above. It must exist before
        // the OkHttpClient provider is created.
        this.provideOkHttpCacheProvider = DoubleCheck.provider(BaseNetworkModule_ProvideOkHttpCacheFactory.create(builder.baseNetworkModule, applicationProvider));
        this.contextProvider = new ApplicationContextProvider(builder.applicationComponent);
        this.buildInfoProvider = new ApplicationBuildInfoProvider(builder.applicationComponent);
        // The build, base URL and three client id adapters are all inputs of the OAuth state
        // service factory two lines down. They are set up before that factory.
        this.appbuildProvider = new ApplicationAppbuildProvider(builder.applicationComponent);
        this.baseUrlProvider = new ApplicationBaseUrlProvider(builder.applicationComponent);
        this.testClientIdProvider = new ApplicationTestClientIdProvider(builder.applicationComponent);
        this.prodClientIdProvider = new ApplicationProdClientIdProvider(builder.applicationComponent);
        this.intClientIdProvider = new ApplicationIntClientIdProvider(builder.applicationComponent);
        // The forwarder has no provider inputs. It must be assigned before the OAuth state
        // service, which receives it as its last argument.
        this.provideOAuthStateServiceForwarder$base_releaseProvider = DoubleCheck.provider(WrappersModule_ProvideOAuthStateServiceForwarder$base_releaseFactory.create(builder.wrappersModule));
        // Root of the authentication chain. AuthManagerHelper receives this provider, and
        // oauthStateService() returns its cached instance, so the first of those to run triggers
        // construction.
        this.provideOAuthStateService$base_releaseProvider = DoubleCheck.provider(AuthModule_ProvideOAuthStateService$base_releaseFactory.create(builder.authModule, contextProvider, buildInfoProvider, appbuildProvider, baseUrlProvider, testClientIdProvider, prodClientIdProvider, intClientIdProvider, provideOAuthStateServiceForwarder$base_releaseProvider));
        this.sharedApplicationPreferencesProvider = new ApplicationSharedApplicationPreferencesProvider(builder.applicationComponent);
        // The profile controller is built from the application preferences adapter created on the
        // previous line.
        this.provideProfileController$base_releaseProvider = DoubleCheck.provider(AuthModule_ProvideProfileController$base_releaseFactory.create(builder.authModule, sharedApplicationPreferencesProvider));
        this.provideTokenRepository$base_releaseProvider = DoubleCheck.provider(AuthModule_ProvideTokenRepository$base_releaseFactory.create(builder.authModule, contextProvider));
        // AuthManagerHelper needs the state service, profile controller and token repository
        // created just above. The authentication interceptor, ApiV2 and many repositories and
        // reducers read it afterwards.
        this.provideAuthManagerHelper$base_releaseProvider = DoubleCheck.provider(AuthModule_ProvideAuthManagerHelper$base_releaseFactory.create(builder.authModule, contextProvider, provideOAuthStateService$base_releaseProvider, provideProfileController$base_releaseProvider, provideTokenRepository$base_releaseProvider, baseUrlProvider, buildInfoProvider, appbuildProvider));
        // The authentication interceptor depends on AuthManagerHelper. That dependency is why the
        // HTTP client cannot be built until the entire auth chain is in place.
        this.provideAuthenticationInterceptorProvider = DoubleCheck.provider(BaseNetworkModule_ProvideAuthenticationInterceptorFactory.create(builder.baseNetworkModule, applicationProvider, provideAuthManagerHelper$base_releaseProvider, appbuildProvider));
        // The device parameter map comes first because the interceptor on the next line takes it.
        this.provideDeviceParamsProvider = DoubleCheck.provider(BaseNetworkModule_ProvideDeviceParamsFactory.create(builder.baseNetworkModule));
        this.provideDeviceParamsIntercepterProvider = DoubleCheck.provider(BaseNetworkModule_ProvideDeviceParamsIntercepterFactory.create(builder.baseNetworkModule, provideDeviceParamsProvider));
        this.provideLoggingInterceptorProvider = DoubleCheck.provider(BaseNetworkModule_ProvideLoggingInterceptorFactory.create(builder.baseNetworkModule, buildInfoProvider));
        // The client takes the cache and all three interceptors, so it must come after them. The
        // order in which the interceptors run is decided inside the module, not by the argument
        // order here.
        this.provideOkHttpClientProvider = DoubleCheck.provider(BaseNetworkModule_ProvideOkHttpClientFactory.create(builder.baseNetworkModule, provideOkHttpCacheProvider, provideAuthenticationInterceptorProvider, provideDeviceParamsIntercepterProvider, provideLoggingInterceptorProvider));
        // The main Retrofit joins the shared Gson, the client and the base URL. Every v1, v2, org
        // and OAuth service below is created from it.
        this.provideRetrofitProvider = DoubleCheck.provider(BaseNetworkModule_ProvideRetrofitFactory.create(builder.baseNetworkModule, provideGsonProvider, provideOkHttpClientProvider, baseUrlProvider));
        this.provideSCFServiceProvider = DoubleCheck.provider(BaseNetworkModule_ProvideSCFServiceFactory.create(builder.baseNetworkModule, provideRetrofitProvider));
        // The push token manager depends on SCFService, so it follows the service.
        this.providePushTokenManagerProvider = DoubleCheck.provider(BaseNetworkModule_ProvidePushTokenManagerFactory.create(builder.baseNetworkModule, provideSCFServiceProvider));
        // Push chain: the two renderers, then the combined renderers, then the interactor that the
        // messaging service receives.
        this.provideInvalidMessageRendererProvider = DoubleCheck.provider(NetworkModule_ProvideInvalidMessageRendererFactory.create(builder.networkModule));
        this.provideNoticeMessageRendererProvider = DoubleCheck.provider(NetworkModule_ProvideNoticeMessageRendererFactory.create(builder.networkModule, applicationProvider));
        this.provideMessageRenderersProvider = DoubleCheck.provider(NetworkModule_ProvideMessageRenderersFactory.create(builder.networkModule, provideInvalidMessageRendererProvider, provideNoticeMessageRendererProvider));
        this.providePushMessageInteractorProvider = DoubleCheck.provider(NetworkModule_ProvidePushMessageInteractorFactory.create(builder.networkModule, provideMessageRenderersProvider));
        // The component reference is stored here for later use by the subcomponent inject methods.
        // Nothing else in initialize reads this field.
        this.applicationComponent = builder.applicationComponent;
        // The application config repository needs SCFService, the main Retrofit and Context.
        // OptionsProvider on the next line is derived from it.
        this.provideApplicationConfigRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideApplicationConfigRepositoryFactory.create(builder.repositoriesModule, provideSCFServiceProvider, provideRetrofitProvider, contextProvider));
        // OptionsProvider is derived from the application config repository. ObmenixActivity,
        // ReportActivity, IssuesFragment, the boards interactor, the report stepper repository and
        // the boot interactor all receive this instance.
        this.provideOptionsProvider = DoubleCheck.provider(NetworkModule_ProvideOptionsProviderFactory.create(builder.networkModule, provideApplicationConfigRepositoryProvider));
        // The OAuth service is created from the main Retrofit. It feeds ObmenixActivity and the
        // home, report, detail and membership reducers or stores.
        this.provideOAuthServiceProvider = DoubleCheck.provider(BaseNetworkModule_ProvideOAuthServiceFactory.create(builder.baseNetworkModule, provideRetrofitProvider));
        this.placesClientProvider = new ApplicationPlacesClientProvider(builder.applicationComponent);
        // The location forwarder is built from Context and PlacesClient. The geocoder below and
        // the feed subcomponents' GeocoderRepositoryImpl factories take it.
        this.provideRxLocationForwarderProvider = DoubleCheck.provider(WrappersModule_ProvideRxLocationForwarderFactory.create(builder.wrappersModule, contextProvider, placesClientProvider));
        this.placeProvider = new ApplicationPlaceProvider(builder.applicationComponent);
        // This geocoder factory receives no module instance, only the PlacesClient, forwarder and
        // place provider.
        this.provideGeocoderRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideGeocoderRepositoryFactory.create(placesClientProvider, provideRxLocationForwarderProvider, placeProvider));
        this.sharedFilterPreferencesProvider = new ApplicationSharedFilterPreferencesProvider(builder.applicationComponent);
        // The search filter repository is built from the filter preferences adapter on the line
        // above.
        this.provideSearchFilterRepositoryProvider = DoubleCheck.provider(BaseRepositoriesModule_ProvideSearchFilterRepositoryFactory.create(builder.baseRepositoriesModule, sharedFilterPreferencesProvider));
        this.eventTrackerProvider = new ApplicationEventTrackerProvider(builder.applicationComponent);
        // The v2 service comes from the main Retrofit. It is created before the user issues and
        // comments repositories, ApiV2 and the other repositories that take it.
        this.provideSCFServiceV2Provider = DoubleCheck.provider(BaseNetworkModule_ProvideSCFServiceV2Factory.create(builder.baseNetworkModule, provideRetrofitProvider));
        this.providesUserIssuesRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvidesUserIssuesRepositoryFactory.create(builder.repositoriesModule, contextProvider, provideSCFServiceV2Provider, provideRetrofitProvider));
        this.providesUserCommentsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvidesUserCommentsRepositoryFactory.create(builder.repositoriesModule, contextProvider, provideSCFServiceV2Provider, provideRetrofitProvider));
        this.scopedStorageProvider = new ApplicationScopedStorageProvider(builder.applicationComponent);
        // Discovery is built from SCFService. It has to precede ApiV2 and the remote strings
        // repository.
        this.provideDiscoveryServiceProvider = DoubleCheck.provider(BaseNetworkModule_ProvideDiscoveryServiceFactory.create(builder.baseNetworkModule, provideSCFServiceProvider));
        this.provideSCFOrgServiceV2Provider = DoubleCheck.provider(BaseNetworkModule_ProvideSCFOrgServiceV2Factory.create(builder.baseNetworkModule, provideRetrofitProvider));
        // ApiV2 is created only after discovery, AuthManagerHelper, SCF v2, org v2 and Gson. It is
        // the input of every repository built after it.
        this.provideApiV2Provider = DoubleCheck.provider(BaseNetworkModule_ProvideApiV2Factory.create(builder.baseNetworkModule, provideDiscoveryServiceProvider, provideAuthManagerHelper$base_releaseProvider, provideSCFServiceV2Provider, provideSCFOrgServiceV2Provider, provideGsonProvider, placeProvider));
        this.provideDraftDelegateProvider = DoubleCheck.provider(RepositoriesModule_ProvideDraftDelegateFactory.create(scopedStorageProvider, provideGsonProvider, placeProvider));
        // The report stepper repository takes the draft delegate and geocoder already created
        // above, so drafts and location lookups for reports go through those shared instances.
        this.provideReportStepperRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideReportStepperRepositoryFactory.create(builder.repositoriesModule, provideOptionsProvider, scopedStorageProvider, provideGsonProvider, provideSCFServiceV2Provider, provideApiV2Provider, placeProvider, provideDraftDelegateProvider, provideGeocoderRepositoryProvider));
        this.fileServiceProvider = new ApplicationFileServiceProvider(builder.applicationComponent);
        // The attachment repository takes scoped storage, SCF v2, the FileService adapter created
        // just above, and the geocoder.
        this.provideAttachmentRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideAttachmentRepositoryFactory.create(builder.repositoriesModule, scopedStorageProvider, provideSCFServiceV2Provider, fileServiceProvider, provideGeocoderRepositoryProvider));
        this.provideRemoteStringServiceProvider = DoubleCheck.provider(BaseNetworkModule_ProvideRemoteStringServiceFactory.create(builder.baseNetworkModule, provideDiscoveryServiceProvider));
        // The issue action service is built before the detail and feed repositories, both of which
        // receive it.
        this.issueActionServiceRepositoryProvider = DoubleCheck.provider(BaseRepositoriesModule_IssueActionServiceRepositoryFactory.create(builder.baseRepositoriesModule, provideSCFServiceV2Provider, provideApiV2Provider, provideGsonProvider));
        this.issueDetailRepositoryProvider = DoubleCheck.provider(RepositoriesModule_IssueDetailRepositoryFactory.create(builder.repositoriesModule, provideSCFServiceV2Provider, provideApiV2Provider, provideGsonProvider, issueActionServiceRepositoryProvider, provideAuthManagerHelper$base_releaseProvider));
        this.provideShareIntentServiceProvider = DoubleCheck.provider(RepositoriesModule_ProvideShareIntentServiceFactory.create(builder.repositoriesModule, appbuildProvider, contextProvider));
        // The feed repository combines SCF v2, ApiV2, Gson, the shared issue action service and
        // the search filter repository.
        this.feedRepositoryProvider = DoubleCheck.provider(BaseRepositoriesModule_FeedRepositoryFactory.create(builder.baseRepositoriesModule, provideSCFServiceV2Provider, provideApiV2Provider, provideGsonProvider, issueActionServiceRepositoryProvider, provideSearchFilterRepositoryProvider));
        // The JSON Retrofit reuses the same client and base URL as the main one but takes no Gson.
        // SCFServiceV3 on the next line is built from it.
        this.provideJsonRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideJsonRetrofitFactory.create(builder.networkModule, provideOkHttpClientProvider, baseUrlProvider));
        this.provideSCFServiceV3Provider = DoubleCheck.provider(NetworkModule_ProvideSCFServiceV3Factory.create(builder.networkModule, provideJsonRetrofitProvider));
        // The boards repository depends on SCFServiceV3 alone.
        this.provideBoardsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideBoardsRepositoryFactory.create(builder.repositoriesModule, provideSCFServiceV3Provider));
        this.boardSelectionProvider = new ApplicationBoardSelectionProvider(builder.applicationComponent);
        this.provideLocalStorageProvider = DoubleCheck.provider(RepositoriesModule_ProvideLocalStorageProviderFactory.create(builder.repositoriesModule, contextProvider));
        this.sharedMobileConfigOptionsPreferencesProvider = new ApplicationSharedMobileConfigOptionsPreferencesProvider(builder.applicationComponent);
        // The splash delay comes from SchedulerModule, which has no other providers in this class.
        this.provideSplashDelayProvider = DoubleCheck.provider(SchedulerModule_ProvideSplashDelayFactory.create(builder.schedulerModule));
        this.snackbarLocationResIdProvider = new ApplicationSnackbarLocationResIdProvider(builder.applicationComponent);
        this.contentResIdProvider = new ApplicationContentResIdProvider(builder.applicationComponent);
        // The user profile repository is built from ApiV2. The login reducer reads it.
        this.provideUserProfileRepositoryProvider = DoubleCheck.provider(BaseRepositoriesModule_ProvideUserProfileRepositoryFactory.create(builder.baseRepositoriesModule, provideApiV2Provider));
        // The filter issues repository is created last. It depends on SCF v2, AuthManagerHelper,
        // ApiV2 and the place provider, which are all assigned by now.
        this.provideFilterIssuesRepositoryProvider = DoubleCheck.provider(BaseRepositoriesModule_ProvideFilterIssuesRepositoryFactory.create(builder.baseRepositoriesModule, provideSCFServiceV2Provider, provideAuthManagerHelper$base_releaseProvider, provideApiV2Provider, placeProvider));
    }

    /**
     * Returns the cached service. The first call from anywhere, including indirectly through
     * AuthManagerHelper, constructs it, and every later call returns that same object.
     */
    @Override
    public OAuthStateService oauthStateService() {
        return provideOAuthStateService$base_releaseProvider.get();
    }

    /**
     * Returns the cached helper. If this is the first use, it also builds the OAuth state service,
     * profile controller and token repository that the helper takes.
     */
    @Override
    public AuthManagerHelper authManagerHelper() {
        return provideAuthManagerHelper$base_releaseProvider.get();
    }

    /**
     * Every call builds a new subcomponent, so its cached reducer, store and ViewModel belong to
     * that call. The outer services it reads remain shared across calls.
     */
    @Override
    public ObmeNixActivityComponent plus(ObmeNixActivityModule obmeNixActivityModule) {
        return new ObmeNixActivityComponentImpl(obmeNixActivityModule);
    }

    /**
     * A new subcomponent per call. Its interactor, StatusMap and StatusColor are cached per
     * subcomponent, while the user issues repository and AuthManagerHelper are shared.
     */
    @Override
    public UserIssuesFragmentComponent plus(UserIssuesFragmentModule userIssuesFragmentModule) {
        return new UserIssuesFragmentComponentImpl(userIssuesFragmentModule);
    }

    /**
     * A new subcomponent per call. The profile reducer and store it builds are private to that
     * subcomponent.
     */
    @Override
    public ProfileFragmentComponent plus(ProfileFragmentModule profileFragmentModule) {
        return new ProfileFragmentComponentImpl(profileFragmentModule);
    }

    /**
     * A new subcomponent per call, with its own cached comments interactor and presenter.
     */
    @Override
    public UserCommentsFragmentComponent plus(UserCommentsFragmentModule userCommentsFragmentModule) {
        return new UserCommentsFragmentComponentImpl(userCommentsFragmentModule);
    }

    @Override
    public FlagDialogFragmentComponent plus(FlagDialogFragmentModule flagDialogFragmentModule) {
        return new FlagDialogFragmentComponentImpl(flagDialogFragmentModule);
    }

    /**
     * Each report component gets its own reducer, effects, machine and store. Step fragments
     * injected through its stepper subcomponent reuse them.
     */
    @Override
    public ReportActivityComponent reportActivityComponent(ReportActivityModule reportActivityModule) {
        return new ReportActivityComponentImpl(reportActivityModule);
    }

    /**
     * Each detail component gets its own reducer and store. The fragment and assignment
     * subcomponents created from it share them.
     */
    @Override
    public IssueDetailActivityComponent issueDetailActivityComponent(IssueDetailActivityModule issueDetailActivityModule) {
        return new IssueDetailActivityComponentImpl(issueDetailActivityModule);
    }

    /**
     * Each call builds a new feed subcomponent with its own reducer, store, MapHelper and status
     * helpers.
     */
    @Override
    public IssuesFragComponent issuesFragmentComponent(IssuesFragModule issuesFragModule) {
        return new IssuesFragComponentImpl(issuesFragModule);
    }

    /**
     * Takes no module. The boards interactor, MapHelper and ViewModel factory are created inside
     * the returned subcomponent.
     */
    @Override
    public BoardsFragmentComponent boardsFragmentComponent() {
        return new BoardsFragmentComponentImpl();
    }

    /**
     * Takes no module. The returned subcomponent's ViewModel factory draws on AuthManagerHelper
     * and SCF v2 from this component.
     */
    @Override
    public NoticeFragmentComponent noticeFragmentComponent() {
        return new NoticeFragmentComponentImpl();
    }

    @Override
    public AboutFragmentComponent plus(AboutFragmentModule aboutFragmentModule) {
        return new AboutFragmentComponentImpl(aboutFragmentModule);
    }

    /**
     * A new boot subcomponent per call. Its cached boot interactor uses the shared discovery,
     * config and options singletons.
     */
    @Override
    public BootActivityComponent plus(BootActivityModule bootActivityModule) {
        return new BootActivityComponentImpl(bootActivityModule);
    }

    /**
     * A new login subcomponent per call. Its reducer combines the shared AuthManagerHelper, user
     * profile repository and push token manager.
     */
    @Override
    public LoginActivityComponent plus(LoginActivityModule loginActivityModule) {
        return new LoginActivityComponentImpl(loginActivityModule);
    }

    /**
     * A new membership subcomponent per call. Its ViewModel is cached once per subcomponent.
     */
    @Override
    public MembershipActivityComponent plus(MembershipActivityModule membershipActivityModule) {
        return new MembershipActivityComponentImpl(membershipActivityModule);
    }

    /**
     * A new feed subcomponent per call for the base feed fragments. Its ViewModel is cached once
     * per subcomponent.
     */
    @Override
    public IssuesFragmentComponent plus(IssuesFragmentModule issuesFragmentModule) {
        return new IssuesFragmentComponentImpl(issuesFragmentModule);
    }

    /**
     * A new filter subcomponent per call. The activity and all of its filter fragments injected
     * through it share one store.
     */
    @Override
    public FilterIssuesActivityComponent plus(FilterIssuesActivityModule filterIssuesActivityModule) {
        return new FilterIssuesActivityComponentImpl(filterIssuesActivityModule);
    }

    @Override
    public HelpFragmentComponent plus(HelpFragmentModule helpFragmentModule) {
        return new HelpFragmentComponentImpl(helpFragmentModule);
    }

    @Override
    public void inject(SCFFirebaseMessagingService scfFirebaseMessagingService) {
        // Delegates to the private injector. The service receives component-wide instances only,
        // because no subcomponent is involved.
        injectSCFFirebaseMessagingService(scfFirebaseMessagingService);
    }

    @Override
    public void inject(NoticeViewModel noticeViewModel) {
    }

    /**
     * Sets the push token manager and push message interactor. Both are cached at component level,
     * so the service shares the token manager with BootActivity and the login reducer.
     */
    private SCFFirebaseMessagingService injectSCFFirebaseMessagingService(SCFFirebaseMessagingService instance) {
        SCFFirebaseMessagingService_MembersInjector.injectTokenManager(instance, providePushTokenManagerProvider.get());
        SCFFirebaseMessagingService_MembersInjector.injectPushMessageInteractor(instance, providePushMessageInteractorProvider.get());
        return instance;
    }

    /**
     * Subcomponent for ObmenixActivity. Reducer, store, display service, snackbar util and
     * place picker are each one instance per subcomponent.
     */
    private final class ObmeNixActivityComponentImpl implements ObmeNixActivityComponent {
        /**
         * Stored after a null check in initialize. The factories below receive the same module
         * instance.
         */
        private ObmeNixActivityModule obmeNixActivityModule;

        private Provider<DisplayService> providesDisplayServiceProvider;

        private Provider<SnackbarUtil> providesSnackbarUtilProvider;

        private Provider<PlacePickerService> providesPlacePickerProvider;

        /**
         * Reducer built from the module plus AuthManagerHelper, the geocoder, search filter, place
         * provider, SCFService, OAuthService and the event tracker adapter.
         */
        private Provider<ReduxMachine<ObmenixState, PresenterAction>> providesObmenixReducer$core_memphis311ReleaseProvider;

        private Provider<ReduxStore<ObmenixState, PresenterAction>> providesObmenixStore$core_memphis311ReleaseProvider;

        /**
         * Unscoped ViewModel factory over the cached store. On its own it would build a new
         * ViewModel on each get(); the field below wraps it.
         */
        private ObmenixViewModel_Factory obmenixViewModelProvider;

        private Provider<ViewModel> bindMyViewModelProvider;

        private ObmeNixActivityComponentImpl(ObmeNixActivityModule obmeNixActivityModule) {
            initialize(obmeNixActivityModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ObmeNixActivityModule obmeNixActivityModule) {
            // A null module fails here with NullPointerException, before any provider of this
            // subcomponent is created.
            this.obmeNixActivityModule = Preconditions.checkNotNull(obmeNixActivityModule);
            this.providesDisplayServiceProvider = DoubleCheck.provider(ObmeNixActivityModule_ProvidesDisplayServiceFactory.create(obmeNixActivityModule));
            this.providesSnackbarUtilProvider = DoubleCheck.provider(ObmeNixActivityModule_ProvidesSnackbarUtilFactory.create(obmeNixActivityModule));
            this.providesPlacePickerProvider = DoubleCheck.provider(ObmeNixActivityModule_ProvidesPlacePickerFactory.create(obmeNixActivityModule));
            // The reducer and the store on the next line are cached per subcomponent. Every
            // ObmenixViewModel this scope produces therefore drives the same reducer state.
            this.providesObmenixReducer$core_memphis311ReleaseProvider = DoubleCheck.provider(ObmeNixActivityModule_ProvidesObmenixReducer$core_memphis311ReleaseFactory.create(obmeNixActivityModule, provideAuthManagerHelper$base_releaseProvider, provideGeocoderRepositoryProvider, provideSearchFilterRepositoryProvider, placeProvider, provideSCFServiceProvider, provideOAuthServiceProvider, eventTrackerProvider));
            // The store wraps the cached reducer, so it must be created after it.
            this.providesObmenixStore$core_memphis311ReleaseProvider = DoubleCheck.provider(ObmeNixActivityModule_ProvidesObmenixStore$core_memphis311ReleaseFactory.create(obmeNixActivityModule, providesObmenixReducer$core_memphis311ReleaseProvider));
            this.obmenixViewModelProvider = ObmenixViewModel_Factory.create(providesObmenixStore$core_memphis311ReleaseProvider);
            // Wrapping the ViewModel factory in DoubleCheck makes this subcomponent hand out one
            // ObmenixViewModel every time. Compare the unwrapped factories in other
            // subcomponents, which create a new ViewModel on each get().
            this.bindMyViewModelProvider = DoubleCheck.provider((Provider) obmenixViewModelProvider);
        }

        /**
         * Builds a new StringRefResolver on every call from the component's Context, checking that
         * Context for null each time. Each injected activity therefore gets its own resolver.
         */
        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * The map has exactly one entry, keyed by ObmenixViewModel.class.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            // The raw Provider cast lets the DoubleCheck-wrapped provider sit in a map typed
            // Provider<ViewModel>. Lookups by any other ViewModel class find no entry here.
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ObmenixViewModel.class, (Provider) bindMyViewModelProvider);
        }

        /**
         * A new factory object per call. Every such factory reads the same cached ViewModel
         * provider, so they all resolve to one ObmenixViewModel for this subcomponent.
         */
        private DaggerViewModelFactory getDaggerViewModelFactory() {
            return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(FlagDialog flagDialog) {
        }

        @Override
        public void inject(ObmenixActivity obmenixActivity) {
            // Delegates to the private injector, which sets the BaseActivity fields first.
            injectObmenixActivity(obmenixActivity);
        }

        /**
         * The BaseActivity fields are set before the ObmenixActivity ones. Every
         * application-component value is checked for null at injection time, so a missing binding
         * fails here with NullPointerException rather than later in the activity.
         */
        private ObmenixActivity injectObmenixActivity(ObmenixActivity instance) {
            BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
            BaseActivity_MembersInjector.injectResolver(instance, getStringRefResolver());
            BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
            BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
            // The options provider here is the component-wide instance, the same one the boot
            // interactor was built with.
            ObmenixActivity_MembersInjector.injectOptionsProvider(instance, provideOptionsProvider.get());
            ObmenixActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
            // The place picker comes from this subcomponent's cache, so every activity injected
            // through one subcomponent shares it.
            ObmenixActivity_MembersInjector.injectPlacePickerService(instance, providesPlacePickerProvider.get());
            ObmenixActivity_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
            ObmenixActivity_MembersInjector.injectObmeNixRatingHandler(instance, Preconditions.checkNotNull(applicationComponent.ratingHandler(), "Cannot return null from a non-@Nullable component method"));
            ObmenixActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
            // AuthManagerHelper, OAuthService and SCFService are the outer instances. They are the
            // same objects the reducer in initialize was built with.
            ObmenixActivity_MembersInjector.injectAuthManager(instance, provideAuthManagerHelper$base_releaseProvider.get());
            ObmenixActivity_MembersInjector.injectOAuthService(instance, provideOAuthServiceProvider.get());
            ObmenixActivity_MembersInjector.injectScfService(instance, provideSCFServiceProvider.get());
            // The ViewModel factory is set last, after every service the activity holds.
            ObmenixActivity_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }
    }

    /**
     * Scope for UserIssuesFrag. The presenter is not cached: getUserIssuesPresenter builds one per
     * injection and gives it the subcomponent's cached interactor.
     */
    private final class UserIssuesFragmentComponentImpl implements UserIssuesFragmentComponent {
        private UserIssuesFragmentModule userIssuesFragmentModule;

        private Provider<UserIssuesInteractor> providesUserIssuesInteractorProvider;

        /**
         * Created inside initialize with new rather than passed in. Each subcomponent therefore
         * works from its own FragmentModule.
         */
        private FragmentModule fragmentModule;

        private Provider<StatusMap> provideStatusMapProvider;

        private Provider<StatusColor> providesStatusColorProvider;

        private UserIssuesFragmentComponentImpl(UserIssuesFragmentModule userIssuesFragmentModule) {
            initialize(userIssuesFragmentModule);
        }

        private void initialize(final UserIssuesFragmentModule userIssuesFragmentModule) {
            // A null module fails here, before the interactor factory receives it.
            this.userIssuesFragmentModule = Preconditions.checkNotNull(userIssuesFragmentModule);
            // The interactor combines the shared user issues repository with AuthManagerHelper,
            // and is cached once per subcomponent.
            this.providesUserIssuesInteractorProvider = DoubleCheck.provider(UserIssuesFragmentModule_ProvidesUserIssuesInteractorFactory.create(userIssuesFragmentModule, providesUserIssuesRepositoryProvider, provideAuthManagerHelper$base_releaseProvider));
            this.fragmentModule = new FragmentModule();
            // StatusMap has to exist before StatusColor, whose factory takes this provider as well
            // as the Application adapter.
            this.provideStatusMapProvider = DoubleCheck.provider(FragmentModule_ProvideStatusMapFactory.create(fragmentModule, applicationProvider));
            this.providesStatusColorProvider = DoubleCheck.provider(FragmentModule_ProvidesStatusColorFactory.create(fragmentModule, applicationProvider, provideStatusMapProvider));
        }

        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        /**
         * Two steps: the presenter is constructed with no arguments, then its interactor is set by
         * member injection. A presenter obtained any other way would lack that interactor.
         */
        private UserIssuesPresenter getUserIssuesPresenter() {
            return injectUserIssuesPresenter(UserIssuesPresenter_Factory.newUserIssuesPresenter());
        }

        @Override
        public void inject(UserIssuesFrag userIssuesFrag) {
            injectUserIssuesFrag(userIssuesFrag);
        }

        /**
         * BaseFrag fields go first, then the presenter, StatusMap and StatusColor specific to this
         * fragment.
         */
        private UserIssuesFrag injectUserIssuesFrag(UserIssuesFrag instance) {
            BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
            // Each call builds a fresh presenter, so injecting the fragment twice replaces its
            // presenter with a new one backed by the same interactor.
            UserIssuesFrag_MembersInjector.injectPresenter(instance, getUserIssuesPresenter());
            UserIssuesFrag_MembersInjector.injectStatusMap(instance, provideStatusMapProvider.get());
            UserIssuesFrag_MembersInjector.injectStatusColor(instance, providesStatusColorProvider.get());
            return instance;
        }

        private UserIssuesPresenter injectUserIssuesPresenter(UserIssuesPresenter instance) {
            // The interactor is the cached one, shared by every presenter this subcomponent
            // creates.
            UserIssuesPresenter_MembersInjector.injectSetUserIssuesInteractor(instance, providesUserIssuesInteractorProvider.get());
            return instance;
        }
    }

    /**
     * Scope for MeFrag, built around a profile store. The ViewModel factory is not wrapped in
     * DoubleCheck, so each lookup through it creates a new ProfileViewModel, though all of them
     * share the one cached store.
     */
    private final class ProfileFragmentComponentImpl implements ProfileFragmentComponent {
        private Provider<ReduxMachine<ProfileState, PresenterAction>> providesProfileReducer$core_memphis311ReleaseProvider;

        private Provider<ReduxStore<ProfileState, PresenterAction>> providesProfileReduxStore$core_memphis311ReleaseProvider;

        private ProfileViewModel_Factory profileViewModelProvider;

        private ProfileFragmentComponentImpl(final ProfileFragmentModule profileFragmentModule) {
            initialize(profileFragmentModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ProfileFragmentModule profileFragmentModule) {
            // The profile reducer needs only AuthManagerHelper; its factory takes no module
            // instance.
            this.providesProfileReducer$core_memphis311ReleaseProvider = DoubleCheck.provider(ProfileFragmentModule_ProvidesProfileReducer$core_memphis311ReleaseFactory.create(provideAuthManagerHelper$base_releaseProvider));
            this.providesProfileReduxStore$core_memphis311ReleaseProvider = DoubleCheck.provider(ProfileFragmentModule_ProvidesProfileReduxStore$core_memphis311ReleaseFactory.create(providesProfileReducer$core_memphis311ReleaseProvider));
            // Plain factory over the cached store; a new ProfileViewModel is created per get().
            this.profileViewModelProvider = ProfileViewModel_Factory.create(providesProfileReduxStore$core_memphis311ReleaseProvider);
        }

        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            // The single map entry is keyed by ProfileViewModel.class.
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ProfileViewModel.class, (Provider) profileViewModelProvider);
        }

        private DaggerViewModelFactory getDaggerViewModelFactory() {
            return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(MeFrag meFrag) {
            injectMeFrag(meFrag);
        }

        /**
         * Base fields first, then the MeFrag fields, with the ViewModel factory set last.
         */
        private MeFrag injectMeFrag(MeFrag instance) {
            BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
            // eventBus() is called once for the BaseFrag field and again for MeFrag's own field.
            // Each call goes to the application component.
            MeFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
            // The component-wide AuthManagerHelper is the one the profile reducer was also built
            // with.
            MeFrag_MembersInjector.injectAuthManager(instance, provideAuthManagerHelper$base_releaseProvider.get());
            MeFrag_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method"));
            MeFrag_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
            MeFrag_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }
    }

    /**
     * Scope for UserCommentsFragment. The comments interactor and presenter are each cached once
     * per subcomponent.
     */
    private final class UserCommentsFragmentComponentImpl implements UserCommentsFragmentComponent {
        private UserCommentsFragmentModule userCommentsFragmentModule;

        private Provider<UserCommentsInteractor> provideUserCommentsInteractorProvider;

        private Provider<UserCommentsPresenter> provideUserCommentsPresenterProvider;

        private UserCommentsFragmentComponentImpl(UserCommentsFragmentModule userCommentsFragmentModule) {
            initialize(userCommentsFragmentModule);
        }

        private void initialize(final UserCommentsFragmentModule userCommentsFragmentModule) {
            this.userCommentsFragmentModule = Preconditions.checkNotNull(userCommentsFragmentModule);
            // The interactor combines the shared comments repository with AuthManagerHelper.
            this.provideUserCommentsInteractorProvider = DoubleCheck.provider(UserCommentsFragmentModule_ProvideUserCommentsInteractorFactory.create(userCommentsFragmentModule, providesUserCommentsRepositoryProvider, provideAuthManagerHelper$base_releaseProvider));
            // The presenter is built on the cached interactor and is itself cached, so repeated
            // injections through one subcomponent reuse it.
            this.provideUserCommentsPresenterProvider = DoubleCheck.provider(UserCommentsFragmentModule_ProvideUserCommentsPresenterFactory.create(userCommentsFragmentModule, provideUserCommentsInteractorProvider));
        }

        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(UserCommentsFragment userCommentsFragment) {
            injectUserCommentsFragment(userCommentsFragment);
        }

        /**
         * Base fields first, then the v2 service, the main Retrofit (not the JSON one) and the
         * cached presenter.
         */
        private UserCommentsFragment injectUserCommentsFragment(UserCommentsFragment instance) {
            BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
            UserCommentsFragment_MembersInjector.injectScfServiceV2(instance, provideSCFServiceV2Provider.get());
            UserCommentsFragment_MembersInjector.injectRetrofit(instance, provideRetrofitProvider.get());
            UserCommentsFragment_MembersInjector.injectUserCommentsPresenter(instance, provideUserCommentsPresenterProvider.get());
            return instance;
        }
    }

    private final class FlagDialogFragmentComponentImpl implements FlagDialogFragmentComponent {
        private FlagDialogFragmentComponentImpl(FlagDialogFragmentModule flagDialogFragmentModule) {
        }

        @Override
        public void inject(FlagDialog fragment) {
        }
    }

    /**
     * Scope for ReportActivity and, through ReportStepperComponentImpl, its step fragments. The
     * machine combines a reducer with effects, the store wraps the machine, and the unscoped
     * ReportViewModel factory reads that store.
     */
    private final class ReportActivityComponentImpl implements ReportActivityComponent {
        private ReportActivityModule reportActivityModule;

        private Provider<DisplayService> providesDisplayServiceProvider;

        private Provider<SnackbarUtil> providesSnackbarUtilProvider;

        private Provider<ReduxReducer<ReportState, PresenterAction>> providesReportReducer$core_memphis311ReleaseProvider;

        private Provider<ReduxEffects<ReportState, PresenterAction>> providesReduxEffects$core_memphis311ReleaseProvider;

        private Provider<ReduxMachine<ReportState, PresenterAction>> providesReportMachine$core_memphis311ReleaseProvider;

        private Provider<ReduxStore<ReportState, PresenterAction>> providesReduxStore$core_memphis311ReleaseProvider;

        private ReportViewModel_Factory reportViewModelProvider;

        private Provider<StatusMap> provideStatusMap$core_memphis311ReleaseProvider;

        private Provider<StatusColor> providesStatusColor$core_memphis311ReleaseProvider;

        private ReportActivityComponentImpl(final ReportActivityModule reportActivityModule) {
            initialize(reportActivityModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ReportActivityModule reportActivityModule) {
            // A null module fails here, before any report provider is created.
            this.reportActivityModule = Preconditions.checkNotNull(reportActivityModule);
            this.providesDisplayServiceProvider = DoubleCheck.provider(ReportActivityModule_ProvidesDisplayServiceFactory.create(reportActivityModule));
            this.providesSnackbarUtilProvider = DoubleCheck.provider(ReportActivityModule_ProvidesSnackbarUtilFactory.create(reportActivityModule));
            // The reducer needs only the module, so it can be created before the effects.
            this.providesReportReducer$core_memphis311ReleaseProvider = DoubleCheck.provider(ReportActivityModule_ProvidesReportReducer$core_memphis311ReleaseFactory.create(reportActivityModule));
            // The effects carry most of the I/O inputs: the stepper and attachment repositories,
            // event tracker, Context, geocoder, search filter, AuthManagerHelper and remote
            // strings.
            this.providesReduxEffects$core_memphis311ReleaseProvider = DoubleCheck.provider(ReportActivityModule_ProvidesReduxEffects$core_memphis311ReleaseFactory.create(reportActivityModule, provideReportStepperRepositoryProvider, provideAttachmentRepositoryProvider, eventTrackerProvider, contextProvider, provideGeocoderRepositoryProvider, provideSearchFilterRepositoryProvider, provideAuthManagerHelper$base_releaseProvider, provideRemoteStringServiceProvider));
            // The machine joins the reducer and effects, so it must follow both.
            this.providesReportMachine$core_memphis311ReleaseProvider = DoubleCheck.provider(ReportActivityModule_ProvidesReportMachine$core_memphis311ReleaseFactory.create(reportActivityModule, providesReportReducer$core_memphis311ReleaseProvider, providesReduxEffects$core_memphis311ReleaseProvider));
            // The store wraps the machine and also takes AuthManagerHelper, SCFService, the search
            // filter, OAuthService and the place provider.
            this.providesReduxStore$core_memphis311ReleaseProvider = DoubleCheck.provider(ReportActivityModule_ProvidesReduxStore$core_memphis311ReleaseFactory.create(reportActivityModule, providesReportMachine$core_memphis311ReleaseProvider, provideAuthManagerHelper$base_releaseProvider, provideSCFServiceProvider, provideSearchFilterRepositoryProvider, provideOAuthServiceProvider, placeProvider));
            // Plain factory over the cached store. Every ReportViewModel it creates drives the
            // same store.
            this.reportViewModelProvider = ReportViewModel_Factory.create(providesReduxStore$core_memphis311ReleaseProvider);
            // StatusMap comes before StatusColor because the color factory takes it.
            this.provideStatusMap$core_memphis311ReleaseProvider = DoubleCheck.provider(ReportActivityModule_ProvideStatusMap$core_memphis311ReleaseFactory.create(applicationProvider));
            this.providesStatusColor$core_memphis311ReleaseProvider = DoubleCheck.provider(ReportActivityModule_ProvidesStatusColor$core_memphis311ReleaseFactory.create(applicationProvider, provideStatusMap$core_memphis311ReleaseProvider));
        }

        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ReportViewModel.class, (Provider) reportViewModelProvider);
        }

        private DaggerViewModelFactory getDaggerViewModelFactory() {
            return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(ReportActivity reportActivity) {
            injectReportActivity(reportActivity);
        }

        /**
         * Base fields first, then the ViewModel factory, the event tracker, the shared options
         * provider and BuildInfo.
         */
        private ReportActivity injectReportActivity(ReportActivity instance) {
            BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
            BaseActivity_MembersInjector.injectResolver(instance, getStringRefResolver());
            BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
            BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
            ReportActivity_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            ReportActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
            ReportActivity_MembersInjector.injectOptionsProvider(instance, provideOptionsProvider.get());
            ReportActivity_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * A new stepper subcomponent per call. Each has its own cached MapHelper but reuses this
         * report scope's store and helpers.
         */
        @Override
        public ReportStepperComponent reportStepperComponent() {
            return new ReportStepperComponentImpl();
        }

        /**
         * Inner class of the report subcomponent. Its injections reuse the enclosing scope's
         * display service, StatusColor and ViewModel factory, so steps injected from the same
         * report subcomponent share one store.
         */
        private final class ReportStepperComponentImpl implements ReportStepperComponent {
            private Provider<MapHelper> mapHelperProvider;

            private ReportStepperComponentImpl() {
                initialize();
            }

            private void initialize() {
                // MapHelper is cached per stepper subcomponent. LocationStep instances injected
                // through one stepper share it.
                this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
            }

            @Override
            public void inject(LocationStep locationStep) {
                injectLocationStep(locationStep);
            }

            @Override
            public void inject(RequestCategoryStep requestCategoryStep) {
                injectRequestCategoryStep(requestCategoryStep);
            }

            @Override
            public void inject(ImageStep imageStep) {
                injectImageStep(imageStep);
            }

            @Override
            public void inject(DuplicateIssueStep duplicateIssueStep) {
                injectDuplicateIssueStep(duplicateIssueStep);
            }

            @Override
            public void inject(DetailsStep detailsStep) {
                injectDetailsStep(detailsStep);
            }

            @Override
            public void inject(PersonalInformationStep personalInformationStep) {
                injectPersonalInformationStep(personalInformationStep);
            }

            /**
             * Sets the ViewModel factory, the cached MapHelper, and the place provider and event
             * tracker fetched from the component.
             */
            private LocationStep injectLocationStep(LocationStep instance) {
                LocationStep_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
                LocationStep_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
                LocationStep_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
                LocationStep_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
                return instance;
            }

            private RequestCategoryStep injectRequestCategoryStep(RequestCategoryStep instance) {
                // Besides the ViewModel factory, this step receives the component-wide remote
                // strings repository, the same one the report effects use.
                RequestCategoryStep_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
                RequestCategoryStep_MembersInjector.injectRemoteStringsService(instance, provideRemoteStringServiceProvider.get());
                return instance;
            }

            private ImageStep injectImageStep(ImageStep instance) {
                ImageStep_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
                return instance;
            }

            private DuplicateIssueStep injectDuplicateIssueStep(DuplicateIssueStep instance) {
                DuplicateIssueStep_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
                // The StatusColor comes from the enclosing report scope's cache.
                DuplicateIssueStep_MembersInjector.injectStatusColor(instance, providesStatusColor$core_memphis311ReleaseProvider.get());
                return instance;
            }

            private DetailsStep injectDetailsStep(DetailsStep instance) {
                DetailsStep_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
                return instance;
            }

            private PersonalInformationStep injectPersonalInformationStep(PersonalInformationStep instance) {
                PersonalInformationStep_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
                // The display service is the report scope's cached one, the same object
                // ReportActivity received.
                PersonalInformationStep_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
                return instance;
            }
        }
    }

    /**
     * Scope for IssueDetailActivity. The fragment and assignment subcomponents created from it
     * share its store through getDaggerViewModelFactory.
     */
    private final class IssueDetailActivityComponentImpl implements IssueDetailActivityComponent {
        private IssueDetailActivityModule issueDetailActivityModule;

        private Provider<DisplayService> providesDisplayServiceProvider;

        private Provider<ReduxMachine<IssueDetailState, PresenterAction>> providesIssueDetailReducer$core_memphis311ReleaseProvider;

        private Provider<ReduxStore<IssueDetailState, PresenterAction>> providesIssueDetailStore$core_memphis311ReleaseProvider;

        private IssueDetailViewModel_Factory issueDetailViewModelProvider;

        private Provider<StatusMap> provideStatusMap$core_memphis311ReleaseProvider;

        private Provider<StatusColor> providesStatusColor$core_memphis311ReleaseProvider;

        private IssueDetailActivityComponentImpl(final IssueDetailActivityModule issueDetailActivityModule) {
            initialize(issueDetailActivityModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final IssueDetailActivityModule issueDetailActivityModule) {
            // A null module fails here. The module is later used for the snackbar util at
            // injection time.
            this.issueDetailActivityModule = Preconditions.checkNotNull(issueDetailActivityModule);
            this.providesDisplayServiceProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvidesDisplayServiceFactory.create(issueDetailActivityModule));
            // The detail reducer takes the attachment and detail repositories, AuthManagerHelper,
            // SCFService, the place provider, the search filter and OAuthService. It is cached per
            // subcomponent.
            this.providesIssueDetailReducer$core_memphis311ReleaseProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvidesIssueDetailReducer$core_memphis311ReleaseFactory.create(provideAttachmentRepositoryProvider, issueDetailRepositoryProvider, provideAuthManagerHelper$base_releaseProvider, provideSCFServiceProvider, placeProvider, provideSearchFilterRepositoryProvider, provideOAuthServiceProvider));
            // The store wraps the cached reducer and also takes AuthManagerHelper.
            this.providesIssueDetailStore$core_memphis311ReleaseProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvidesIssueDetailStore$core_memphis311ReleaseFactory.create(providesIssueDetailReducer$core_memphis311ReleaseProvider, provideAuthManagerHelper$base_releaseProvider));
            // Plain factory; each IssueDetailViewModel it creates shares the store above.
            this.issueDetailViewModelProvider = IssueDetailViewModel_Factory.create(providesIssueDetailStore$core_memphis311ReleaseProvider);
            // StatusMap before StatusColor, which takes it.
            this.provideStatusMap$core_memphis311ReleaseProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvideStatusMap$core_memphis311ReleaseFactory.create(applicationProvider));
            this.providesStatusColor$core_memphis311ReleaseProvider = DoubleCheck.provider(IssueDetailActivityModule_ProvidesStatusColor$core_memphis311ReleaseFactory.create(applicationProvider, provideStatusMap$core_memphis311ReleaseProvider));
        }

        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(IssueDetailViewModel.class, (Provider) issueDetailViewModelProvider);
        }

        private DaggerViewModelFactory getDaggerViewModelFactory() {
            return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(IssueDetailActivity issueDetailActivity) {
            injectIssueDetailActivity(issueDetailActivity);
        }

        /**
         * Base fields first, then the detail activity's own fields. appbuild() is fetched twice,
         * once for the BaseActivity field and once for the detail activity's field.
         */
        private IssueDetailActivity injectIssueDetailActivity(IssueDetailActivity instance) {
            BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
            BaseActivity_MembersInjector.injectResolver(instance, getStringRefResolver());
            // The snackbar util is obtained straight from the module through the static proxy on
            // every injection, with no cached provider in between.
            BaseActivity_MembersInjector.injectSnackbarUtil(instance, IssueDetailActivityModule_ProvidesSnackbarUtilFactory.proxyProvidesSnackbarUtil(issueDetailActivityModule));
            BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
            IssueDetailActivity_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            IssueDetailActivity_MembersInjector.injectCrmNavigator(instance, Preconditions.checkNotNull(applicationComponent.crmNavigator(), "Cannot return null from a non-@Nullable component method"));
            IssueDetailActivity_MembersInjector.injectShareIntentService(instance, provideShareIntentServiceProvider.get());
            IssueDetailActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
            // The same cached StatusMap is later given to IssueDetailFrag through the fragment
            // subcomponent.
            IssueDetailActivity_MembersInjector.injectStatusMap(instance, provideStatusMap$core_memphis311ReleaseProvider.get());
            IssueDetailActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
            IssueDetailActivity_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * A new fragment subcomponent per call, each with its own cached MapHelper.
         */
        @Override
        public IssueDetailFragComponent issueDetailFragComponent() {
            return new IssueDetailFragComponentImpl();
        }

        /**
         * Returns a new assignment subcomponent. It holds no state of its own.
         */
        @Override
        public AssignmentFragmentComponent assignmentFragmentComponent() {
            return new AssignmentFragmentComponentImpl();
        }

        /**
         * Has no fields. It only forwards the enclosing detail scope's ViewModel factory.
         */
        private final class AssignmentFragmentComponentImpl implements AssignmentFragmentComponent {
            @Override
            public void inject(AssignmentFragment assignmentFragment) {
                injectAssignmentFragment(assignmentFragment);
            }

            private AssignmentFragment injectAssignmentFragment(AssignmentFragment instance) {
                // The factory reads the detail scope's store, so assignment changes go through the
                // same store as the activity.
                AssignmentFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
                return instance;
            }
        }

        /**
         * Inner to the detail scope, so its injections read that scope's StatusMap, StatusColor
         * and store.
         */
        private final class IssueDetailFragComponentImpl implements IssueDetailFragComponent {
            private Provider<MapHelper> mapHelperProvider;

            private IssueDetailFragComponentImpl() {
                initialize();
            }

            private void initialize() {
                // MapHelper is cached per fragment subcomponent and shared by the map fragments
                // injected through it.
                this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
            }

            @Override
            public void inject(IssueDetailFrag issueDetailFrag) {
                injectIssueDetailFrag(issueDetailFrag);
            }

            @Override
            public void inject(IssueDetailsMapFrag issueDetailsMapFrag) {
                injectIssueDetailsMapFrag(issueDetailsMapFrag);
            }

            @Override
            public void inject(CannedMessageFragment cannedMessageFragment) {
                injectCannedMessageFragment(cannedMessageFragment);
            }

            /**
             * Sets the ViewModel factory, the detail scope's StatusMap and a new StringRefResolver
             * from the enclosing scope.
             */
            private IssueDetailFrag injectIssueDetailFrag(IssueDetailFrag instance) {
                IssueDetailFrag_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
                IssueDetailFrag_MembersInjector.injectStatusMap(instance, provideStatusMap$core_memphis311ReleaseProvider.get());
                IssueDetailFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
                return instance;
            }

            /**
             * Sets the cached MapHelper, the detail scope's StatusColor and the ViewModel factory.
             */
            private IssueDetailsMapFrag injectIssueDetailsMapFrag(IssueDetailsMapFrag instance) {
                IssueDetailsMapFrag_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
                IssueDetailsMapFrag_MembersInjector.injectStatusColor(instance, providesStatusColor$core_memphis311ReleaseProvider.get());
                IssueDetailsMapFrag_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
                return instance;
            }

            /**
             * This fragment receives only the ViewModel factory, so it reads the shared detail
             * store.
             */
            private CannedMessageFragment injectCannedMessageFragment(CannedMessageFragment instance) {
                CannedMessageFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
                return instance;
            }
        }
    }

    /**
     * Scope for IssuesFragment and IssuesMapFrag. Both share one feed store, while the unscoped
     * FeedViewModel factory can create separate ViewModels over it.
     */
    private final class IssuesFragComponentImpl implements IssuesFragComponent {
        private IssuesFragModule issuesFragModule;

        /**
         * Factory that is not wrapped in DoubleCheck, so each get() builds a new
         * GeocoderRepositoryImpl. It is distinct from the component-wide geocoder repository.
         */
        private GeocoderRepositoryImpl_Factory geocoderRepositoryImplProvider;

        private Provider<ReduxMachine<FeedState, PresenterAction>> providesFeedReducer$core_memphis311ReleaseProvider;

        private Provider<ReduxStore<FeedState, PresenterAction>> providesFeedStore$core_memphis311ReleaseProvider;

        private FeedViewModel_Factory feedViewModelProvider;

        private Provider<MapHelper> mapHelperProvider;

        private Provider<StatusMap> provideStatusMap$core_memphis311ReleaseProvider;

        private Provider<StatusColor> providesStatusColor$core_memphis311ReleaseProvider;

        private IssuesFragComponentImpl(IssuesFragModule issuesFragModule) {
            initialize(issuesFragModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final IssuesFragModule issuesFragModule) {
            // The geocoder factory is created first because the feed reducer on the next line
            // takes it.
            this.geocoderRepositoryImplProvider = GeocoderRepositoryImpl_Factory.create(placesClientProvider, provideRxLocationForwarderProvider, placeProvider);
            // The feed reducer combines AuthManagerHelper, the shared feed repository, the place
            // provider, the per-subcomponent geocoder factory and the search filter. It is cached
            // per subcomponent.
            this.providesFeedReducer$core_memphis311ReleaseProvider = DoubleCheck.provider(IssuesFragModule_ProvidesFeedReducer$core_memphis311ReleaseFactory.create(provideAuthManagerHelper$base_releaseProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, provideSearchFilterRepositoryProvider));
            // The store wraps the cached reducer and also takes AuthManagerHelper and the place
            // provider.
            this.providesFeedStore$core_memphis311ReleaseProvider = DoubleCheck.provider(IssuesFragModule_ProvidesFeedStore$core_memphis311ReleaseFactory.create(providesFeedReducer$core_memphis311ReleaseProvider, provideAuthManagerHelper$base_releaseProvider, placeProvider));
            this.feedViewModelProvider = FeedViewModel_Factory.create(providesFeedStore$core_memphis311ReleaseProvider);
            this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
            // StatusMap before StatusColor, whose factory takes it.
            this.provideStatusMap$core_memphis311ReleaseProvider = DoubleCheck.provider(IssuesFragModule_ProvideStatusMap$core_memphis311ReleaseFactory.create(applicationProvider));
            this.providesStatusColor$core_memphis311ReleaseProvider = DoubleCheck.provider(IssuesFragModule_ProvidesStatusColor$core_memphis311ReleaseFactory.create(applicationProvider, provideStatusMap$core_memphis311ReleaseProvider));
            // The module is checked and stored after the providers because none of them take it;
            // it is needed only for the snackbar util in injectIssuesMapFrag. A null module still
            // fails here, during construction.
            this.issuesFragModule = Preconditions.checkNotNull(issuesFragModule);
        }

        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            // The map entry holds the unscoped FeedViewModel factory, unlike the old feed scope,
            // which caches its ViewModel.
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(FeedViewModel.class, (Provider) feedViewModelProvider);
        }

        private DaggerViewModelFactory getDaggerViewModelFactory() {
            return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(IssuesFragment issuesFragment) {
            injectIssuesFragment(issuesFragment);
        }

        @Override
        public void inject(IssuesMapFrag issuesMapFrag) {
            injectIssuesMapFrag(issuesMapFrag);
        }

        /**
         * BaseFrag fields first, then the issues fragment fields. The event bus is fetched twice,
         * once for each field.
         */
        private IssuesFragment injectIssuesFragment(IssuesFragment instance) {
            BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
            IssuesFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            IssuesFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
            IssuesFragment_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
            IssuesFragment_MembersInjector.injectAuthManager(instance, provideAuthManagerHelper$base_releaseProvider.get());
            // The options provider is the component-wide instance shared with the home and report
            // screens.
            IssuesFragment_MembersInjector.injectOptionsProvider(instance, provideOptionsProvider.get());
            IssuesFragment_MembersInjector.injectCrmNavigator(instance, Preconditions.checkNotNull(applicationComponent.crmNavigator(), "Cannot return null from a non-@Nullable component method"));
            IssuesFragment_MembersInjector.injectShareIntentService(instance, provideShareIntentServiceProvider.get());
            IssuesFragment_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
            IssuesFragment_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }

        /**
         * Sets the ViewModel factory, the cached MapHelper, the place provider, the cached
         * StatusColor and a snackbar util.
         */
        private IssuesMapFrag injectIssuesMapFrag(IssuesMapFrag instance) {
            IssuesMapFrag_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            IssuesMapFrag_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
            IssuesMapFrag_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
            IssuesMapFrag_MembersInjector.injectStatusColor(instance, providesStatusColor$core_memphis311ReleaseProvider.get());
            // The snackbar util is fetched from the stored module through the static proxy on each
            // injection; nothing caches it in this scope.
            IssuesMapFrag_MembersInjector.injectSnackbarUtil(instance, IssuesFragModule_ProvidesSnackbarUtilFactory.proxyProvidesSnackbarUtil(issuesFragModule));
            return instance;
        }
    }

    /**
     * Scope for BoardsFragment. It is created without a module, and its interactor, MapHelper and
     * ViewModel factory are built in initialize.
     */
    private final class BoardsFragmentComponentImpl implements BoardsFragmentComponent {
        private Provider<BoardsInteractor> provideBoardsInteractorProvider;

        private Provider<MapHelper> mapHelperProvider;

        private BoardsViewModel_Factory boardsViewModelProvider;

        private BoardsFragmentComponentImpl() {
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // The boards interactor combines the boards repository, board selection, place
            // provider, options provider and local storage. It is cached per subcomponent.
            this.provideBoardsInteractorProvider = DoubleCheck.provider(BoardsFragmentModule_ProvideBoardsInteractorFactory.create(provideBoardsRepositoryProvider, boardSelectionProvider, placeProvider, provideOptionsProvider, provideLocalStorageProvider));
            this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
            // Plain factory over the cached interactor, so each BoardsViewModel it creates shares
            // that interactor.
            this.boardsViewModelProvider = BoardsViewModel_Factory.create(provideBoardsInteractorProvider);
        }

        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(BoardsViewModel.class, (Provider) boardsViewModelProvider);
        }

        private DaggerViewModelFactory getDaggerViewModelFactory() {
            return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(BoardsFragment boardsFragment) {
            injectBoardsFragment(boardsFragment);
        }

        /**
         * Base fields first, then the boards fields. The event tracker is fetched twice, once for
         * each field.
         */
        private BoardsFragment injectBoardsFragment(BoardsFragment instance) {
            BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
            BoardsFragment_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
            BoardsFragment_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
            BoardsFragment_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
            BoardsFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }
    }

    /**
     * Scope for NoticesFragment. Its ViewModel factory reads AuthManagerHelper and SCF v2 directly
     * from this component.
     */
    private final class NoticeFragmentComponentImpl implements NoticeFragmentComponent {
        private NoticeViewModel_Factory noticeViewModelProvider;

        /**
         * Reads the factory field at call time. The field is set in the constructor, so calls made
         * after construction find it assigned.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(NoticeViewModel.class, (Provider) noticeViewModelProvider);
        }

        private NoticeFragmentComponentImpl() {
            initialize();
        }

        private void initialize() {
            // The factory takes the two component-wide providers. Each NoticeViewModel it creates
            // is built from those shared instances.
            this.noticeViewModelProvider = NoticeViewModel_Factory.create(provideAuthManagerHelper$base_releaseProvider, provideSCFServiceV2Provider);
        }

        private DaggerViewModelFactory getDaggerViewModelFactory() {
            return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(NoticesFragment noticesFragment) {
            injectNoticesFragment(noticesFragment);
        }

        /**
         * Base fields first, then the ViewModel factory for notices.
         */
        private NoticesFragment injectNoticesFragment(NoticesFragment instance) {
            BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
            NoticesFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }
    }

    /**
     * Scope for AboutFrag. It keeps no providers and fetches every value from the application
     * component at injection.
     */
    private final class AboutFragmentComponentImpl implements AboutFragmentComponent {
        private AboutFragmentComponentImpl(AboutFragmentModule aboutFragmentModule) {
        }

        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(AboutFrag aboutFrag) {
            injectAboutFrag(aboutFrag);
        }

        /**
         * Base fields first, then the location adapter, BuildInfo, application preferences and
         * build value, each checked for null.
         */
        private AboutFrag injectAboutFrag(AboutFrag instance) {
            BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
            AboutFrag_MembersInjector.injectMLocationAdapter(instance, Preconditions.checkNotNull(applicationComponent.locationProviderAdapter(), "Cannot return null from a non-@Nullable component method"));
            AboutFrag_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method"));
            AboutFrag_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
            AboutFrag_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Scope for BootActivity. Its cached interactor and presenter connect the boot screen to the
     * component-wide config singletons.
     */
    private final class BootActivityComponentImpl implements BootActivityComponent {
        private BootActivityModule bootActivityModule;

        private Provider<BootApplicationInteractor> provideBootApplicationInteractorProvider;

        private Provider<DisplayService> providesDisplayServiceProvider;

        private Provider<SnackbarUtil> providesSnackbarUtilProvider;

        private Provider<BootPresenter> bootPresenterProvider;

        private BootActivityComponentImpl(BootActivityModule bootActivityModule) {
            initialize(bootActivityModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final BootActivityModule bootActivityModule) {
            // A null module fails here, before the display, snackbar and interactor factories
            // receive it.
            this.bootActivityModule = Preconditions.checkNotNull(bootActivityModule);
            this.providesDisplayServiceProvider = DoubleCheck.provider(BootActivityModule_ProvidesDisplayServiceFactory.create(bootActivityModule));
            this.providesSnackbarUtilProvider = DoubleCheck.provider(BootActivityModule_ProvidesSnackbarUtilFactory.create(bootActivityModule));
            // The interactor takes discovery, application config, mobile-config preferences and
            // the options provider. These are the same singletons that the ObmenixActivity and
            // report screens later read.
            this.provideBootApplicationInteractorProvider = DoubleCheck.provider(BootActivityModule_ProvideBootApplicationInteractorFactory.create(bootActivityModule, eventTrackerProvider, placeProvider, provideDiscoveryServiceProvider, provideApplicationConfigRepositoryProvider, sharedMobileConfigOptionsPreferencesProvider, provideOptionsProvider));
            // The presenter is cached per subcomponent and built on the cached interactor.
            this.bootPresenterProvider = DoubleCheck.provider(BootPresenter_Factory.create(provideBootApplicationInteractorProvider));
        }

        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(BootActivity bootActivity) {
            injectBootActivity(bootActivity);
        }

        /**
         * Base fields first, then the presenter, the shared push token manager and the cached
         * splash delay.
         */
        private BootActivity injectBootActivity(BootActivity instance) {
            BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
            BaseActivity_MembersInjector.injectResolver(instance, getStringRefResolver());
            BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
            BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
            BootActivity_MembersInjector.injectPresenter(instance, bootPresenterProvider.get());
            BootActivity_MembersInjector.injectPushTokenManager(instance, providePushTokenManagerProvider.get());
            BootActivity_MembersInjector.injectSplashDelay(instance, provideSplashDelayProvider.get());
            return instance;
        }
    }

    /**
     * Scope for LoginActivity, built around a login store whose reducer combines authentication,
     * user profile and push token state.
     */
    private final class LoginActivityComponentImpl implements LoginActivityComponent {
        private LoginActivityModule loginActivityModule;

        private Provider<DisplayService> providesDisplayServiceProvider;

        private Provider<SnackbarUtil> providesSnackbarUtilProvider;

        private Provider<ReduxMachine<LoginViewModel.LoginActivityState, PresenterAction>> providesLoginReducerProvider;

        private Provider<ReduxStore<LoginViewModel.LoginActivityState, PresenterAction>> providesLoginReduxStoreProvider;

        private LoginViewModel_Factory loginViewModelProvider;

        private LoginActivityComponentImpl(LoginActivityModule loginActivityModule) {
            initialize(loginActivityModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final LoginActivityModule loginActivityModule) {
            // A null module fails here, before the display and snackbar factories receive it.
            this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
            this.providesDisplayServiceProvider = DoubleCheck.provider(LoginActivityModule_ProvidesDisplayServiceFactory.create(loginActivityModule));
            // The snackbar util is built from the module plus the snackbar location and content
            // resource id adapters.
            this.providesSnackbarUtilProvider = DoubleCheck.provider(LoginActivityModule_ProvidesSnackbarUtilFactory.create(loginActivityModule, snackbarLocationResIdProvider, contentResIdProvider));
            // The reducer takes AuthManagerHelper, the user profile repository and the push token
            // manager. The last is the same one BootActivity and the messaging service hold.
            this.providesLoginReducerProvider = DoubleCheck.provider(LoginActivityModule_ProvidesLoginReducerFactory.create(provideAuthManagerHelper$base_releaseProvider, provideUserProfileRepositoryProvider, providePushTokenManagerProvider));
            this.providesLoginReduxStoreProvider = DoubleCheck.provider(LoginActivityModule_ProvidesLoginReduxStoreFactory.create(providesLoginReducerProvider));
            // Plain factory over the cached login store.
            this.loginViewModelProvider = LoginViewModel_Factory.create(providesLoginReduxStoreProvider);
        }

        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(LoginViewModel.class, (Provider) loginViewModelProvider);
        }

        private DaggerViewModelFactory getDaggerViewModelFactory() {
            return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        /**
         * Base fields first, then the login ViewModel factory.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
            BaseActivity_MembersInjector.injectResolver(instance, getStringRefResolver());
            BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
            BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
            LoginActivity_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }
    }

    /**
     * Scope for MembershipActivity. Unlike most screen scopes, it caches its ViewModel, so every
     * factory from one subcomponent resolves to the same MembershipViewModel.
     */
    private final class MembershipActivityComponentImpl implements MembershipActivityComponent {
        private MembershipActivityModule membershipActivityModule;

        private Provider<ReduxMachine<MembershipState, PresenterAction>> providesMembershipReducer$base_releaseProvider;

        private Provider<ReduxStore<MembershipState, PresenterAction>> providesMembershipStore$base_releaseProvider;

        private MembershipViewModel_Factory membershipViewModelProvider;

        private Provider<ViewModel> bindMyViewModelProvider;

        private MembershipActivityComponentImpl(MembershipActivityModule membershipActivityModule) {
            initialize(membershipActivityModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MembershipActivityModule membershipActivityModule) {
            // A null module fails here, before the reducer and store factories receive it.
            this.membershipActivityModule = Preconditions.checkNotNull(membershipActivityModule);
            // The reducer takes the module, AuthManagerHelper, SCFService, the place provider, the
            // search filter and OAuthService.
            this.providesMembershipReducer$base_releaseProvider = DoubleCheck.provider(MembershipActivityModule_ProvidesMembershipReducer$base_releaseFactory.create(membershipActivityModule, provideAuthManagerHelper$base_releaseProvider, provideSCFServiceProvider, placeProvider, provideSearchFilterRepositoryProvider, provideOAuthServiceProvider));
            // The store wraps the cached reducer and also takes AuthManagerHelper.
            this.providesMembershipStore$base_releaseProvider = DoubleCheck.provider(MembershipActivityModule_ProvidesMembershipStore$base_releaseFactory.create(membershipActivityModule, providesMembershipReducer$base_releaseProvider, provideAuthManagerHelper$base_releaseProvider));
            this.membershipViewModelProvider = MembershipViewModel_Factory.create(providesMembershipStore$base_releaseProvider);
            // Wrapping the ViewModel factory in DoubleCheck fixes one MembershipViewModel per
            // subcomponent.
            this.bindMyViewModelProvider = DoubleCheck.provider((Provider) membershipViewModelProvider);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MembershipViewModel.class, (Provider) bindMyViewModelProvider);
        }

        private DaggerViewModelFactory getDaggerViewModelFactory() {
            return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(MembershipActivity membershipActivity) {
            injectMembershipActivity(membershipActivity);
        }

        /**
         * Only the ViewModel factory is injected. MembershipActivity receives none of the
         * BaseActivity fields here.
         */
        private MembershipActivity injectMembershipActivity(MembershipActivity instance) {
            MembershipActivity_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }
    }

    /**
     * Scope for FilterIssuesActivity and its filter fragments. All of them read one cached store
     * through the unscoped FilterIssuesViewModel factory.
     */
    private final class FilterIssuesActivityComponentImpl implements FilterIssuesActivityComponent {
        private FilterIssuesActivityModule filterIssuesActivityModule;

        private Provider<DisplayService> providesDisplayServiceProvider;

        private Provider<SnackbarUtil> providesSnackbarUtilProvider;

        private Provider<ReduxMachine<FilterIssuesState, PresenterAction>> providesFilterIssuesReducer$base_releaseProvider;

        private Provider<ReduxStore<FilterIssuesState, PresenterAction>> providesFilterIssuesReduxStore$base_releaseProvider;

        private FilterIssuesViewModel_Factory filterIssuesViewModelProvider;

        private FilterIssuesActivityComponentImpl(FilterIssuesActivityModule filterIssuesActivityModule) {
            initialize(filterIssuesActivityModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final FilterIssuesActivityModule filterIssuesActivityModule) {
            // A null module fails here, before any filter provider is created.
            this.filterIssuesActivityModule = Preconditions.checkNotNull(filterIssuesActivityModule);
            this.providesDisplayServiceProvider = DoubleCheck.provider(FilterIssuesActivityModule_ProvidesDisplayServiceFactory.create(filterIssuesActivityModule));
            // The snackbar util is built from the module plus the snackbar location and content
            // resource id adapters.
            this.providesSnackbarUtilProvider = DoubleCheck.provider(FilterIssuesActivityModule_ProvidesSnackbarUtilFactory.create(filterIssuesActivityModule, snackbarLocationResIdProvider, contentResIdProvider));
            // The reducer needs no module. It combines the search filter repository, the filter
            // issues repository and AuthManagerHelper.
            this.providesFilterIssuesReducer$base_releaseProvider = DoubleCheck.provider(FilterIssuesActivityModule_ProvidesFilterIssuesReducer$base_releaseFactory.create(provideSearchFilterRepositoryProvider, provideFilterIssuesRepositoryProvider, provideAuthManagerHelper$base_releaseProvider));
            // The store wraps the cached reducer, so every filter screen injected through this
            // subcomponent shares it.
            this.providesFilterIssuesReduxStore$base_releaseProvider = DoubleCheck.provider(FilterIssuesActivityModule_ProvidesFilterIssuesReduxStore$base_releaseFactory.create(providesFilterIssuesReducer$base_releaseProvider));
            // Plain factory over the cached store; each lookup creates a new FilterIssuesViewModel
            // over the same store.
            this.filterIssuesViewModelProvider = FilterIssuesViewModel_Factory.create(providesFilterIssuesReduxStore$base_releaseProvider);
        }

        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(FilterIssuesViewModel.class, (Provider) filterIssuesViewModelProvider);
        }

        private DaggerViewModelFactory getDaggerViewModelFactory() {
            return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(FilterIssuesActivity activity) {
            injectFilterIssuesActivity(activity);
        }

        /**
         * Base fields first, then the event tracker and the filter ViewModel factory.
         */
        private FilterIssuesActivity injectFilterIssuesActivity(FilterIssuesActivity instance) {
            BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
            BaseActivity_MembersInjector.injectResolver(instance, getStringRefResolver());
            BaseActivity_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
            BaseActivity_MembersInjector.injectApplicationPreference(instance, Preconditions.checkNotNull(applicationComponent.sharedApplicationPreferences(), "Cannot return null from a non-@Nullable component method"));
            BaseActivity_MembersInjector.injectAppBuild(instance, Preconditions.checkNotNull(applicationComponent.appbuild(), "Cannot return null from a non-@Nullable component method"));
            FilterIssuesActivity_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
            FilterIssuesActivity_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }

        @Override
        public void inject(FilterFragment fragment) {
            injectFilterFragment(fragment);
        }

        @Override
        public void inject(DueDateFilterFragment fragment) {
            injectDueDateFilterFragment(fragment);
        }

        @Override
        public void inject(CreatedFilterFragment fragment) {
            injectCreatedFilterFragment(fragment);
        }

        @Override
        public void inject(ClosedFilterFragment fragment) {
            injectClosedFilterFragment(fragment);
        }

        @Override
        public void inject(StatusFilterFragment fragment) {
            injectStatusFilterFragment(fragment);
        }

        @Override
        public void inject(AssigneeFilterFragment fragment) {
            injectAssigneeFilterFragment(fragment);
        }

        @Override
        public void inject(GeographyFilterFragment fragment) {
            injectGeographyFilterFragment(fragment);
        }

        @Override
        public void inject(CategoryFilterFragment fragment) {
            injectCategoryFilterFragment(fragment);
        }

        /**
         * Each filter fragment injector in this group sets only the ViewModel factory, so every
         * fragment reaches the activity's filter store.
         */
        private FilterFragment injectFilterFragment(FilterFragment instance) {
            FilterFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }

        /**
         * Due date filter: ViewModel factory only.
         */
        private DueDateFilterFragment injectDueDateFilterFragment(DueDateFilterFragment instance) {
            DueDateFilterFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }

        /**
         * Created filter: ViewModel factory only.
         */
        private CreatedFilterFragment injectCreatedFilterFragment(CreatedFilterFragment instance) {
            CreatedFilterFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }

        /**
         * Closed filter: ViewModel factory only.
         */
        private ClosedFilterFragment injectClosedFilterFragment(ClosedFilterFragment instance) {
            ClosedFilterFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }

        /**
         * Status filter: ViewModel factory only.
         */
        private StatusFilterFragment injectStatusFilterFragment(StatusFilterFragment instance) {
            StatusFilterFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }

        /**
         * Assignee filter: ViewModel factory only.
         */
        private AssigneeFilterFragment injectAssigneeFilterFragment(AssigneeFilterFragment instance) {
            AssigneeFilterFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }

        /**
         * Geography filter: ViewModel factory only.
         */
        private GeographyFilterFragment injectGeographyFilterFragment(GeographyFilterFragment instance) {
            GeographyFilterFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }

        /**
         * Category filter: ViewModel factory only.
         */
        private CategoryFilterFragment injectCategoryFilterFragment(CategoryFilterFragment instance) {
            CategoryFilterFragment_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            return instance;
        }
    }

    /**
     * Scope for FeedFrag and IssuesMapFrag. Unlike IssuesFragComponentImpl, it caches its
     * FeedViewModel and its snackbar util, so both fragments share one ViewModel and one snackbar
     * helper per subcomponent.
     */
    private final class IssuesFragmentComponentImpl implements IssuesFragmentComponent {
        private IssuesFragmentModule issuesFragmentModule;

        private GeocoderRepositoryImpl_Factory geocoderRepositoryImplProvider;

        private Provider<ReduxMachine<FeedState, PresenterAction>> providesFeedReducer$base_releaseProvider;

        private Provider<ReduxStore<FeedState, PresenterAction>> providesFeedStore$base_releaseProvider;

        private Provider<MapHelper> mapHelperProvider;

        private Provider<SnackbarUtil> providesSnackbarUtilProvider;

        private Provider<StatusMap> provideStatusMap$base_releaseProvider;

        private Provider<StatusColor> providesStatusColor$base_releaseProvider;

        private FeedViewModel_Factory feedViewModelProvider;

        private Provider<ViewModel> bindMyViewModelProvider;

        private IssuesFragmentComponentImpl(IssuesFragmentModule issuesFragmentModule) {
            initialize(issuesFragmentModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final IssuesFragmentModule issuesFragmentModule) {
            // A null module fails here, before the feed factories receive it.
            this.issuesFragmentModule = Preconditions.checkNotNull(issuesFragmentModule);
            // Unscoped GeocoderRepositoryImpl factory, separate from the component-wide geocoder.
            // It is created first because the reducer takes it.
            this.geocoderRepositoryImplProvider = GeocoderRepositoryImpl_Factory.create(placesClientProvider, provideRxLocationForwarderProvider, placeProvider);
            // The reducer takes the module, AuthManagerHelper, the feed repository, the place
            // provider, the geocoder factory and the search filter. It is cached per subcomponent.
            this.providesFeedReducer$base_releaseProvider = DoubleCheck.provider(IssuesFragmentModule_ProvidesFeedReducer$base_releaseFactory.create(issuesFragmentModule, provideAuthManagerHelper$base_releaseProvider, feedRepositoryProvider, placeProvider, geocoderRepositoryImplProvider, provideSearchFilterRepositoryProvider));
            // The store wraps the cached reducer and also takes AuthManagerHelper and the place
            // provider.
            this.providesFeedStore$base_releaseProvider = DoubleCheck.provider(IssuesFragmentModule_ProvidesFeedStore$base_releaseFactory.create(issuesFragmentModule, providesFeedReducer$base_releaseProvider, provideAuthManagerHelper$base_releaseProvider, placeProvider));
            this.mapHelperProvider = DoubleCheck.provider(MapHelper_Factory.create());
            // The snackbar util is built from the module and both resource id adapters, and cached
            // here. FeedFrag and IssuesMapFrag therefore receive the same one.
            this.providesSnackbarUtilProvider = DoubleCheck.provider(IssuesFragmentModule_ProvidesSnackbarUtilFactory.create(issuesFragmentModule, snackbarLocationResIdProvider, contentResIdProvider));
            this.provideStatusMap$base_releaseProvider = DoubleCheck.provider(IssuesFragmentModule_ProvideStatusMap$base_releaseFactory.create(issuesFragmentModule, applicationProvider));
            this.providesStatusColor$base_releaseProvider = DoubleCheck.provider(IssuesFragmentModule_ProvidesStatusColor$base_releaseFactory.create(issuesFragmentModule, applicationProvider, provideStatusMap$base_releaseProvider));
            this.feedViewModelProvider = FeedViewModel_Factory.create(providesFeedStore$base_releaseProvider);
            // DoubleCheck around the FeedViewModel factory fixes one ViewModel per subcomponent.
            this.bindMyViewModelProvider = DoubleCheck.provider((Provider) feedViewModelProvider);
        }

        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(FeedViewModel.class, (Provider) bindMyViewModelProvider);
        }

        private DaggerViewModelFactory getDaggerViewModelFactory() {
            return new DaggerViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(FeedFrag feedFrag) {
            injectFeedFrag(feedFrag);
        }

        @Override
        public void inject(IssuesMapFrag issuesMapFrag) {
            injectIssuesMapFrag(issuesMapFrag);
        }

        /**
         * Sets the ViewModel factory, a new resolver, the cached StatusColor and the cached
         * snackbar util.
         */
        private FeedFrag injectFeedFrag(FeedFrag instance) {
            FeedFrag_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            FeedFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
            FeedFrag_MembersInjector.injectStatusColor(instance, providesStatusColor$base_releaseProvider.get());
            FeedFrag_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
            return instance;
        }

        /**
         * Matches the IssuesFragComponentImpl injector in field order, but takes the snackbar util
         * from this scope's cache instead of the module.
         */
        private IssuesMapFrag injectIssuesMapFrag(IssuesMapFrag instance) {
            IssuesMapFrag_MembersInjector.injectViewModelFactory(instance, getDaggerViewModelFactory());
            IssuesMapFrag_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
            IssuesMapFrag_MembersInjector.injectPlaceProvider(instance, Preconditions.checkNotNull(applicationComponent.placeProvider(), "Cannot return null from a non-@Nullable component method"));
            IssuesMapFrag_MembersInjector.injectStatusColor(instance, providesStatusColor$base_releaseProvider.get());
            IssuesMapFrag_MembersInjector.injectSnackbarUtil(instance, providesSnackbarUtilProvider.get());
            return instance;
        }
    }

    /**
     * Scope for HelpFrag. It keeps no providers and fetches every value from the application
     * component at injection.
     */
    private final class HelpFragmentComponentImpl implements HelpFragmentComponent {
        private HelpFragmentComponentImpl(HelpFragmentModule helpFragmentModule) {
        }

        private StringRefResolver getStringRefResolver() {
            return new StringRefResolver(Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public void inject(HelpFrag helpFrag) {
            injectHelpFrag(helpFrag);
        }

        /**
         * Base fields first, then the mobile config preferences, fetched directly from the
         * component and checked for null.
         */
        private HelpFrag injectHelpFrag(HelpFrag instance) {
            BaseFrag_MembersInjector.injectBus(instance, Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectEventTracker(instance, Preconditions.checkNotNull(applicationComponent.eventTracker(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(applicationComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
            BaseFrag_MembersInjector.injectResolver(instance, getStringRefResolver());
            HelpFrag_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(applicationComponent.sharedMobileConfigOptionsPreferences(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Collects the modules and the required ApplicationComponent. Any module that is not set is
     * created with its no-argument constructor in build().
     */
    public static final class Builder {
        private BaseNetworkModule baseNetworkModule;

        private WrappersModule wrappersModule;

        private AuthModule authModule;

        private NetworkModule networkModule;

        private RepositoriesModule repositoriesModule;

        private BaseRepositoriesModule baseRepositoriesModule;

        private SchedulerModule schedulerModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Fills each unset module with a new default instance, then requires applicationComponent.
         * The defaults are written into the builder itself, so a second build() on the same
         * builder reuses those module instances, and the two components share them.
         */
        public NetworkComponent build() {
            if (baseNetworkModule == null) {
                this.baseNetworkModule = new BaseNetworkModule();
            }
            if (authModule == null) {
                this.authModule = new AuthModule();
            }
            if (wrappersModule == null) {
                this.wrappersModule = new WrappersModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (repositoriesModule == null) {
                this.repositoriesModule = new RepositoriesModule();
            }
            if (baseRepositoriesModule == null) {
                this.baseRepositoriesModule = new BaseRepositoriesModule();
            }
            if (schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            // Checked after the module defaults, so a missing component still leaves the defaults
            // assigned, but no DaggerNetworkComponent is constructed. The IllegalStateException
            // message names the ApplicationComponent class.
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // Passes this builder to the private constructor, whose initialize reads every module
            // field and the application component.
            return new DaggerNetworkComponent(this);
        }

        /**
         * Each setter in this group rejects null with NullPointerException through checkNotNull
         * and returns this for chaining. Calling a setter twice keeps the last value.
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder baseNetworkModule(BaseNetworkModule baseNetworkModule) {
            this.baseNetworkModule = Preconditions.checkNotNull(baseNetworkModule);
            return this;
        }

        public Builder schedulerModule(SchedulerModule schedulerModule) {
            this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
            return this;
        }

        public Builder authModule(AuthModule authModule) {
            this.authModule = Preconditions.checkNotNull(authModule);
            return this;
        }

        public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
            this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
            return this;
        }

        public Builder baseRepositoriesModule(BaseRepositoriesModule baseRepositoriesModule) {
            this.baseRepositoriesModule = Preconditions.checkNotNull(baseRepositoriesModule);
            return this;
        }

        public Builder wrappersModule(WrappersModule wrappersModule) {
            this.wrappersModule = Preconditions.checkNotNull(wrappersModule);
            return this;
        }

        /**
         * The one input build() cannot default. Without a call to this setter, build() throws
         * IllegalStateException.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
