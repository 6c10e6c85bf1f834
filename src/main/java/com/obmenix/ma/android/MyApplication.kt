/*
 * Sets up the app process: builds the dependency graphs, starts the libraries the app uses, and
 * gives each screen its own component. `onCreate` deletes one cached file once, loads time-zone
 * data, then calls `setup`. `setup` starts Firebase, fills this object's injected fields, applies
 * the stored locale, registers the rating rules and, in debug builds, sets a crash handler.
 * `networkComponent` is built from `applicationComponent`, so first use of either builds the
 * application graph first. Each screen-provider method extends `networkComponent` with a module
 * bound to the calling activity.
 */
package com.obmenix.ma.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.util.Log
import androidx.multidex.MultiDex
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.obmenix.base.config.BuildInfo
import com.obmenix.base.config.LocaleManager
import com.obmenix.base.dagger.common.modules.AnalyticsModule
import com.obmenix.base.dagger.common.modules.AuthModule
import com.obmenix.base.dagger.common.modules.BaseApplicationModule
import com.obmenix.base.dagger.common.modules.LocationModule
import com.obmenix.base.issues.dagger.IssuesFragmentComponent
import com.obmenix.base.issues.dagger.IssuesFragmentModule
import com.obmenix.base.issues.dagger.IssuesFragmentProviderComponent
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityComponent
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityProviderComponent
import com.obmenix.base.login.LoginActivity
import com.obmenix.base.login.LoginActivityComponent
import com.obmenix.base.login.LoginActivityModule
import com.obmenix.base.login.LoginActivityProviderComponent
import com.obmenix.base.membership.MembershipActivity
import com.obmenix.base.membership.dagger.MembershipActivityComponent
import com.obmenix.base.membership.dagger.MembershipActivityModule
import com.obmenix.base.membership.dagger.MembershipActivityProviderComponent
import com.obmenix.base.service.AppBuild
import com.obmenix.ma.android.dagger.common.components.ApplicationComponent
import com.obmenix.ma.android.dagger.common.components.DaggerApplicationComponent
import com.obmenix.ma.android.dagger.common.components.DaggerNetworkComponent
import com.obmenix.ma.android.dagger.common.components.NetworkComponent
import com.obmenix.ma.android.dagger.common.modules.ApplicationModule
import com.obmenix.ma.android.rating.RatingHandler
import com.obmenix.ma.android.rating.rules.BootRule
import com.obmenix.ma.android.rating.rules.DontBotherMeRule
import com.obmenix.ma.android.rating.rules.OncePerDayRule
import com.obmenix.ma.android.rating.rules.ReportsRule
import com.obmenix.ma.android.rating.rules.Rule
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlin.system.exitProcess

