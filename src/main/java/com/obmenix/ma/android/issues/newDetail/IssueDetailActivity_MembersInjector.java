/*
 * Fills IssueDetailActivity's injected fields from eleven Providers that are handed over at
 * construction. injectMembers first sets the five fields shared with the base activity through
 * BaseActivity_MembersInjector. It then assigns the activity's own seven fields through the static
 * setters below. Every call asks each provider for a value afresh, so whether instances are shared
 * depends on how each provider is scoped. appBuildProvider is read twice, once for the base
 * class's setter and once for the activity's own appBuild setter.
 */
package com.obmenix.ma.android.issues.newDetail;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.objects.StatusMap;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.issues.CrmNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one Provider per dependency and resolves them only when an activity instance is injected.
 */
@SuppressWarnings("unchecked")
public final class IssueDetailActivity_MembersInjector implements MembersInjector<IssueDetailActivity> {
  private final Provider<DisplayService> displayServiceProvider;

  private final Provider<StringRefResolver> resolverProvider;

  private final Provider<SnackbarUtil> snackbarUtilProvider;

  private final Provider<SharedPreferences> applicationPreferenceProvider;

  /**
   * Feeds both BaseActivity_MembersInjector.injectAppBuild and this class's own injectAppBuild.
   */
  private final Provider<AppBuild> appBuildProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CrmNavigator> crmNavigatorProvider;

  private final Provider<ShareIntentService> shareIntentServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<StatusMap> statusMapProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  /**
   * Providers are stored unresolved, and nothing is fetched until injectMembers runs.
   */
  public IssueDetailActivity_MembersInjector(
      Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CrmNavigator> crmNavigatorProvider,
      Provider<ShareIntentService> shareIntentServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<StatusMap> statusMapProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.displayServiceProvider = displayServiceProvider;
    this.resolverProvider = resolverProvider;
    this.snackbarUtilProvider = snackbarUtilProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.appBuildProvider = appBuildProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.crmNavigatorProvider = crmNavigatorProvider;
    this.shareIntentServiceProvider = shareIntentServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.statusMapProvider = statusMapProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  /**
   * Forwards to the constructor with the same parameter order.
   */
  public static MembersInjector<IssueDetailActivity> create(
      Provider<DisplayService> displayServiceProvider,
      Provider<StringRefResolver> resolverProvider,
      Provider<SnackbarUtil> snackbarUtilProvider,
      Provider<SharedPreferences> applicationPreferenceProvider,
      Provider<AppBuild> appBuildProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CrmNavigator> crmNavigatorProvider,
      Provider<ShareIntentService> shareIntentServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<StatusMap> statusMapProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new IssueDetailActivity_MembersInjector(displayServiceProvider, resolverProvider, snackbarUtilProvider, applicationPreferenceProvider, appBuildProvider, viewModelFactoryProvider, crmNavigatorProvider, shareIntentServiceProvider, eventTrackerProvider, statusMapProvider, buildInfoProvider);
  }

  @Override
  public void injectMembers(IssueDetailActivity instance) {
    // Base-class fields are set first, through the base injector's static setters, before any
    // field of the subclass.
    BaseActivity_MembersInjector.injectDisplayService(instance, displayServiceProvider.get());
    BaseActivity_MembersInjector.injectResolver(instance, resolverProvider.get());
    BaseActivity_MembersInjector.injectSnackbarUtil(instance, snackbarUtilProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreference(instance, applicationPreferenceProvider.get());
    BaseActivity_MembersInjector.injectAppBuild(instance, appBuildProvider.get());
    // These setters write fields directly, so IssueDetailActivity must keep viewModelFactory,
    // crmNavigator, shareIntentService, eventTracker, statusMap, appBuild and buildInfo visible to
    // this package.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCrmNavigator(instance, crmNavigatorProvider.get());
    injectShareIntentService(instance, shareIntentServiceProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectStatusMap(instance, statusMapProvider.get());
    // Calls get() a second time, so an unscoped provider hands over a different AppBuild object
    // here than the one given to the base setter.
    injectAppBuild(instance, appBuildProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector instance.
   */
  public static void injectViewModelFactory(IssueDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCrmNavigator(IssueDetailActivity instance,
      CrmNavigator crmNavigator) {
    instance.crmNavigator = crmNavigator;
  }

  public static void injectShareIntentService(IssueDetailActivity instance,
      ShareIntentService shareIntentService) {
    instance.shareIntentService = shareIntentService;
  }

  public static void injectEventTracker(IssueDetailActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectStatusMap(IssueDetailActivity instance, StatusMap statusMap) {
    instance.statusMap = statusMap;
  }

  /**
   * Writes instance.appBuild directly; injectMembers calls this after the base injector's
   * injectAppBuild, so this is the last AppBuild assigned during injection.
   */
  public static void injectAppBuild(IssueDetailActivity instance, AppBuild appBuild) {
    instance.appBuild = appBuild;
  }

  public static void injectBuildInfo(IssueDetailActivity instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }
}
