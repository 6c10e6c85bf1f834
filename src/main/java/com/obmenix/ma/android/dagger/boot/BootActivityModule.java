/*
 * Supplies activity-scoped boot bindings: one method assembles the boot interactor from six
 * injected collaborators, and two others wrap the Activity captured at construction in a
 * DisplayService and a SnackbarUtil.
 */
package com.obmenix.ma.android.dagger.boot;

import android.app.Activity;
import android.content.SharedPreferences;

import com.obmenix.base.analytics.EventTracker;
import com.obmenix.base.dagger.common.scopes.PerActivity;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ScfDiscoveryRepo;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.SnackbarUtil;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractor;
import com.obmenix.ma.android.boot.domain.BootApplicationInteractorImpl;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.memphis311.app.R;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class BootActivityModule {

    /**
     * Captured once when the module is created, so both UI helpers are tied to the activity this
     * module was built with.
     */
    private final Activity activity;

    public BootActivityModule(final Activity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    BootApplicationInteractor provideBootApplicationInteractor(final EventTracker eventTracker,
                                                               final PlaceProvider placeProvider,
                                                               final ScfDiscoveryRepo scfDiscoveryRepo,
                                                               final ApplicationConfigRepository applicationConfigRepository,
                                                               @Named("mobile_config_options") final SharedPreferences options,
                                                               final OptionsProvider optionsProvider) {
        return new BootApplicationInteractorImpl(eventTracker, placeProvider, scfDiscoveryRepo, applicationConfigRepository, options, optionsProvider);
    }

    /**
     * Instance method because it needs the captured activity, unlike the static providers in other
     * modules.
     */
    @PerActivity
    @Provides
    public DisplayService providesDisplayService() {
        return new DisplayService(activity);
    }

    /**
     * Passes an app layout id and the platform content root id, android.R.id.content, to
     * SnackbarUtil along with the activity.
     */
    @PerActivity
    @Provides
    public SnackbarUtil providesSnackbarUtil() {
        return new SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content);
    }
}
