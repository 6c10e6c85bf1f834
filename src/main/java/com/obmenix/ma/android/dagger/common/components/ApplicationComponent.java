/*
 * Declares the app-wide singleton graph built from seven modules and exposes its bindings through
 * provision methods. Components that list this interface as a dependency, such as
 * NetworkComponent, can see only these exposed bindings. Qualified values are matched by their
 * @Named strings, which must equal the qualifiers on the @Provides methods exactly. The plus
 * methods open subcomponents that inherit every binding here. inject fills the fields of
 * MyApplication.
 */
package com.obmenix.ma.android.dagger.common.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.patloew.rxlocation.RxLocation;
import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.dagger.common.modules.AnalyticsModule;
import com.obmenix.base.dagger.common.modules.BaseApplicationModule;
import com.obmenix.base.dagger.common.modules.BaseUrlModule;
import com.obmenix.base.dagger.common.modules.LocationModule;
import com.obmenix.base.location.LocationEnabledHelper;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.dagger.about.AboutActivityComponent;
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule;
import com.obmenix.ma.android.dagger.common.modules.BaseActivityModule;
import com.obmenix.ma.android.dagger.common.modules.BusModule;
import com.obmenix.ma.android.dagger.common.modules.RatingHandlerModule;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerComponent;
import com.obmenix.ma.android.dagger.imageviewer.ImageViewerModule;
import com.obmenix.ma.android.dagger.splash.SplashFragmentComponent;
import com.obmenix.ma.android.dagger.splash.SplashFragmentModule;
import com.obmenix.ma.android.issues.CrmNavigator;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;
import com.obmenix.ma.android.rating.RatingHandler;
import com.squareup.otto.Bus;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        BaseApplicationModule.class,
        LocationModule.class,
        BaseUrlModule.class,
        BusModule.class,
        RatingHandlerModule.class,
        AnalyticsModule.class
})
public interface ApplicationComponent {


    // Dagger resolves named bindings by the exact qualifier string, so a mismatch with the module
    // qualifier fails at build time as a missing binding rather than at run time.
    @Named("baseUrl")
    String baseUrl();

    @Named("contentResId")
    int contentResId();

    // Context and Application are separate bindings, and ApplicationModule methods ask for each of
    // them. Both must stay bound here.
    Context context();

    EventTracker eventTracker();

    Bus eventBus();

    PlacesClient placesClient();

    RxLocation provideRxLocation();

    Application application();

    LocationEnabledHelper locationEnabledHelper();

    AppBuild appbuild();

    RatingHandler ratingHandler();

    // Members injection fills the @Inject fields of the given application object, and those fields
    // stay unset until this call has run.
    void inject(MyApplication application);

    BoardSelectionProvider boardSelectionProvider();

    FirebaseAnalytics firebaseAnalytics();

    CrmNavigator crmNavigator();

    BuildInfo buildInfo();

    ScopedStorageProvider scopedStorageProvider();

    PlaceProvider placeProvider();

    LocationProviderAdapter locationProviderAdapter();

    // Each client id is read from a string resource by ApplicationModule on first request and then
    // cached as a singleton.
    @Named("prodClientId")
    String prodClientId();

    @Named("intClientId")
    String intClientId();

    @Named("testClientId")
    String testClientId();

    @Named("snackbarLocationResId")
    int snackbarLocationResId();

    // This qualifier is not bound in ApplicationModule, yet provideAppBuild requires it, so one of
    // the other listed modules must supply it.
    @Named("application_preference")
    SharedPreferences sharedApplicationPreferences();

    // Backed by the "Pref:comments" file opened in ApplicationModule. Renaming that file leaves
    // previously stored values behind.
    @Named("comments")
    SharedPreferences sharedCommentsPreferences();

    @Named("mobile_config_options")
    SharedPreferences sharedMobileConfigOptionsPreferences();

    @Named("ratings")
    SharedPreferences sharedRatingsPreferences();

    @Named("issue_filter")
    SharedPreferences sharedFilterPreferences();

    // Each plus call creates a new subcomponent instance. The module passed in supplies that
    // subcomponent's own bindings, while everything in this graph stays visible to it.
    SplashFragmentComponent plus(final SplashFragmentModule module);

    ImageViewerComponent plus(final ImageViewerModule module);

    AboutActivityComponent plus(BaseActivityModule module);

    // One FileService is built per component from the graph's Context.
    FileService fileService();
}
