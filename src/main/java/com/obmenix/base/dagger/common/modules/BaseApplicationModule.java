package com.obmenix.base.dagger.common.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Application-wide bindings of the base layer, all derived from the Application it is built with.
 */
@Module
public class BaseApplicationModule {

    private final Application application;

    public BaseApplicationModule(final Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application application() {
        return application;
    }

    @Provides
    @Singleton
    public Context context() {
        // The application context, never an activity, so nothing holding it keeps a screen alive.
        return application;
    }

    /**
     * The view snackbars fall back to when no snackbar location view is found: the window content.
     */
    @Provides
    @Named("contentResId")
    @Singleton
    public int provideContentResId() {
        // android.R.id.content is the root content view of every activity.
        return android.R.id.content;
    }

    @Provides
    @Named("application_preference")
    @Singleton
    public SharedPreferences sharedApplicationPreferences() {
        // The file names must stay as they are, or stored settings and filters are lost.
        return application.getSharedPreferences("Pref:application", Context.MODE_PRIVATE);
    }

    @Provides
    @Named("issue_filter")
    @Singleton
    public SharedPreferences sharedFilterPreferences() {
        return application.getSharedPreferences("Pref:issue_filter", Context.MODE_PRIVATE);
    }
}