open class MyApplication : Application(),
    LoginActivityProviderComponent,
    IssuesFragmentProviderComponent,
    FilterIssuesActivityProviderComponent,
    MembershipActivityProviderComponent {

    /**
     * These lateinit fields are filled only by `applicationComponent.inject(this)` in `setup`.
     * Reading any of them before that call throws.
     */
    @Inject
    @Named("application_preference")
    lateinit var applicationPreference: SharedPreferences
    @Inject
    lateinit var obmeNixRatingHandler : RatingHandler
    @Inject
    lateinit var appBuild : AppBuild
    @Inject
    lateinit var buildInfo : BuildInfo
    @Inject
    lateinit var googlePlacesClient : PlacesClient

    // Instance
    lateinit var instance: MyApplication

    // Network Component
    val networkComponent: NetworkComponent by lazy {
        // Built lazily on first use and cached after that. Building it also builds
        // `applicationComponent`. Every provider method shares this one graph and its single
        // `AuthModule`.
        DaggerNetworkComponent.builder()
            .applicationComponent(applicationComponent)
            .authModule(AuthModule())
            .build()
    }

    // Application  Component
    val applicationComponent: ApplicationComponent by lazy {
        // Lazy, so there is one graph per process. Three of its modules receive this Application
        // as their context.
        DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this@MyApplication))
            .baseApplicationModule(BaseApplicationModule(this@MyApplication))
            .locationModule(LocationModule())
            .analyticsModule(AnalyticsModule(this@MyApplication))
            .build()
    }

    /**
     * `plus` creates a new subcomponent on every call and nothing caches it. A recreated activity
     * therefore gets a fresh component tied to the new instance.
     */
    override fun provideLoginActivityComponent(activity: LoginActivity): LoginActivityComponent {
        return networkComponent.plus(LoginActivityModule(activity))
    }

    override fun provideMembershipActivityComponent(activity: MembershipActivity): MembershipActivityComponent {
        return networkComponent.plus(MembershipActivityModule(activity))
    }

    /**
     * Takes any `Activity` rather than one specific type, unlike the login and membership
     * providers.
     */
    override fun provideFeedFragComponent(activity: Activity): IssuesFragmentComponent {
        return networkComponent.plus(IssuesFragmentModule(activity))
    }

    override fun provideFilterIssuesActivityComponent(activity: Activity): FilterIssuesActivityComponent {
        return networkComponent.plus(FilterIssuesActivityModule(activity))
    }

    override fun onCreate() {
        super.onCreate()

        // Delete the stale ZoomTables.data cache file once
        val prefs = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
        // Once the "fixed" key exists, later launches skip the delete. `delete()` returns false
        // when the file is absent, and that result is ignored. The marker is written either way,
        // so the delete is tried at most once until app data is cleared.
        if (!prefs.contains("fixed")) {
            File(filesDir, "ZoomTables.data").delete()
            prefs.edit().putBoolean("fixed", true).apply()
        }
        // Runs before `setup`, so time-zone data is already loaded when the components and
        // libraries start there.
        initThreeTen()
        setup()
        // Assigned only after `setup` returns. Any code that reads `instance` during `setup` would
        // throw.
        instance = this
    }

    /**
     * Open so a subclass can replace the time-zone initialisation.
     */
    open fun initThreeTen() {
        AndroidThreeTen.init(this)
    }

    protected open fun setup(){
        FirebaseApp.initializeApp(this)

        // Must run before LocaleManager and the rating setup, which read the injected
        // applicationPreference and obmeNixRatingHandler; touching either lateinit earlier
        // throws.
        applicationComponent.inject(this)

        // Activation is logged only if the Facebook SDK was already initialised. Otherwise this
        // step is skipped.
        if (FacebookSdk.isInitialized()) {
            AppEventsLogger.activateApp(this)
        }

        //setup the language
        LocaleManager.updateLocale(this, applicationPreference)
        // Needs the injected rating handler, so it must stay after the `inject` call.
        initSCFRatingHandling()
        initCrashReport()
    }

    private fun initSCFRatingHandling(){
        // The list order is the order in which the rules reach the handler. Rules must be set
        // before `applyRule` is called.
        val rules = ArrayList<Rule>()
        rules.add(OncePerDayRule())
        rules.add(BootRule())
        rules.add(ReportsRule())
        rules.add(DontBotherMeRule())

        obmeNixRatingHandler.setRules(rules)
        // Runs once per process start, naming the rule by the string "BootRule" rather than
        // passing the instance.
        obmeNixRatingHandler.applyRule("BootRule")
    }

    private fun initCrashReport(){
        // Only debug builds replace the default handler. The new handler logs at wtf level and
        // exits with status 2, without passing the exception to any earlier handler.
        if(buildInfo.debug) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                Log.wtf("Alert", e.message, e)
                exitProcess(2)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards every configuration change so `LocaleManager` can react to system locale
        // changes.
        LocaleManager.onConfigurationChange(newConfig)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in `attachBaseContext`, before `onCreate`, so classes in secondary dex files can be
        // loaded by the time `onCreate` starts.
        MultiDex.install(this)
    }
}
