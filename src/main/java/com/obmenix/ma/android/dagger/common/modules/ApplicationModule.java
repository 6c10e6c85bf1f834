/*
 * Supplies app-wide bindings for ApplicationComponent: system and library clients, named
 * preference files, named client id strings, and the BuildInfo and AppBuild pair. The module holds
 * the MyApplication instance given to its constructor, so it must be built with the live
 * application and handed to the component builder. Methods without parameters use that stored
 * instance, while the others receive Context or Application from the graph. Each method is
 * @Singleton, so every value is created once per component on first request.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.util.StringRef;
import com.obmenix.base.util.StringRefResolver;
import com.obmenix.ma.android.MyApplication;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.issues.CrmNavigator;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.providers.BoardSelectionProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ApplicationModule {

    /**
     * Used by the provider methods that take no Context or Application parameter.
     */
    private final MyApplication application;

    public ApplicationModule(final MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public StringRef.Resolver provideResolver(final Context context) {
        // Resolver built from the graph's Context and shared as a singleton.
        return new StringRefResolver(context);
    }

    @Provides
    @Singleton
    public AccountManager provideAccountManagerService() {
        // getSystemService returns Object, so the cast to AccountManager is required.
        return (AccountManager) application.getSystemService(Context.ACCOUNT_SERVICE);
    }

    @Provides
    @Singleton
    public FirebaseAnalytics provideFirebaseAnalytics() {
        // FirebaseAnalytics.getInstance already returns a process-wide instance. @Singleton here
        // only caches that lookup.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(application);
        return analytics;
    }

    @Provides
    @Named("ratings")
    @Singleton
    public SharedPreferences sharedRatingsPreferences() {
        // Mode 0 is Context.MODE_PRIVATE. Each named binding opens a distinct file, so renaming a
        // file name orphans the data stored under the old one.
        return application.getSharedPreferences("RATING_PREFERENCES", 0);
    }

    @Provides
    @Named("comments")
    @Singleton
    public SharedPreferences sharedCommentsPreferences() {
        return application.getSharedPreferences("Pref:comments", 0);
    }

    @Provides
    @Named("mobile_config_options")
    @Singleton
    public SharedPreferences sharedMobileConfigOptionsPreferences() {
        return application.getSharedPreferences("Pref:mobile_app_config", 0);
    }

    @Provides
    @Singleton
    public PlaceProvider providePlaceProvider(Context context, LocationProviderAdapter locationProvider) {
        return new PlaceProvider(context, locationProvider);
    }

    @Provides
    @Singleton
    public BoardSelectionProvider provideBoardSelectionProvider() {
        return new BoardSelectionProvider(application);
    }

    @Provides
    @Singleton
    public CrmNavigator provideCrmNavigator(final Context context) {
        return new CrmNavigator(context);
    }

    @Provides
    @Singleton
    public ScopedStorageProvider provideScopedStorageProvider(final Context context, final AppBuild appBuild) {
        // Kotlin companion factory. Requesting this binding forces AppBuild, and with it BuildInfo
        // and the "application_preference" preferences, to resolve first.
        return ScopedStorageProvider.Companion.envPreferences(context, "V4521", appBuild);
    }

    @Provides
    @Singleton
    public FileService provideFileService(final Context context) {
        return new FileService(context);
    }

    @Provides
    @Singleton
    public PlacesClient providePlaceClient(final Application application) {
        Places.initialize(application, application.getString(R.string.google_maps_api_key));
        PlacesClient client = Places.createClient(application);
        return client;
    }

    @Provides
    @Singleton
    public BuildInfo provideBuildInfo() {
        // All values are fixed literals, so every build using this module reports the same
        // BuildInfo regardless of build variant.
        return new BuildInfo(
                false,
                "com.obmenix.memphis311.app",
                "release",
                "memphis311",
                4634,
                "6.0.1.4634",
                "Memphis-311",
                "Memphis 311"
        );
    }

    @Provides
    @Singleton
    public AppBuild provideAppBuild(
            final BuildInfo buildInfo,
            final Context context,
            @Named("application_preference")
            final SharedPreferences sharedPreferences) {
        // Combines BuildInfo with the "application_preference" file, a binding this module does
        // not supply itself.
        return new AppBuild(buildInfo, context, sharedPreferences);
    }

    @Provides
    @Named("testClientId")
    @Singleton
    public String provideTestClientId(final Application application) {
        // Resource lookup happens on first request. The resulting String is then cached for the
        // component's life.
        return application.getString(R.string.test_client_id);
    }

    @Provides
    @Named("prodClientId")
    @Singleton
    public String provideProdClientId(final Application application) {
        return application.getString(R.string.prod_client_id);
    }

    @Provides
    @Named("intClientId")
    @Singleton
    public String provideIntClientId(final Application application) {
        return application.getString(R.string.int_client_id);
    }

    @Provides
    @Named("snackbarLocationResId")
    @Singleton
    public int provideSnackbarLocationResId() {
        // Fully qualified, so it reads an id from a different package than the R imported at the
        // top.
        return com.obmenix.memphis311.app.R.id.snackbarlocation;
    }
}
