/*
 * Builds and holds the application-wide object graph with Dagger. The Builder collects the
 * modules, the constructor wires every binding into a Provider field once, and the accessor
 * methods return instances from those providers. Almost every binding is wrapped in DoubleCheck,
 * so it is created lazily on the first get() and then reused for the life of this component. The
 * three subcomponents returned by the plus methods are inner classes, so they read the outer
 * provider fields and share those single instances with the application. Analytics events reach
 * one combined EventTracker, which is fed by a set of Pinpoint, Firebase and Logcat senders.
 */
package com.obmenix.ma.android.dagger.common.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.patloew.rxlocation.RxLocation;
import com.obmenix.base.analytics.AwsPinpointEventSender_Factory;
import com.obmenix.base.analytics.CombinedEventTracker_Factory;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.analytics.FirebaseEventSender_Factory;
import com.obmenix.base.analytics.LogcatEventSender_Factory;
import com.obmenix.base.base.BaseActivity_MembersInjector;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.dagger.common.modules.AnalyticsModule;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvideAwsPinpointSenderFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvideEventTrackerFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvideFirebaseSenderFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvideGlobalAttributesFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvideGlobalMetricsFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvideLogcatEventSenderFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvidePinpointAnalyticsClientFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvidePinpointConfigurationFactory;
import com.obmenix.base.dagger.common.modules.AnalyticsModule_ProvidePinpointManagerFactory;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule_ApplicationFactory;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule_ContextFactory;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule_ProvideContentResIdFactory;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule_SharedApplicationPreferencesFactory;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule_SharedFilterPreferencesFactory;
import com.obmenix.base.dagger.common.modules.BaseUrlModule;
import com.obmenix.base.dagger.common.modules.BaseUrlModule_ProvidesBaseUrlFactory;
import com.obmenix.base.dagger.common.modules.LocationModule;
import com.obmenix.base.dagger.common.modules.LocationModule_ProvideLocationAdapterFactory;
import com.obmenix.base.dagger.common.modules.LocationModule_ProvideLocationEnabledHelperFactory;
import com.obmenix.base.dagger.common.modules.LocationModule_ProvideLocationManagerServiceFactory;
import com.obmenix.base.dagger.common.modules.LocationModule_ProvideRxLocationFactory;
import com.obmenix.base.location.LocationEnabledHelper;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.MyApplication_MembersInjector;
import com.obmenix.ma.android.about.AboutActivity;
import com.obmenix.ma.android.base.BaseFrag_MembersInjector;
import com.obmenix.ma.android.boot.presentation.SplashFrag;
import com.obmenix.ma.android.dagger.about.AboutActivityComponent;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideAppBuildFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideBoardSelectionProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideBuildInfoFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideCrmNavigatorFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideFileServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideFirebaseAnalyticsFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideIntClientIdFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvidePlaceClientFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvidePlaceProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideProdClientIdFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideScopedStorageProviderFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideSnackbarLocationResIdFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_ProvideTestClientIdFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_SharedCommentsPreferencesFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_SharedMobileConfigOptionsPreferencesFactory;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule_SharedRatingsPreferencesFactory;
import com.obmenix.ma.android.dagger.common.modules.BaseActivityModule;
import com.obmenix.ma.android.dagger.common.modules.BaseActivityModule_ProvidesDisplayServiceFactory;
import com.obmenix.ma.android.dagger.common.modules.BaseActivityModule_ProvidesSnackbarUtilFactory;
import com.obmenix.ma.android.dagger.common.modules.BusModule;
import com.obmenix.ma.android.dagger.common.modules.BusModule_ProvideEventBusFactory;
import com.obmenix.ma.android.dagger.common.modules.RatingHandlerModule;
import com.obmenix.ma.android.dagger.common.modules.RatingHandlerModule_ProvideRatingHandlerFactory;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerComponent;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerModule;
import com.obmenix.ma.android.dagger.splash.SplashFragmentComponent;
import com.obmenix.ma.android.dagger.splash.SplashFragmentModule;
import com.obmenix.ma.android.issues.CrmNavigator;
import com.obmenix.ma.android.issues.detail.component.ImageViewerFrag;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;
import com.obmenix.ma.android.rating.RatingHandler;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent by holding one Provider per binding. Callers get objects only
 * through the accessor methods, inject() or the plus() subcomponents, never by reading the fields
 * directly.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every Provider field below is assigned exactly once, in initialize(). Fields wrapped in
   * DoubleCheck hand back the same instance on every get() after the first one.
   */
  private Provider<Bus> provideEventBusProvider;

  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> sharedRatingsPreferencesProvider;

  private Provider<BuildInfo> provideBuildInfoProvider;

  private Provider<RatingHandler> provideRatingHandlerProvider;

  private Provider<Integer> provideSnackbarLocationResIdProvider;

  private Provider<Integer> provideContentResIdProvider;

  private Provider<Context> contextProvider;

  private Provider<String> provideTestClientIdProvider;

  private Provider<String> provideProdClientIdProvider;

  private Provider<String> provideIntClientIdProvider;

  private Provider<ScopedStorageProvider> provideScopedStorageProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<String> providesBaseUrlProvider;

  private Provider<SharedPreferences> sharedApplicationPreferencesProvider;

  private Provider<AppBuild> provideAppBuildProvider;

  private Provider<Map<String, String>> provideGlobalAttributesProvider;

  private Provider<Map<String, Double>> provideGlobalMetricsProvider;

  /**
   * This field is not scoped on its own, so each get() on it builds a new sender. It is read only
   * through the DoubleCheck-wrapped provideAwsPinpointSenderProvider, so in practice the sender is
   * built once.
   */
  private AwsPinpointEventSender_Factory awsPinpointEventSenderProvider;

  private Provider<EventTracker.Sender> provideAwsPinpointSenderProvider;

  /**
   * This field is likewise unscoped, and it is only read through provideFirebaseSenderProvider.
   * That provider caches the first sender it builds.
   */
  private FirebaseEventSender_Factory firebaseEventSenderProvider;

  private Provider<EventTracker.Sender> provideFirebaseSenderProvider;

  private Provider<EventTracker.Sender> provideLogcatEventSenderProvider;

  /**
   * This factory is unscoped, but its only consumer is the DoubleCheck-wrapped
   * provideEventTrackerProvider. As a result a single CombinedEventTracker is created per
   * component.
   */
  private CombinedEventTracker_Factory combinedEventTrackerProvider;

  private Provider<EventTracker> provideEventTrackerProvider;

  /**
   * SetFactory assembles the set from its member providers when get() is called. Each member is a
   * scoped sender, so every set it returns holds the same three objects.
   */
  private Provider<Set<EventTracker.Sender>> setOfSenderProvider;

  private Provider<PinpointConfiguration> providePinpointConfigurationProvider;

  private Provider<PinpointManager> providePinpointManagerProvider;

  /**
   * This provider is not wrapped, so each get() asks the module again for an analytics client. The
   * PinpointManager it receives is the scoped one, so every call uses the same manager.
   */
  private AnalyticsModule_ProvidePinpointAnalyticsClientFactory providePinpointAnalyticsClientProvider;

  private Provider<CrmNavigator> provideCrmNavigatorProvider;

  private Provider<FileService> provideFileServiceProvider;

  private Provider<PlacesClient> providePlaceClientProvider;

  private Provider<LocationManager> provideLocationManagerServiceProvider;

  private Provider<LocationEnabledHelper> provideLocationEnabledHelperProvider;

  private Provider<LocationProviderAdapter> provideLocationAdapterProvider;

  private Provider<PlaceProvider> providePlaceProvider;

  private Provider<RxLocation> provideRxLocationProvider;

  private Provider<BoardSelectionProvider> provideBoardSelectionProvider;

  private Provider<SharedPreferences> sharedFilterPreferencesProvider;

  private Provider<SharedPreferences> sharedMobileConfigOptionsPreferencesProvider;

  private Provider<SharedPreferences> sharedCommentsPreferencesProvider;

  /**
   * The constructor is private. It is only reached from Builder.build(), after the required
   * modules have been checked, so initialize() can read the builder's module fields without null
   * checks.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each factory.create call receives the current value of the
   * provider fields passed to it. Moving a line above the fields it uses would hand that factory
   * null instead of a provider. For example, provideRatingHandlerProvider needs
   * sharedRatingsPreferencesProvider and provideBuildInfoProvider to be assigned first.
   */
  private void initialize(final Builder builder) {
    this.provideEventBusProvider =
        DoubleCheck.provider(BusModule_ProvideEventBusFactory.create(builder.busModule));
    this.applicationProvider =
        DoubleCheck.provider(
            BaseApplicationModule_ApplicationFactory.create(builder.baseApplicationModule));
    this.sharedRatingsPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_SharedRatingsPreferencesFactory.create(builder.applicationModule));
    this.provideBuildInfoProvider =
        DoubleCheck.provider(ApplicationModule_ProvideBuildInfoFactory.create(builder.applicationModule));
    // The rating handler is built from the ratings preferences and the build info. Both providers
    // are scoped, so the handler shares those instances with every other consumer.
    this.provideRatingHandlerProvider =
        DoubleCheck.provider(
            RatingHandlerModule_ProvideRatingHandlerFactory.create(
                builder.ratingHandlerModule,
                sharedRatingsPreferencesProvider,
                provideBuildInfoProvider));
    this.provideSnackbarLocationResIdProvider =
        DoubleCheck.provider(ApplicationModule_ProvideSnackbarLocationResIdFactory.create(builder.applicationModule));
    this.provideContentResIdProvider =
        DoubleCheck.provider(BaseApplicationModule_ProvideContentResIdFactory.create(builder.baseApplicationModule));
    this.contextProvider =
        DoubleCheck.provider(BaseApplicationModule_ContextFactory.create(builder.baseApplicationModule));
    // The application preferences are assigned here, before provideAppBuildProvider. The AppBuild
    // factory on the next statement takes this provider as an argument.
    this.sharedApplicationPreferencesProvider = DoubleCheck.provider(BaseApplicationModule_SharedApplicationPreferencesFactory.create(builder.baseApplicationModule));
    // AppBuild depends on build info, context and application preferences. Several later bindings
    // take it as input: scoped storage, the base URL and the Pinpoint configuration. It must
    // therefore stay above them.
    this.provideAppBuildProvider = DoubleCheck.provider(ApplicationModule_ProvideAppBuildFactory.create(builder.applicationModule,
            provideBuildInfoProvider,
            contextProvider,
            sharedApplicationPreferencesProvider));
    // The test, prod and int client ids are each derived by the module from the Application. Each
    // is cached after its first get().
    this.provideTestClientIdProvider =
        DoubleCheck.provider(ApplicationModule_ProvideTestClientIdFactory.create(builder.applicationModule, applicationProvider));
    this.provideProdClientIdProvider =
        DoubleCheck.provider(ApplicationModule_ProvideProdClientIdFactory.create(builder.applicationModule, applicationProvider));
    this.provideIntClientIdProvider =
        DoubleCheck.provider(ApplicationModule_ProvideIntClientIdFactory.create(builder.applicationModule, applicationProvider));
    this.provideScopedStorageProvider =
        DoubleCheck.provider(ApplicationModule_ProvideScopedStorageProviderFactory.create(builder.applicationModule, contextProvider, provideAppBuildProvider));
    this.provideFirebaseAnalyticsProvider =
        DoubleCheck.provider(ApplicationModule_ProvideFirebaseAnalyticsFactory.create(builder.applicationModule));
    // The base URL is resolved once from AppBuild and then cached. Later changes to whatever
    // AppBuild reports are not picked up by this provider.
    this.providesBaseUrlProvider = DoubleCheck.provider(BaseUrlModule_ProvidesBaseUrlFactory.create(builder.baseUrlModule,
            provideAppBuildProvider));
    // Global attributes, which come from the build info, and global metrics are built once. The
    // same maps are passed to both the Pinpoint and the Firebase sender factories below.
    this.provideGlobalAttributesProvider = DoubleCheck.provider(AnalyticsModule_ProvideGlobalAttributesFactory.create(builder.analyticsModule, provideBuildInfoProvider));
    this.provideGlobalMetricsProvider = DoubleCheck.provider(AnalyticsModule_ProvideGlobalMetricsFactory.create(builder.analyticsModule));
    // The Pinpoint chain runs configuration, then manager, then analytics client, then sender.
    // Each step takes the previous provider, so these lines must stay in this order.
    this.providePinpointConfigurationProvider = DoubleCheck.provider(AnalyticsModule_ProvidePinpointConfigurationFactory.create(builder.analyticsModule, provideAppBuildProvider, provideBuildInfoProvider));
    this.providePinpointManagerProvider = DoubleCheck.provider(AnalyticsModule_ProvidePinpointManagerFactory.create(builder.analyticsModule, providePinpointConfigurationProvider));
    this.providePinpointAnalyticsClientProvider = AnalyticsModule_ProvidePinpointAnalyticsClientFactory.create(builder.analyticsModule, providePinpointManagerProvider);
    this.awsPinpointEventSenderProvider = AwsPinpointEventSender_Factory.create(providePinpointAnalyticsClientProvider, provideGlobalAttributesProvider, provideGlobalMetricsProvider);
    this.provideAwsPinpointSenderProvider = DoubleCheck.provider(AnalyticsModule_ProvideAwsPinpointSenderFactory.create(builder.analyticsModule, awsPinpointEventSenderProvider));
    this.firebaseEventSenderProvider = FirebaseEventSender_Factory.create(provideFirebaseAnalyticsProvider, provideGlobalAttributesProvider, provideGlobalMetricsProvider);
    this.provideFirebaseSenderProvider = DoubleCheck.provider(AnalyticsModule_ProvideFirebaseSenderFactory.create(builder.analyticsModule, firebaseEventSenderProvider));
    // The Logcat sender has no dependencies. Its bare factory is wrapped by the module provider
    // and cached like the other two senders.
    this.provideLogcatEventSenderProvider = DoubleCheck.provider(AnalyticsModule_ProvideLogcatEventSenderFactory.create(builder.analyticsModule, LogcatEventSender_Factory.create()));
    // The arguments (3, 0) mean three individual providers and no collection providers. These
    // sizes must match the addProvider calls below, so adding a fourth sender means raising the
    // first number.
    this.setOfSenderProvider = SetFactory.<EventTracker.Sender>builder(3, 0)
        .addProvider(provideAwsPinpointSenderProvider)
        .addProvider(provideFirebaseSenderProvider)
        .addProvider(provideLogcatEventSenderProvider)
        .build();
    this.combinedEventTrackerProvider = CombinedEventTracker_Factory.create(setOfSenderProvider);
    // The module exposes the CombinedEventTracker as the EventTracker binding. DoubleCheck makes
    // every injection site share one tracker, which forwards events to the sender set.
    this.provideEventTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideEventTrackerFactory.create(builder.analyticsModule, combinedEventTrackerProvider));
    this.provideCrmNavigatorProvider =
        DoubleCheck.provider(ApplicationModule_ProvideCrmNavigatorFactory.create(builder.applicationModule,
                contextProvider));
    this.provideFileServiceProvider =
        DoubleCheck.provider(ApplicationModule_ProvideFileServiceFactory.create(builder.applicationModule,
                contextProvider));
    this.providePlaceClientProvider = DoubleCheck.provider(ApplicationModule_ProvidePlaceClientFactory.create(builder.applicationModule,
            applicationProvider));
    // The location bindings form a chain: LocationManager service, then LocationEnabledHelper,
    // then LocationProviderAdapter, then PlaceProvider. Each is scoped and must be assigned before
    // the next one uses it.
    this.provideLocationManagerServiceProvider = DoubleCheck.provider(LocationModule_ProvideLocationManagerServiceFactory.create(builder.locationModule,
            contextProvider));
    this.provideLocationEnabledHelperProvider = DoubleCheck.provider(LocationModule_ProvideLocationEnabledHelperFactory.create(builder.locationModule,  provideLocationManagerServiceProvider));
    this.provideLocationAdapterProvider = DoubleCheck.provider(LocationModule_ProvideLocationAdapterFactory.create(builder.locationModule, contextProvider, provideLocationEnabledHelperProvider));
    this.providePlaceProvider = DoubleCheck.provider(ApplicationModule_ProvidePlaceProviderFactory.create(builder.applicationModule, contextProvider, provideLocationAdapterProvider));
    this.provideRxLocationProvider = DoubleCheck.provider(LocationModule_ProvideRxLocationFactory.create(builder.locationModule, contextProvider));
    // The last four bindings take only their module, so their position relative to the other
    // bindings does not matter.
    this.provideBoardSelectionProvider = DoubleCheck.provider(ApplicationModule_ProvideBoardSelectionProviderFactory.create(builder.applicationModule));
    this.sharedFilterPreferencesProvider = DoubleCheck.provider(BaseApplicationModule_SharedFilterPreferencesFactory.create(builder.baseApplicationModule));
    this.sharedMobileConfigOptionsPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedMobileConfigOptionsPreferencesFactory.create(builder.applicationModule));
    this.sharedCommentsPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedCommentsPreferencesFactory.create(builder.applicationModule));
  }

  /**
   * Performs field injection on the application object by delegating to injectMyApplication. It
   * should be called before MyApplication uses those fields.
   */
  @Override
  public void inject(MyApplication myApplication) {
    injectMyApplication(myApplication);
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public Bus eventBus() {
    return provideEventBusProvider.get();
  }

  @Override
  public CrmNavigator crmNavigator() {
    return provideCrmNavigatorProvider.get();
  }

  @Override
  public ScopedStorageProvider scopedStorageProvider() {
    return provideScopedStorageProvider.get();
  }

  @Override
  public FileService fileService() {
    return provideFileServiceProvider.get();
  }

  @Override
  public PlacesClient placesClient() {
    return providePlaceClientProvider.get();
  }

  @Override
  public String baseUrl() {
    return providesBaseUrlProvider.get();
  }

  @Override
  public SharedPreferences sharedRatingsPreferences() {
    return sharedRatingsPreferencesProvider.get();
  }

  @Override
  public SharedPreferences sharedCommentsPreferences() {
    return sharedCommentsPreferencesProvider.get();
  }

  @Override
  public SharedPreferences sharedFilterPreferences() {
    return sharedFilterPreferencesProvider.get();
  }

  @Override
  public SharedPreferences sharedMobileConfigOptionsPreferences() {
    return sharedMobileConfigOptionsPreferencesProvider.get();
  }

  @Override
  public SharedPreferences sharedApplicationPreferences() {
    return sharedApplicationPreferencesProvider.get();
  }

  /**
   * The provider yields an Integer that is unboxed into the int return value. A null from the
   * module would therefore throw a NullPointerException here.
   */
  @Override
  public int snackbarLocationResId() {
    return provideSnackbarLocationResIdProvider.get();
  }

  @Override
  public int contentResId() {
    return provideContentResIdProvider.get();
  }

  @Override
  public String testClientId() {
    return provideTestClientIdProvider.get();
  }

  @Override
  public String prodClientId() {
    return provideProdClientIdProvider.get();
  }

  @Override
  public String intClientId() {
    return provideIntClientIdProvider.get();
  }

  @Override
  public BuildInfo buildInfo() {
    return provideBuildInfoProvider.get();
  }

  @Override
  public AppBuild appbuild() {
    return provideAppBuildProvider.get();
  }

  @Override
  public RatingHandler ratingHandler() {
    return provideRatingHandlerProvider.get();
  }

  @Override
  public LocationEnabledHelper locationEnabledHelper() {
    return provideLocationEnabledHelperProvider.get();
  }

  @Override
  public LocationProviderAdapter locationProviderAdapter() {
    return provideLocationAdapterProvider.get();
  }

  /**
   * Returns the cached RxLocation built from the application context.
   */
  @Override
  public RxLocation provideRxLocation() {
    return provideRxLocationProvider.get();
  }

  @Override
  public PlaceProvider placeProvider() {
    return providePlaceProvider.get();
  }

  @Override
  public BoardSelectionProvider boardSelectionProvider() {
    return provideBoardSelectionProvider.get();
  }

  @Override
  public FirebaseAnalytics firebaseAnalytics() {
    return provideFirebaseAnalyticsProvider.get();
  }

  /**
   * Returns the single combined tracker, which is the same instance injected into fragments
   * through SplashFragmentComponentImpl.
   */
  @Override
  public EventTracker eventTracker() {
    return provideEventTrackerProvider.get();
  }

  /**
   * Each call creates a new subcomponent. Its bindings that come from the outer graph are still
   * shared singletons.
   */
  @Override
  public SplashFragmentComponent plus(SplashFragmentModule splashFragmentModule) {
    return new SplashFragmentComponentImpl(splashFragmentModule);
  }

  @Override
  public ImageViewerComponent plus(ImageViewerModule imageViewerModule) {
    return new ImageViewerComponentImpl(imageViewerModule);
  }

  /**
   * Each call builds a new AboutActivityComponentImpl. That component gets its own DisplayService
   * and SnackbarUtil, cached only within that one instance.
   */
  @Override
  public AboutActivityComponent plus(BaseActivityModule baseActivityModule) {
    return new AboutActivityComponentImpl(baseActivityModule);
  }

  /**
   * Sets five fields on the application from scoped providers. MyApplication therefore holds the
   * same rating handler, places client, AppBuild, preferences and build info that every other
   * consumer receives.
   */
  private MyApplication injectMyApplication(MyApplication instance) {
    MyApplication_MembersInjector.injectObmeNixRatingHandler(instance, provideRatingHandlerProvider.get());
    MyApplication_MembersInjector.injectGooglePlacesClient(instance, providePlaceClientProvider.get());
    MyApplication_MembersInjector.injectAppBuild(instance, provideAppBuildProvider.get());
    MyApplication_MembersInjector.injectApplicationPreference(instance, sharedApplicationPreferencesProvider.get());
    MyApplication_MembersInjector.injectBuildInfo(instance, provideBuildInfoProvider.get());
    return instance;
  }

  /**
   * Injects splash fragments using only bindings from the outer component, plus a
   * StringRefResolver created on demand.
   */
  private final class SplashFragmentComponentImpl implements SplashFragmentComponent {
    private SplashFragmentComponentImpl(SplashFragmentModule splashFragmentModule) {}

    /**
     * A new StringRefResolver is built on each call and is not cached. Each injected fragment gets
     * its own resolver over the shared application context.
     */
    private StringRefResolver getStringRefResolver() {
      return new StringRefResolver(contextProvider.get());
    }

    @Override
    public void inject(SplashFrag frag) {
      injectSplashFrag(frag);
    }

    /**
     * Fills the base-fragment members. The bus, event tracker and FirebaseAnalytics are outer
     * singletons reached through DaggerApplicationComponent.this.
     */
    private SplashFrag injectSplashFrag(SplashFrag instance) {
      BaseFrag_MembersInjector.injectBus(
          instance, DaggerApplicationComponent.this.provideEventBusProvider.get());
      BaseFrag_MembersInjector.injectEventTracker(
          instance, DaggerApplicationComponent.this.provideEventTrackerProvider.get());
      BaseFrag_MembersInjector.injectFirebaseAnalytics(
          instance, DaggerApplicationComponent.this.provideFirebaseAnalyticsProvider.get());
      BaseFrag_MembersInjector.injectResolver(instance, this.getStringRefResolver());
      return instance;
    }
  }

  private final class ImageViewerComponentImpl implements ImageViewerComponent {
    private ImageViewerComponentImpl(ImageViewerModule imageViewerModule) {}

    @Override
    public void inject(ImageViewerFrag frag) {}
  }

  /**
   * A subcomponent for AboutActivity. Display and snackbar helpers are scoped to this instance,
   * while preferences, AppBuild and the context come from the outer graph.
   */
  private final class AboutActivityComponentImpl implements AboutActivityComponent {
    private BaseActivityModule baseActivityModule;

    private Provider<DisplayService> providesDisplayServiceProvider;

    private Provider<SnackbarUtil> providesSnackbarUtilProvider;

    private AboutActivityComponentImpl(BaseActivityModule baseActivityModule) {
      initialize(baseActivityModule);
    }

    /**
     * Like the splash version, this creates a fresh StringRefResolver for each injection.
     */
    private StringRefResolver getStringRefResolver() {
      return new StringRefResolver(contextProvider.get());
    }

    private void initialize(BaseActivityModule baseActivityModule) {
      // checkNotNull rejects a null module with a NullPointerException before the two factories
      // below read it.
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      this.providesDisplayServiceProvider =
          DoubleCheck.provider(
              BaseActivityModule_ProvidesDisplayServiceFactory.create(this.baseActivityModule));
      this.providesSnackbarUtilProvider =
          DoubleCheck.provider(
              BaseActivityModule_ProvidesSnackbarUtilFactory.create(this.baseActivityModule));
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    /**
     * Injects the five BaseActivity members. Two come from this subcomponent's cached providers,
     * one is a new resolver, and two are the outer component's singletons.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseActivity_MembersInjector.injectDisplayService(instance, providesDisplayServiceProvider.get());
      BaseActivity_MembersInjector.injectResolver(instance, this.getStringRefResolver());
      BaseActivity_MembersInjector.injectSnackbarUtil(instance, this.providesSnackbarUtilProvider.get());
      BaseActivity_MembersInjector.injectApplicationPreference(instance, sharedApplicationPreferencesProvider.get());
      BaseActivity_MembersInjector.injectAppBuild(instance, provideAppBuildProvider.get());
      return instance;
    }
  }

  /**
   * Collects modules for build(). Each setter can be called any number of times, and the last
   * non-null value wins.
   */
  public static final class Builder {
    private BusModule busModule;

    private BaseUrlModule baseUrlModule;

    private BaseApplicationModule baseApplicationModule;

    private RatingHandlerModule ratingHandlerModule;

    private LocationModule locationModule;

    private AnalyticsModule analyticsModule;

    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Four modules get default instances when unset: bus, base URL, rating handler and location.
     * The application, base application and analytics modules are required. For example,
     * builder().applicationModule(a).baseApplicationModule(b).build() throws IllegalStateException
     * because analyticsModule was never set.
     */
    public ApplicationComponent build() {
      if (busModule == null) {
        this.busModule = new BusModule();
      }
      if (baseUrlModule == null) {
        this.baseUrlModule = new BaseUrlModule();
      }
      // The check order decides which error is reported first. With all three required modules
      // missing, the message names ApplicationModule.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (baseApplicationModule == null) {
        throw new IllegalStateException(
            BaseApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (ratingHandlerModule == null) {
        this.ratingHandlerModule = new RatingHandlerModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (analyticsModule == null) {
        throw new IllegalStateException(AnalyticsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull and returns this for chaining. A
     * null module therefore fails here, not later in build().
     */
    public Builder busModule(BusModule busModule) {
      this.busModule = Preconditions.checkNotNull(busModule);
      return this;
    }

    public Builder baseUrlModule(BaseUrlModule baseUrlModule) {
      this.baseUrlModule = Preconditions.checkNotNull(baseUrlModule);
      return this;
    }

    public Builder baseApplicationModule(BaseApplicationModule baseApplicationModule) {
      this.baseApplicationModule = Preconditions.checkNotNull(baseApplicationModule);
      return this;
    }

    public Builder ratingHandlerModule(RatingHandlerModule ratingHandlerModule) {
      this.ratingHandlerModule = Preconditions.checkNotNull(ratingHandlerModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }
  }
}
